/*
 * Stand-in for the Kotlin runtime helpers under the other names that compiled code uses; it is
 * KtSupport with two more names.
 */
package support;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import runtime.KtSupport;

public class KotlinChecks extends KtSupport {
    public static void throwUninitialized(String name) {
        throwUninitializedPropertyAccess(name);
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return createScope(context);
    }
}
