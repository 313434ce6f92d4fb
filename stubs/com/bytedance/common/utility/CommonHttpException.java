// Stand-in for the utility library's HTTP failure (com.bytedance, not served by any registry): the
// response code of the failed request (0 when there was none) and its message.
package com.bytedance.common.utility;

public class CommonHttpException extends Exception {
    private final int responseCode;

    public CommonHttpException(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
