/*
 * Declares a callback that receives a single selected integer index.
 */
package wellenex;

public interface IndexCallback {
    void onIndexSelected(int idx);
}
