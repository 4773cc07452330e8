// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name: a is create, f is
// invokeSuspend and c is invoke (through b6.p_2).
package x5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class f_2 extends SuspendLambda {
    public f_2(Continuation completion) { super(2, completion); }

    public abstract Continuation a(Object value, Continuation completion);

    public abstract Object f(Object result);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) { return a(value, completion); }

    @Override
    protected final Object invokeSuspend(Object result) { return f(result); }
}
