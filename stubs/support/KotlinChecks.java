/*
 * Stand-in for the Kotlin runtime helpers under the other names that compiled code uses; it is
 * KtSupport with one more name.
 */
package support;

import runtime.KtSupport;

public class KotlinChecks extends KtSupport {
    public static void throwUninitialized(String name) {
        throwUninitializedPropertyAccess(name);
    }
}
