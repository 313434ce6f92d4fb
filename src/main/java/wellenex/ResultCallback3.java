package wellenex;

/**
 * Receives a result together with an additional value.
 */
public interface ResultCallback3 {

    void onResult(ResultSource result, Object lock);
}
