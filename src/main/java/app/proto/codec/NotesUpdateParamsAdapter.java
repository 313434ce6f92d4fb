/*
 * Encodes and decodes the message that carries a list of Notes, a required 64-bit update index and
 * an optional context blob, keeping unrecognised fields. decode appends each note and records the
 * index in an UpdateIndexParamsBuilder, then checks the index before building. encode writes
 * notes, index, context and unknowns in that order, and encodedSize sums the same parts. redact
 * rebuilds the message without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsUpdateIndex;
import axon.proto.Note;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class NotesUpdateParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // The builder's notes list grows as tag-1 fields arrive, while scalar tags are simply
        // overwritten.
        UpdateIndexParamsBuilder builder = new UpdateIndexParamsBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) break;
            if (tag == 1) {
                // Each tag-1 occurrence appends one note, so notes keep their wire order and any
                // count, including zero, is accepted.
                builder.items.add((Note) Note.ADAPTER.decode(reader));
            } else if (tag == 2) {
                builder.updateIndex = ProtoAdapter.INT64.decode(reader);
            } else if (tag == 255) {
                builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            } else {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // Unmatched tags are stored raw by wire type so they can be written back
                // unchanged.
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }
        reader.endMessage(token);
        Long updateIndex = builder.updateIndex;
        // Only update_index is required; an empty notes list still decodes successfully.
        if (updateIndex != null) {
            return new FuncParamsUpdateIndex(builder.items, builder.updateIndex, builder.moltenCtx, builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(updateIndex, "update_index");
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        FuncParamsUpdateIndex value = (FuncParamsUpdateIndex) obj;
        // asRepeated writes each note as its own tag-1 field, one per element, which matches how
        // decode appends them.
        Note.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.notes);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.update_index);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        int size;
        FuncParamsUpdateIndex value = (FuncParamsUpdateIndex) obj;
        int size2 = Note.ADAPTER.asRepeated().encodedSizeWithTag(1, value.notes);
        ProtoAdapter protoAdapter = ProtoAdapter.INT64;
        // An update_index of 5 costs one key byte (16) plus one varint byte, 2 in all; a negative
        // value takes 10 varint bytes, so 11 in all.
        int size3 = size2 + protoAdapter.encodedSizeWithTag(2, value.update_index);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            size = ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
        } else {
            size = 0;
        }
        // The sum covers the notes, the index, the optional context and the raw unknown bytes,
        // mirroring encode.
        return value.unknownFields().size() + (size3 + size);
    }

    public NotesUpdateParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // Notes, index and context are kept; only the unknown fields are cleared.
          UpdateIndexParamsBuilder builder = ((FuncParamsUpdateIndex) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
