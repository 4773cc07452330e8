// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its shrunk name: f is invokeSuspend.
package x5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation completion) { super(completion); }

    public abstract Object f(Object result);

    @Override
    protected final Object invokeSuspend(Object result) { return f(result); }
}
