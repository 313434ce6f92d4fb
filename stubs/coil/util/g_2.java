// Stand-in for the image loader's request helper (coil's internal one, R8 name g_2): a tells whether
// a request may be served at a size other than the one asked (never for EXACT, always for INEXACT,
// and for AUTOMATIC when the request set no size of its own).
package coil.util;

import coil.request.ImageRequest;
import coil.size.Precision;

public final class g_2 {
    private g_2() {
    }

    public static boolean a(ImageRequest request) {
        if (request.getPrecision() == Precision.EXACT) {
            return false;
        }
        return request.getPrecision() == Precision.INEXACT || request.getDefined().getSizeResolver() == null;
    }
}
