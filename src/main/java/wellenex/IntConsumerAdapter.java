/*
 * Adapts IndexCallback to IndexHandler by passing each selected position straight to handleIndex.
 */
package wellenex;

public final class IntConsumerAdapter implements IndexCallback {
   public final IndexHandler handler;

   public IntConsumerAdapter(IndexHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onIndexSelected(int position) {
      this.handler.handleIndex(position);
   }
}
