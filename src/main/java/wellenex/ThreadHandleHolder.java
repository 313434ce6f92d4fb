/*
 * Holds one ThreadHandle in a final field.
 */
package wellenex;

public final class ThreadHandleHolder {
    public final ThreadHandle delegate;

    public ThreadHandleHolder(ThreadHandle delegate) {
        this.delegate = delegate;
    }
}
