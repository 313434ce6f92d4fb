/*
 * Resource that receives a request, its listener and a task resolver through onResult.
 */
package wellenex;

public interface ResultCallback extends Resource {
    void onResult(StringField request, RequestListener listener, ResourceSuccessTask taskResolver);
}
