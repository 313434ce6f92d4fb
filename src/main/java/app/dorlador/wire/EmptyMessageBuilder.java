/*
 * Builds __molten_ffi_placeholder from nothing but the collected unknown fields, so build never
 * fails for a missing field.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;

import nortavan.proto.__molten_ffi_placeholder;

public final class EmptyMessageBuilder extends Message.Builder<__molten_ffi_placeholder, EmptyMessageBuilder> {
    @Override
    public __molten_ffi_placeholder build() {
        return new __molten_ffi_placeholder(buildUnknownFields());
    }
}
