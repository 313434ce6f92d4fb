/*
 * OpenSslSocketAdapter subtype that adds only a constructor passing the class to its parent.
 */
package net.selladex.provider;

public final class LegacyOpenSslSocketAdapter extends OpenSslSocketAdapter {
    public LegacyOpenSslSocketAdapter(Class cls) throws NoSuchMethodException {
        super(cls);
    }
}
