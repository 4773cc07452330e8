/*
 * Lets a suspended BaseLoader.reloadByName resume: invokeSuspend records the incoming value in
 * result, sets the highest bit of resultLabel, then re-enters reloadByName for owner, passing null
 * and this object.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspend function BaseLoader.reloadByName
public final class ReloadByNameContinuation extends ContinuationImpl {
    public final BaseLoader owner;
    public int resultLabel;
    public Object result;
    public String argument;

    public ReloadByNameContinuation(BaseLoader owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        resultLabel |= 0x80000000;
        return BaseLoader.reloadByName(owner, null, this);
    }
}
