/*
 * Continuation frame for a suspend call: on resume it stores the incoming value and re-enters
 * SuspendFunctions.call with itself.
 */
package wellenex;

public final class SuspendStateMachine extends SuspendContinuation {

    public Initializer2 source;

    public Object result;

    public int label;

    public SuspendStateMachine(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, before the frame is handed back
        // to SuspendFunctions.call.
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.call(null, null, this);
    }
}
