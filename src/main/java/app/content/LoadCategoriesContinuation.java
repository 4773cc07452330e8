/*
 * Resumes a suspended ItemLoader.loadCategories: invokeSuspend stores the resume value in result,
 * sets the highest bit of resultLabel, then calls loadCategories on owner itself as an instance
 * method, passing this continuation.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspend function ItemLoader.loadCategories
public final class LoadCategoriesContinuation extends ContinuationImpl {
    public final ItemLoader owner;
    public int resultLabel;
    public Object result;
    public ItemLoader store;

    public LoadCategoriesContinuation(ItemLoader owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        resultLabel |= 0x80000000;
        return owner.loadCategories(this);
    }
}
