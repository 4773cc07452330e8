// Stand-in for kotlin.jvm.internal.Lambda under its shrunk name.
package c6;

import kotlin.jvm.internal.Lambda;

public abstract class d_2 extends Lambda<Object> {
    public d_2(int arity) { super(arity); }
}
