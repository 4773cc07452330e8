// Stand-in for kotlin.jvm.functions.Function1 under a guessed name (called with a Boolean).
package functions;

import kotlin.jvm.functions.Function1;

public interface BooleanCallback extends Function1<Object, Object> {
}
