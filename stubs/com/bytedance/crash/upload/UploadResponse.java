// Stand-in for the crash SDK's upload result: the error code (0 for success) and the body the
// server answered with, its HTTP status and headers and the parsed JSON reply.
package com.bytedance.crash.upload;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class UploadResponse {
    public int errorCode;
    public byte[] body;
    public int responseCode;
    public Map<String, List<String>> headers;
    public JSONObject json;

    public UploadResponse(int errorCode) {
        this.errorCode = errorCode;
    }

    public UploadResponse(int errorCode, byte[] body) {
        this.errorCode = errorCode;
        this.body = body;
    }

    /** Keeps the server's JSON reply. */
    public void parseJson(JSONObject json) {
        this.json = json;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
