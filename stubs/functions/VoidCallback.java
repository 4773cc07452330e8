// Stand-in for kotlin.jvm.functions.Function0 under a guessed name.
package functions;

import kotlin.jvm.functions.Function0;

public interface VoidCallback extends Function0<Object> {
}
