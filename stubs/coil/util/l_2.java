// Stand-in for the image loader's hardware-bitmap service (coil's internal one, R8 name l_2): whether
// hardware bitmaps may be used, on a worker thread (a) or for a size on the main thread (b).
package coil.util;

import coil.size.Size;

public final class l_2 {
    private final boolean allowHardware;

    public l_2(boolean allowHardware) {
        this.allowHardware = allowHardware;
    }

    public boolean a() {
        return allowHardware;
    }

    public boolean b(Size size) {
        return allowHardware;
    }
}
