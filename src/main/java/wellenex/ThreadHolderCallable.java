/*
 * A ThreadBoundTask that reports the thread given at construction as its thread.
 */
package wellenex;

public final class ThreadHolderCallable extends ThreadBoundTask {
   public final Thread thread;

   public ThreadHolderCallable(Thread thread) {
      this.thread = thread;
   }

   @Override
   public final Thread getThread() {
      return this.thread;
   }
}
