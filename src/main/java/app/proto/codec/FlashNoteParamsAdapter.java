/*
 * Converts the message that carries a flash note, an optional context blob and any unrecognised
 * fields to and from the protobuf wire format. decode reads tags into a FlashNoteParamsBuilder and
 * builds the message only after the whole body is read. encode and encodedSize visit the same
 * fields in the same order, so the size reported matches the bytes written. redact returns a copy
 * without the unrecognised fields.
 */
package app.proto.codec;

import axon.proto.FlashNote;
import axon.proto.FuncParamsFlashNote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FlashNoteParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // Fields are set on the builder as their tags arrive, so if a tag appears twice the later
        // value replaces the earlier one.
        FlashNoteParamsBuilder builder = new FlashNoteParamsBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once this message's bytes are used up; endMessage then closes the
            // same message using the token from beginMessage.
            if (tag == -1) break;
            if (tag == 1) {
                builder.note = FlashNote.ADAPTER.decode(reader);
            } else if (tag == 255) {
                builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            } else {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // Unrecognised tags are read raw according to their wire type and kept, so encode
                // can write them back unchanged.
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }
        reader.endMessage(token);
        FlashNote flashNote = builder.note;
        // Tag 1 is required: input without it fails in Internal.missingRequiredFields and never
        // yields a message without a note.
        if (flashNote != null) {
            return new FuncParamsFlashNote(builder.note, builder.moltenCtx, builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(flashNote, "note");
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        FuncParamsFlashNote value = (FuncParamsFlashNote) obj;
        FlashNote.ADAPTER.encodeWithTag(writer, 1, value.note);
        ByteString byteString = value._molten_ctx;
        // The tag-255 blob is optional and written only when present; kept unknown fields always
        // go last, after every known field.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        int size;
        FuncParamsFlashNote value = (FuncParamsFlashNote) obj;
        int size2 = FlashNote.ADAPTER.encodedSizeWithTag(1, value.note);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            // Tag 255 needs a two-byte key because (255 << 3) | 2 = 2042 does not fit in one
            // varint byte, so a 10-byte blob counts 2 + 1 + 10 = 13 bytes.
            size = ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
        } else {
            size = 0;
        }
        // unknownFields() is already encoded, so its byte length is added as is.
        return value.unknownFields().size() + (size2 + size);
    }

    public FlashNoteParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // Only the unknown fields are dropped; the note and context blob carry over to the copy.
          FlashNoteParamsBuilder builder = ((FuncParamsFlashNote) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
