/*
 * Continuation step that rethrows a failed Result passed in and otherwise returns the resumed
 * value unchanged.
 */
package wellenex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws the exception held by a failure Result, so only successful values reach the
        // return.
        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }
}
