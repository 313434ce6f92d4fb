/*
 * Reads and writes the message that wraps one MemoryItem plus an optional context blob, preserving
 * unrecognised fields. decode gathers tags into an ItemParamsBuilder, and encodedSize sums exactly
 * the fields that encode writes, in the same tag order: item, context, unknowns. redact copies the
 * message minus its unknown fields.
 */
package app.proto.codec;

import axon.proto.MemoryItemParams;
import axon.proto.MemoryItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class MemoryItemParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // The builder collects values while the tags stream past; a repeated tag overwrites the
        // earlier value.
        ItemParamsBuilder builder = new ItemParamsBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // -1 from nextTag marks the end of this message's bytes, after which the message is
            // closed with its token.
            if (tag == -1) break;
            if (tag == 1) {
                builder.item = MemoryItem.ADAPTER.decode(reader);
            } else if (tag == 255) {
                builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            } else {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // Tags other than 1 and 255 are captured raw by wire type, so a newer sender's
                // fields survive a decode-encode round trip.
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }
        reader.endMessage(token);
        MemoryItem item = builder.item;
        // The item is mandatory; if tag 1 never appeared, missingRequiredFields throws instead of
        // returning a message.
        if (item != null) {
            return new MemoryItemParams(builder.item, builder.moltenCtx, builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(item, "item");
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        MemoryItemParams value = (MemoryItemParams) obj;
        MemoryItem.ADAPTER.encodeWithTag(writer, 1, value.item);
        ByteString byteString = value._molten_ctx;
        // Context is optional and omitted when null; unknown fields are appended after the known
        // ones.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        int size;
        MemoryItemParams value = (MemoryItemParams) obj;
        int size2 = MemoryItem.ADAPTER.encodedSizeWithTag(1, value.item);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            // An absent context adds 0 bytes; a present one pays a two-byte key, because tag 255's
            // key value 2042 exceeds 127.
            size = ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
        } else {
            size = 0;
        }
        // The unknown-field byte length is added directly, matching the raw bytes encode writes.
        return value.unknownFields().size() + (size2 + size);
    }

    public MemoryItemParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // The copy keeps the item and context; only the unknown fields are cleared.
          ItemParamsBuilder builder = ((MemoryItemParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
