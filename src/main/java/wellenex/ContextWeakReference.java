/*
 * Holds a Context weakly; calling clear() throws UnsupportedOperationException, so the referent
 * disappears only when the collector reclaims it.
 */
package wellenex;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextWeakReference extends WeakReference<Context> {
  public ContextWeakReference(Context context) {
    super(context);
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException("clear WeakReference banned");
  }
}
