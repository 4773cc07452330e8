/*
 * Bridges an ObservableBase to a stored continuation. A value is wrapped by
 * CollectionsHelper.toResult and resumed through the intercepted continuation with
 * CoroutineUtils.resumeCancellable. An error is wrapped the same way but passed straight to
 * resumeWith, without interception.
 */
package app.model;

import g5.CollectionsHelper;
import j6.CoroutineUtils;
import j6.ObservableBase;
import o5.Checks;
import v5.Continuation;
import v5.Scheduler;
import x5.ParentNode;

public class DelegatingSubscriber extends ObservableBase implements ParentNode {
    public final Continuation source;

    public DelegatingSubscriber(Continuation source, Scheduler scheduler) {
        super(scheduler, true);
        this.source = source;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final ParentNode getParent() {
        // The parent link exists only when the source continuation is itself a ParentNode;
        // otherwise this returns null.
        return this.source instanceof ParentNode ? (ParentNode)this.source : null;
    }

    @Override
    public void dispatchValue(Object value) {
        CoroutineUtils.resumeCancellable(Checks.intercepted(this.source), CollectionsHelper
            .toResult(value), null);
    }

    @Override
    public void dispatchError(Object error) {
        this.source.resumeWith(CollectionsHelper.toResult(error));
    }
}
