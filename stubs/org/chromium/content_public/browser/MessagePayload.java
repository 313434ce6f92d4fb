package org.chromium.content_public.browser;

/**
 * Stand-in for the bundled WebView engine's MessagePayload of a web message (the engine is not
 * shipped here): a is its type (0 string, 1 array buffer), b the string; a() gives the array
 * buffer and a(type) checks the type.
 */
public final class MessagePayload {
    public final int a;
    public final String b;
    private final byte[] c;

    public MessagePayload(String string) {
        this.a = 0;
        this.b = string;
        this.c = null;
    }

    public MessagePayload(byte[] arrayBuffer) {
        this.a = 1;
        this.b = null;
        this.c = arrayBuffer;
    }

    /** Throws unless the payload is of the given type. */
    public void a(int type) {
        if (a != type) {
            throw new IllegalStateException("Payload is of type " + a + ", not " + type);
        }
    }

    public byte[] a() {
        a(1);
        return c;
    }
}
