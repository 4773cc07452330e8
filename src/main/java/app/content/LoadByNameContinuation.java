/*
 * Lets a suspended BaseLoader.loadByName resume: invokeSuspend records the incoming value in
 * result, sets the highest bit of resultLabel, then re-enters loadByName for owner, passing null
 * and this continuation.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspend function BaseLoader.loadByName
public final class LoadByNameContinuation extends ContinuationImpl {
    public final BaseLoader owner;
    public int resultLabel;
    public Object result;
    public String argument;

    public LoadByNameContinuation(BaseLoader owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        resultLabel |= 0x80000000;
        return BaseLoader.loadByName(owner, null, this);
    }
}
