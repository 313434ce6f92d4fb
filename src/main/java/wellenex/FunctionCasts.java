/*
 * Checks that an object implements a function type of the requested arity, throwing a
 * ClassCastException that names both types when it does not; null passes through unchanged.
 */
package wellenex;

import kotlin.jvm.functions.Function2;

public abstract class FunctionCasts {
    public static Object checkFunctionCast(int arity, Object function) {
        if (function != null && !isFunctionOfArity(arity, function)) {
            String name = ResourceStrings.getString(arity, "kotlin.jvm.functions.Function");
            String name1 = function.getClass().getName();
            String message = name1 + " cannot be cast to " + name;
            ClassCastException exception = new ClassCastException(message);
            // The exception's stack trace goes through sanitizeStackTrace with this class's name
            // before it is thrown.
            ClassCastException processed = (ClassCastException) ObjectUtils.sanitizeStackTrace(exception, FunctionCasts.class.getName());
            throw processed;
        } else {
            return function;
        }
    }

    /**
     * Needs FunctionMarker. The arity comes from getArity for ArityFunction, otherwise from the
     * fixed interface implemented (0 to 4); an object matching none of them counts as -1.
     */
    public static boolean isFunctionOfArity(int arity, Object function) {
        return function instanceof FunctionMarker && (function instanceof ArityFunction ? ((ArityFunction) function).getArity()
                : function instanceof Initializer2 ? 0
                : function instanceof ThrowableFunction ? 1
                : function instanceof Function2 ? 2
                : function instanceof TriFunction ? 3
                : function instanceof QuadFunction ? 4 : -1) == arity;
    }
}
