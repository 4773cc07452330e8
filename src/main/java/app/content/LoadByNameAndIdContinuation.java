/*
 * Resumes a suspended BaseLoader.loadByNameAndId: invokeSuspend stores the resume value in result,
 * sets the highest bit of resultLabel, then re-enters loadByNameAndId for owner, passing null, 0
 * and this continuation.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspend function BaseLoader.loadByNameAndId
public final class LoadByNameAndIdContinuation extends ContinuationImpl {
    public final BaseLoader owner;
    public int resultLabel;
    public Object result;
    public int index;

    public LoadByNameAndIdContinuation(BaseLoader owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        resultLabel |= 0x80000000;
        return BaseLoader.loadByNameAndId(owner, null, 0, this);
    }
}
