/*
 * Adapter that forwards several callback interfaces to one CallbackReceiver. Integer values are
 * routed by the kind chosen at construction, error codes are boxed, and results pass through
 * unchanged.
 */
package wellenex;

public final class CallbackDispatcher2 implements IntCallback, ErrorCallback, PairCallback, DispatchCallback {
    public final int kind;
    public final CallbackReceiver target;

    public CallbackDispatcher2(CallbackReceiver target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onValue(int count) {
        // Kind 1 goes to the secondary handler. Every other kind, including 0, goes to the primary
        // handler.
        switch (kind) {
            case 1:
                target.onSecondaryValue(count);
                break;
            default:
                target.onPrimaryValue(count);
                break;
        }
    }

    @Override
    public final void onError(int failureReason) {
        target.onError(Integer.valueOf(failureReason));
    }

    @Override
    public final void onResult(ResultSource source, ResultData data) {
        target.onResult(source, data);
    }
}
