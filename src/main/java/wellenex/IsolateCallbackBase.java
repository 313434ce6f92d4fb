/*
 * Marker interface that extends IsolateCallback and adds no methods.
 */
package wellenex;

public interface IsolateCallbackBase extends IsolateCallback {
}
