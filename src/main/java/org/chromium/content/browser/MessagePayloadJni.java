/*
 * Static bridge helpers that wrap a byte array or a string in a new MessagePayload and read values
 * back from an existing payload; no state is kept between calls.
 */
package org.chromium.content.browser;

import org.chromium.content_public.browser.MessagePayload;

public final class MessagePayloadJni {

    public static MessagePayload createFromArrayBuffer(byte[] nativeSpreadArraybuffer) {
        return new MessagePayload(nativeSpreadArraybuffer);
    }

    public static MessagePayload createFromString(String nativeString) {
        return new MessagePayload(nativeString);
    }

    public static byte[] getAsArrayBuffer(MessagePayload payload) {
        return payload.a();
    }

    public static String getAsString(MessagePayload payload) {
        // payload.a(0) runs before field b is read, so any change it makes to b is seen here.
        payload.a(0);
        return payload.b;
    }

    public static int getType(MessagePayload payload) {
        return payload.a;
    }
}
