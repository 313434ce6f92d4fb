// Stand-in for the crash SDK's upload result: the error code (0 for success) and the body the
// server answered with.
package com.bytedance.crash.upload;

public final class UploadResponse {
    public int errorCode;
    public byte[] body;

    public UploadResponse(int errorCode) {
        this.errorCode = errorCode;
    }

    public UploadResponse(int errorCode, byte[] body) {
        this.errorCode = errorCode;
        this.body = body;
    }
}
