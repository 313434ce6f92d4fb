// Stand-in for the image loader's bitmap-config helper (internal in the library): whether a config
// is the hardware one, which exists from API 26.
package bitmaps;

import android.graphics.Bitmap;
import android.os.Build;

public final class BitmapConfigs {
    private BitmapConfigs() {
    }

    public static boolean isHardware(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }
}
