/*
 * Lets a suspended BaseLoader.update resume: invokeSuspend stores the resume value in argument,
 * since there is no result field, sets the highest bit of resultLabel, then calls update again
 * with owner.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspend function BaseLoader.update
public final class UpdateContinuation extends ContinuationImpl {
    public final BaseLoader owner;
    public int resultLabel;
    public Object argument;

    public UpdateContinuation(BaseLoader owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        argument = value;
        resultLabel |= 0x80000000;
        return BaseLoader.update(owner, this);
    }
}
