/*
 * Reads and writes __molten_ffi_placeholder, a message with no known fields, so every tag it meets
 * is kept only as an unknown field. decode stores each field through an EmptyMessageBuilder,
 * encode writes those saved bytes back as they are, and encodedSize is just their length, which is
 * zero for an empty message.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import nortavan.proto.__molten_ffi_placeholder;

public final class EmptyMessageAdapter extends ProtoAdapter {
    public EmptyMessageAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object decode(ProtoReader protoReader) throws IOException {
        Message.Builder builder = new EmptyMessageBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // No tag is ever matched, so an input with no fields gives a message with empty
            // unknown fields.
            if (nextTag == -1) {
                protoReader.endMessage(token);
                return new __molten_ffi_placeholder(builder.buildUnknownFields());
            }
            FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(protoReader);
            builder.addUnknownField(nextTag, fieldEncoding, value);
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, Object write) throws IOException {
        protoWriter.writeBytes(((__molten_ffi_placeholder) write).unknownFields());
    }

    @Override
    public int encodedSize(Object encodeParams) {
        return ((__molten_ffi_placeholder) encodeParams).unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Clearing the unknown fields leaves nothing, so the redacted copy encodes to zero
          // bytes.
          EmptyMessageBuilder builder = ((__molten_ffi_placeholder) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
