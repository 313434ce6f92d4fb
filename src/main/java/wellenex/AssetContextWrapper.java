/*
 * Wraps a Context so that getAssets returns the AssetManager reached through getResources(), which
 * keeps assets in step with the resources this wrapper reports.
 */
package wellenex;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

public final class AssetContextWrapper extends ContextWrapper {
   public AssetContextWrapper(Context context) {
      super(context);
   }

   @Override
   public final AssetManager getAssets() {
      return this.getResources().getAssets();
   }
}
