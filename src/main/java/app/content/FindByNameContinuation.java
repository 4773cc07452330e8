/*
 * Resumes a suspended BaseLoader.findByName on owner: invokeSuspend records the resume value in
 * result, sets the highest bit of resultLabel, then re-enters findByName, passing null and this
 * continuation.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspend function BaseLoader.findByName
public final class FindByNameContinuation extends ContinuationImpl {
    public final BaseLoader owner;
    public int resultLabel;
    public Object result;
    public String argument;

    public FindByNameContinuation(BaseLoader owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        resultLabel |= 0x80000000;
        return BaseLoader.findByName(owner, null, this);
    }
}
