// Stand-in for the SDK's native body encryption (can't be had): null means "not encrypted", and
// callers then send the plain body.
package com.bytedance.frameworks.core.encrypt;

public final class TTEncryptUtils {
    private TTEncryptUtils() {
    }

    public static byte[] encrypt(byte[] data, int length) {
        return null;
    }
}
