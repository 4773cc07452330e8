/*
 * Looks up Throwable.addSuppressed once, when the class is first loaded, from Throwable's public
 * methods. It keeps the first method with that name and a single Throwable parameter, or leaves
 * the field null when none matches.
 */
package app.util.suppress;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

// Resolves Throwable.addSuppressed through reflection.
public abstract class ThrowableSuppression {
    /**
     * Null when no match was found; SuppressionStrategy checks for that before calling it.
     */
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
        Method addSuppressed = null;
        int length = methods.length;
        int i = 0;
        while (true) {
            if (i < length) {
                Method it = methods[i];
                if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                    Class[] parameterTypes = it.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // A method of any other arity yields null here, which never equals
                    // Throwable.class, so it is skipped.
                    Object orNull = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    if (Intrinsics.areEqual(orNull, Throwable.class)) {
                        addSuppressed = it;
                        break;
                    }
                }
                i++;
            } else {
                break;
            }
        }
        addSuppressedMethod = addSuppressed;
        int length2 = methods.length;
        int i2 = 0;
        while (i2 < length2) {
            Method it2 = methods[i2];
            if (Intrinsics.areEqual(it2.getName(), "getSuppressed")) {
                break;
            }
            i2++;
        }
    }
}
