/*
 * Attaches a suppressed exception to a cause by calling the addSuppressed method that
 * ThrowableSuppression looked up, and does nothing when that lookup found none. createStrategy
 * returns a new StrategyImpl on each call.
 */
package app.util.suppress;

import strategy.Strategy;
import strategy.StrategyImpl;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class SuppressionStrategy {

    // Calls Throwable.addSuppressed through reflection when it was found.
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method addSuppressed2 = ThrowableSuppression.addSuppressedMethod;
            if (addSuppressed2 != null) {
                addSuppressed2.invoke(cause, exception);
            }
        } catch (Throwable th) {
            // Any failure, including the reflective call's InvocationTargetException or a null
            // argument, is rethrown as it is.
            throw rethrow(th);
        }
    }

    public Strategy createStrategy() {
        return new StrategyImpl();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The RuntimeException return type lets callers write throw rethrow(th); the method itself
        // never returns.
        throw (T) th;
    }
}
