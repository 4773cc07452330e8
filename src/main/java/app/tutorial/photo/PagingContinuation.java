/*
 * Holds the suspended state of PaymentRequest.process between resumptions: three saved values, the
 * resume result and the label.
 */
package app.tutorial.photo;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of PaymentRequest.process.
public final class PagingContinuation extends ContinuationImpl {
    public Object L$0;
    public List L$1;
    public List L$2;
    public Object result;
    public int label;
    public final PaymentRequest outer;

    public PagingContinuation(PaymentRequest paymentRequest, Continuation continuation) {
        super(continuation);
        this.outer = paymentRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // Re-enters process with this continuation so it can pick up from its stored label and
        // values; the second argument is null.
        return PaymentRequest.process(this.outer, null, this);
    }
}
