/* Plain stand-in for the ad network's banner loader: the ad loader under its other name. */
package ads;

public class BannerProvider extends AdLoader {
}
