/*
 * Callback interface that receives a Throwable through its single onError method.
 */
package app.apm.report;

public interface ExceptionHandler {
    void onError(Throwable exception);
}
