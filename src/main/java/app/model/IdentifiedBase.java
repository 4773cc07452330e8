/*
 * Abstract base whose toString is fixed as the runtime simple class name, an '@', and
 * CoroutineUtils.hexAddress of the instance; subclasses implement apply.
 */
package app.model;

import j6.CoroutineUtils;

public abstract class IdentifiedBase {
    @Override
    public final String toString() {
        //noinspection StringConcatenationMissingWhitespace
        return this.getClass().getSimpleName() + '@' + CoroutineUtils.hexAddress(this);
    }

    public abstract Object apply(Object input);
}
