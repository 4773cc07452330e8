/*
 * Resumes a suspended BaseLoader.reload: invokeSuspend saves the value it is resumed with in
 * result, sets the highest bit of resultLabel, then calls reload again with owner and this
 * continuation.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspend function BaseLoader.reload
public final class ReloadContinuation extends ContinuationImpl {
    public final BaseLoader owner;
    public int resultLabel;
    public Object result;
    public BaseLoader store;

    public ReloadContinuation(BaseLoader owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        resultLabel |= 0x80000000;
        return BaseLoader.reload(owner, this);
    }
}
