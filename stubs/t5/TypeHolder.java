// Stand-in for kotlin.Lazy under a guessed name; hands on to kotlin-stdlib's lazy.
package t5;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class TypeHolder {
    private final Lazy lazy;

    public TypeHolder(Function0 initializer) { this.lazy = LazyKt.lazy(initializer); }

    public Object getValue() { return lazy.getValue(); }
}
