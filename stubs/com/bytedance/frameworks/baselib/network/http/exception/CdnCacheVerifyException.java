// Stand-in for the network SDK's failure of a response whose CDN verify id differs from the one sent.
package com.bytedance.frameworks.baselib.network.http.exception;

import java.io.IOException;

public final class CdnCacheVerifyException extends IOException {
    public CdnCacheVerifyException(String message) {
        super(message);
    }
}
