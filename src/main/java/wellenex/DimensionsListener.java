/*
 * Callback contract for receiving a new width and height.
 */
package wellenex;

public interface DimensionsListener {
   void onSizeChanged(int w, int h);
}
