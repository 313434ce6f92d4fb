/*
 * Exposes boolean flags for the modifiers a callable function declares.
 */
package wellenex;

public interface FunctionModifiers extends DirectWritingBase, CallableFunction {
	boolean isExternal();

	boolean isInfix();

	boolean isInline();

	boolean isOperator();

	boolean isSuspend();
}
