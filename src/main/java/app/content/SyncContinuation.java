/*
 * Resumes a suspended BaseLoader.sync: invokeSuspend keeps the incoming value in argument, since
 * this class has no result field, sets the highest bit of resultLabel, and re-enters sync with
 * owner.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspend function BaseLoader.sync
public final class SyncContinuation extends ContinuationImpl {
    public final BaseLoader owner;
    public int resultLabel;
    public Object argument;

    public SyncContinuation(BaseLoader owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        argument = value;
        resultLabel |= 0x80000000;
        return BaseLoader.sync(owner, this);
    }
}
