// Stand-in for a kotlin lambda under its shrunk name: o writes a favorites pair as "first,second".
package androidx.lifecycle;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class l0_2 implements Function1<Object, Object> {
    public static final l0_2 o = new l0_2();

    @Override
    public Object invoke(Object pair) { return ((Pair) pair).getFirst() + "," + ((Pair) pair).getSecond(); }
}
