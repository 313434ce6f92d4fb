/*
 * Reads and writes a __molten_ffi_placeholder, a message with no declared fields, so every field
 * met on the wire is kept as raw unknown bytes. Decoding gathers them in an EmptyMessageBuilder,
 * encoding writes them back unchanged, and the reported size is simply their byte count.
 */
package app.proto.codec;

import axon.proto.__molten_ffi_placeholder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class EmptyMessageAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Message.Builder builder = new EmptyMessageBuilder();
        long token = reader.beginMessage();
        while (true) {
            // nextTag returns -1 once the enclosing message ends; every other tag is stored with
            // its own wire encoding so it round-trips.
            int tag = reader.nextTag();
            if (tag != -1) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                reader.endMessage(token);
                return new __molten_ffi_placeholder(builder.buildUnknownFields());
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        writer.writeBytes(((__molten_ffi_placeholder) value).unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        return ((__molten_ffi_placeholder) value).unknownFields().size();
    }

    public EmptyMessageAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          EmptyMessageBuilder builder = ((__molten_ffi_placeholder) value).newBuilder();
          // Clearing unknown fields removes everything this message carries, since it declares no
          // fields of its own.
          builder.clearUnknownFields();
          return builder.build();
    }
}
