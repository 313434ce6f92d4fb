/*
 * Converts SendToolConfirmationResponse to and from protobuf wire bytes, with the tool name as
 * string field 1 and the confirmed flag as bool field 2. decode fills a
 * SendToolConfirmationResponseBuilder and lets its build finish the message, and encode and
 * encodedSize walk both fields and then the unknown bytes in the same order.
 */
package app.proto.codec;

import axon.proto.SendToolConfirmationResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ToolConfirmationResponseAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        SendToolConfirmationResponseBuilder builder = new SendToolConfirmationResponseBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // -1 ends the message; a repeated tag overwrites the value read before it.
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                builder.toolName = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 2) {
                builder.confirmed = ProtoAdapter.BOOL.decode(reader);
            } else {
                // Any tag other than 1 and 2 is kept as raw unknown bytes for a later encode.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        SendToolConfirmationResponse instance = (SendToolConfirmationResponse) value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, instance.tool_name);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, instance.confirmed);
        writer.writeBytes(instance.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        SendToolConfirmationResponse instance = (SendToolConfirmationResponse) value;
        // Example: tool_name "ls" takes 1 + 1 + 2 = 4 bytes and confirmed takes 2, so with no
        // unknown fields the size is 6.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, instance.tool_name) +
               ProtoAdapter.BOOL.encodedSizeWithTag(2, instance.confirmed) +
               instance.unknownFields().size();
    }

    public ToolConfirmationResponseAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          SendToolConfirmationResponseBuilder builder = ((SendToolConfirmationResponse) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
