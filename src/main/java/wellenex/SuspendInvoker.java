/*
 * Runs a suspending two-argument block as a small state machine. The first resume calls the block
 * with the receiver and this continuation. A later resume returns the result it delivers.
 */
package wellenex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendInvoker extends ContinuationImpl {
    public final Function2 block;
    public final Continuation receiver;
    public int state;

    public SuspendInvoker(Continuation completion, Continuation receiver, Function2 block) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.state == 0) {
            this.state = 1;
            // Rethrows any failure delivered on resumption before doing any work.
            kotlin.ResultKt.throwOnFailure(result);
            Function2 f = this.block;
            // If the block suspends, this return signals suspension, and a later resume enters
            // state 1 with the block's value.
            return ((Function2) FunctionCasts.checkFunctionCast(2, f)).invoke(this.receiver, this);
        } else if (this.state == 1) {
            this.state = 2;
            kotlin.ResultKt.throwOnFailure(result);
            return result;
        } else {
            // A third resume is rejected because the step machine has already finished.
            throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
