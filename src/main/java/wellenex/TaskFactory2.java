/*
 * Builds a DecodeReader over the given buffer and initializes it before returning it.
 */
package wellenex;

public abstract class TaskFactory2 {

    public static DecodeReader createTask(BufferHolder buffer) {
        DecodeReader d = new DecodeReader(buffer);
        d.initialize();

        return d;
    }

}
