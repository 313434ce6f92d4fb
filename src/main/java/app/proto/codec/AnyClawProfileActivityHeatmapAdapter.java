/*
 * Converts profile activity heatmap messages between protobuf bytes and
 * AnyClawProfileActivityHeatmap objects for the Wire runtime. decode fills a builder one field at
 * a time until the reader reports the end of the message, then builds the result. encode writes
 * tags 1 to 5 in order and then appends any unknown fields. encodedSize must add up exactly what
 * encode writes, because Wire uses it to size length prefixes. redact returns a rebuilt copy with
 * only the unknown fields removed.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileActivityHeatmap;
import axon.proto.AnyClawProfileHeatmapDay;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AnyClawProfileActivityHeatmapAdapter extends ProtoAdapter {
    public AnyClawProfileActivityHeatmapAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader reader) throws IOException {
        AnyClawProfileActivityHeatmapBuilder builder = new AnyClawProfileActivityHeatmapBuilder();
        // The token from beginMessage must be passed back to endMessage when the fields run out,
        // so the reader can close this nested message's bounds.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // A tag of -1 means no fields remain in this message.
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else if (tag == 1) {
                // If a scalar tag appears twice, the builder field is simply overwritten, so the
                // last value wins.
                builder.startDate = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 2) {
                builder.endDate = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 3) {
                // INT32 is a varint, so a negative total takes ten bytes on the wire.
                builder.total = ProtoAdapter.INT32.decode(reader);
            } else if (tag == 4) {
                builder.max = ProtoAdapter.INT32.decode(reader);
            } else if (tag != 5) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                // An unrecognised tag is read with its own wire encoding and kept on the builder,
                // so a later encode can write it back.
                builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // Each tag 5 occurrence decodes one day message and appends it, so days build up
                // in the order they arrive.
                builder.cells.add((AnyClawProfileHeatmapDay) AnyClawProfileHeatmapDay.ADAPTER.decode(reader));
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        AnyClawProfileActivityHeatmap anyClawProfileActivityHeatmap = (AnyClawProfileActivityHeatmap) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, anyClawProfileActivityHeatmap.start_date);
        protoAdapter.encodeWithTag(protoWriter, 2, anyClawProfileActivityHeatmap.end_date);
        ProtoAdapter<Integer> protoAdapter2 = ProtoAdapter.INT32;
        protoAdapter2.encodeWithTag(protoWriter, 3, anyClawProfileActivityHeatmap.total);
        protoAdapter2.encodeWithTag(protoWriter, 4, anyClawProfileActivityHeatmap.max);
        // The repeated adapter writes one tag 5 entry for each element of days.
        AnyClawProfileHeatmapDay.ADAPTER.asRepeated().encodeWithTag(protoWriter, 5, anyClawProfileActivityHeatmap.days);
        // Unknown fields go last, as raw bytes, after every known tag.
        protoWriter.writeBytes(anyClawProfileActivityHeatmap.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        AnyClawProfileActivityHeatmap anyClawProfileActivityHeatmap = (AnyClawProfileActivityHeatmap) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Worked example: a start_date of "abcd" costs 1 key byte, 1 length byte and 4 data bytes,
        // which is 6 bytes, and a total of 3 costs 1 key byte plus 1 varint byte, which is 2
        // bytes.
        return protoAdapter.encodedSizeWithTag(1, anyClawProfileActivityHeatmap.start_date) + protoAdapter.encodedSizeWithTag(2, anyClawProfileActivityHeatmap.end_date) + ProtoAdapter.INT32.encodedSizeWithTag(3, anyClawProfileActivityHeatmap.total) + ProtoAdapter.INT32.encodedSizeWithTag(4, anyClawProfileActivityHeatmap.max) + AnyClawProfileHeatmapDay.ADAPTER.asRepeated().encodedSizeWithTag(5, anyClawProfileActivityHeatmap.days) + anyClawProfileActivityHeatmap.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are cleared, and every known field stays as newBuilder supplies
          // it.
          AnyClawProfileActivityHeatmapBuilder builder = ((AnyClawProfileActivityHeatmap) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
