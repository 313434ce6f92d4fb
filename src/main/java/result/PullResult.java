package result;

/**
 * Outcome of a pull check or request: code is its result code (-1 when refused) and message says
 * why.
 */
public class PullResult {
    public int code;
    public String message;

    @Override
    public String toString() {
        return "PullResult{code=" + code + ", message=" + message + "}";
    }
}
