/* Plain stand-in for the store review service's review info type. */
package playreview;

public abstract class ReviewInfoBase {
}
