/*
 * Declares an emit call that takes a value and a continuation.
 */
package wellenex;

import kotlin.coroutines.Continuation;

public interface Emitter {
    Object emit(Object value, Continuation continuation);
}
