/*
 * Resumes a suspended ItemLoader.loadSettings: invokeSuspend keeps the incoming value in result,
 * sets the highest bit of resultLabel, then calls loadSettings on owner itself as an instance
 * method, passing this continuation.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspend function ItemLoader.loadSettings
public final class LoadSettingsContinuation extends ContinuationImpl {
    public final ItemLoader owner;
    public int resultLabel;
    public Object result;
    public ItemLoader store;

    public LoadSettingsContinuation(ItemLoader owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        resultLabel |= 0x80000000;
        return owner.loadSettings(this);
    }
}
