// Stand-in for the image loader's utility holder (coil's internal one, R8 name i): a lists the bitmap
// configs that transformations can work on.
package coil.util;

import android.graphics.Bitmap;

public final class i {
    public static final Bitmap.Config[] a = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};

    private i() {
    }
}
