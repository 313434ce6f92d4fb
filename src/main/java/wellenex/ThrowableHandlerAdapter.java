/*
 * Function object of arity one that forwards a Throwable argument to the wrapped
 * ThrowableReceiver's handle method and returns Unit.
 */
package wellenex;

public final class ThrowableHandlerAdapter extends FunctionReferenceBase implements ThrowableFunction {
    public ThrowableHandlerAdapter(ThrowableReceiver handler) {
        super(1, handler, ThrowableReceiver.class, "invoke", "invoke(Ljava/lang/Throwable;)V");
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast throws ClassCastException if the argument is not a Throwable.
        Throwable throwable = (Throwable) p1;
        ((ThrowableReceiver) this.receiver).handle(throwable);
        return UnitValue.INSTANCE;
    }
}
