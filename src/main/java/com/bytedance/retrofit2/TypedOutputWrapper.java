/*
 * Only mimeType is answered by this class. writeTo, fileName and length go straight to the
 * delegate, and the TypedOutputBase extras are forwarded only when the delegate is itself a
 * TypedOutputBase.
 */
package com.bytedance.retrofit2;

import java.io.OutputStream;

import mime.RequestBody;
import mime.TypedOutputBase;

/* Wraps a body and overrides its mime type, delegating everything else. */
public final class TypedOutputWrapper extends TypedOutputBase {
    public final RequestBody delegate;
    public final String mimeType;

    public TypedOutputWrapper(RequestBody delegate, String mimeType) {
        this.delegate = delegate;
        this.mimeType = mimeType;
    }

    @Override
    public final String mimeType() {
        return this.mimeType;
    }

    @Override
    public final void writeTo(OutputStream outputStream) {
        this.delegate.writeTo(outputStream);
    }

    @Override
    public final String fileName() {
        return this.delegate.fileName();
    }

    @Override
    public final String checksum() {
        // Copies the delegate's checksum into the inherited field on every call, so the field
        // matches the delegate from the first call on.
        this.checksum = this.delegate.checksum();
        return this.checksum;
    }

    @Override
    public final String contentEncoding() {
        RequestBody requestBody = this.delegate;
        // A delegate that is only a RequestBody has no encoding to report, so null is returned;
        // formatHeader and isChunked fall back in the same way, to null and false.
        if (requestBody instanceof TypedOutputBase) {
            return ((TypedOutputBase) requestBody).contentEncoding();
        }
        return null;
    }

    @Override
    public final String formatHeader(String name, String value, boolean quoted) {
        RequestBody requestBody = this.delegate;
        if (requestBody instanceof TypedOutputBase) {
            return ((TypedOutputBase) requestBody).formatHeader(name, value, quoted);
        }
        return null;
    }

    @Override
    public final boolean isChunked() {
        RequestBody requestBody = this.delegate;
        if (requestBody instanceof TypedOutputBase) {
            return ((TypedOutputBase) requestBody).isChunked();
        }
        return false;
    }

    @Override
    public final long length() {
        return this.delegate.length();
    }
}
