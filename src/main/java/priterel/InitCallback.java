/*
 * Callback with one method, called when initialization has finished.
 */
package priterel;

public interface InitCallback {
    void initFinished();
}
