/*
 * Extends BaseListener and declares no methods of its own.
 */
package wellenex;

public interface DirectWritingListener extends BaseListener {}
