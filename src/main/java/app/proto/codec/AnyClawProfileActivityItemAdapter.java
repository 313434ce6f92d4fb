/*
 * Converts AnyClawProfileActivityItem messages to and from protobuf bytes with the Wire runtime,
 * using three string fields at tags 1, 2 and 3. decode reads tags into a
 * ProfileActivityItemBuilder until the reader reports the end of the message. encode writes the
 * three strings and then the kept unknown bytes. encodedSize adds up the same pieces, so a length
 * prefix computed from it matches what encode writes.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileActivityItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AnyClawProfileActivityItemAdapter extends ProtoAdapter {
    public AnyClawProfileActivityItemAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }


    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ProfileActivityItemBuilder builder = new ProfileActivityItemBuilder();
        // The token from beginMessage must be handed back to endMessage once nextTag returns -1,
        // which closes this message before the builder is built.
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            }

            // Tags can arrive in any order, and a repeated tag overwrites the earlier value. Any
            // other tag is read raw with its peeked wire encoding and kept as an unknown field, so
            // encode writes it back out.
            if (tag != 1) {
                if (tag != 2) {
                    if (tag != 3) {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.desc = ProtoAdapter.STRING.decode(reader);
                    }
                } else {
                    builder.title = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                builder.id = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        AnyClawProfileActivityItem item = (AnyClawProfileActivityItem) o;
        ProtoAdapter adapter = ProtoAdapter.STRING;
        adapter.encodeWithTag(writer, 1, item.id);
        adapter.encodeWithTag(writer, 2, item.title);
        adapter.encodeWithTag(writer, 3, item.desc);
        // Unknown fields go last, after tags 1 to 3.
        writer.writeBytes(item.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        AnyClawProfileActivityItem item = (AnyClawProfileActivityItem) o;
        ProtoAdapter adapter = ProtoAdapter.STRING;
        int idSize = adapter.encodedSizeWithTag(1, item.id);
        int titleSize = adapter.encodedSizeWithTag(2, item.title);
        // Each string costs a one-byte key, a length varint and its UTF-8 bytes, so an id of "abc"
        // adds 1 + 1 + 3 = 5.
        return adapter.encodedSizeWithTag(3, item.desc) + titleSize + idSize + item.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are dropped; id, title and desc are kept.
          ProfileActivityItemBuilder builder = ((AnyClawProfileActivityItem) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
