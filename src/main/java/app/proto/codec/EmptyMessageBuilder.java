/*
 * Builds the field-less __molten_ffi_placeholder message, which carries only the unknown fields
 * gathered while decoding.
 */
package app.proto.codec;

import axon.proto.__molten_ffi_placeholder;

import com.squareup.wire.Message;

public final class EmptyMessageBuilder extends Message.Builder<__molten_ffi_placeholder, EmptyMessageBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public final __molten_ffi_placeholder build() {
        return new __molten_ffi_placeholder(buildUnknownFields());
    }
}
