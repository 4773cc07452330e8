// Stand-in for kotlin.jvm.functions.Function2 under a guessed name: the views' click callbacks.
package b6;

import kotlin.jvm.functions.Function2;

public interface ClickListener extends Function2<Object, Object, Object> {
}
