package wellenex;

public final class SuspendInvoker extends Xt {
    public final Block block;
    public final Continuation2 receiver;
    public int state;

    public SuspendInvoker(Continuation2 completion, Continuation2 receiver, Block block) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The first resume runs the block with the receiver, using this object as its
        // continuation.
        if (this.state == 0) {
            this.state = 1;
            ResultUtils.throwOnFailure(result);
            Block f = this.block;
            return ((Block) FunctionCasts.checkFunctionCast(2, f)).invoke(this.receiver, this);
        } else if (this.state == 1) {
            this.state = 2;
            ResultUtils.throwOnFailure(result);
            return result;
        } else {
            throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
