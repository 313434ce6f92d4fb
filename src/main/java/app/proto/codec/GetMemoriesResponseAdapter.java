/*
 * Converts GetMemoriesResponse messages to and from protobuf bytes: repeated MemoryItem entries at
 * tag 1, and the total, page and page size as strings at tags 2 to 4. decode appends each item to
 * the builder's list and sets the strings, keeping unknown tags. encode and encodedSize handle the
 * same fields in the same order, and redact strips the unknown fields.
 */
package app.proto.codec;

import axon.proto.GetMemoriesResponse;
import axon.proto.MemoryItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** ProtoAdapter for GetMemoriesResponse */
public final class GetMemoriesResponseAdapter extends ProtoAdapter<GetMemoriesResponse> {
    public GetMemoriesResponseAdapter(FieldEncoding fieldEncoding, Class<GetMemoriesResponse> type) {
        super(fieldEncoding, type);
    }

    @Override
    public GetMemoriesResponse decode(ProtoReader reader) throws IOException {
        GetMemoriesResponseBuilder builder = new GetMemoriesResponseBuilder();
        long token = reader.beginMessage();

        for (;;) {
            int tag = reader.nextTag();

            if (tag == -1) break;

            switch (tag) {
                case 1:
                    // Each tag 1 occurrence is one length-delimited MemoryItem appended in arrival
                    // order, so items interleaved with other tags still keep their order; an empty
                    // list means no tag 1 was seen.
                    builder.items.add((MemoryItem) MemoryItem.ADAPTER.decode(reader));
                    break;

                case 2:
                    // The counts travel as strings, not numbers, so a total of "12" costs 1 + 1 +
                    // 2 = 4 bytes.
                    builder.total = ProtoAdapter.STRING.decode(reader);
                    break;

                case 3:
                    builder.page = ProtoAdapter.STRING.decode(reader);
                    break;

                case 4:
                    builder.pageSize = ProtoAdapter.STRING.decode(reader);
                    break;

                default:
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    Object value = encoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, encoding, value);
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, GetMemoriesResponse value) throws IOException {
        // asRepeated writes one tag 1 record per list element, and an empty list writes nothing.
        MemoryItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.memories);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.total);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.page_size);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(GetMemoriesResponse value) {
        // This must stay equal to what encode writes, covering the same four fields plus the raw
        // unknown bytes.
        int size = MemoryItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.memories);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.total);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.page);
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.page_size);
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public GetMemoriesResponse redact(GetMemoriesResponse value) {
          GetMemoriesResponseBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
