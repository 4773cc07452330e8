/*
 * Lets a suspended BaseLoader.loadById resume: invokeSuspend keeps the incoming value in result,
 * sets the highest bit of resultLabel, and calls loadById on owner again with 0 and this object.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspend function BaseLoader.loadById
public final class LoadByIdContinuation extends ContinuationImpl {
    public final BaseLoader owner;
    public int resultLabel;
    public Object result;
    public int index;

    public LoadByIdContinuation(BaseLoader owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        resultLabel |= 0x80000000;
        return BaseLoader.loadById(owner, 0, this);
    }
}
