/*
 * Converts FuncParamsDeletedNotes to and from protobuf wire format. decode appends each tag-1
 * FlashNote to the ListParamsBuilder2 item list and keeps unrecognised tags as unknown fields.
 * encode and encodedSize write and size the note list, then _molten_ctx when present, then the
 * saved unknown fields, in matching order.
 */
package app.proto.codec;

import axon.proto.FlashNote;
import axon.proto.FuncParamsDeletedNotes;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncParamsDeletedNotes. A repeated FlashNote is on tag 1 and _molten_ctx
 * is on tag 255.
 */
public final class FuncParamsDeletedNotesAdapter extends ProtoAdapter {
    public FuncParamsDeletedNotesAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ListParamsBuilder2 builder = new ListParamsBuilder2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // A return of -1 from nextTag ends the loop. Notes are appended in arrival order, and
            // duplicates are kept.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 255) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    builder.items.add((FlashNote) FlashNote.ADAPTER.decode(protoReader));
                }
            } else {
                protoReader.endMessage(beginMessage);
                // No field is checked here, so a message with no notes or no _molten_ctx is still
                // returned.
                return new FuncParamsDeletedNotes(builder.items, builder.moltenCtx, builder.buildUnknownFields());
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsDeletedNotes funcParamsX83089a069c60c331 = (FuncParamsDeletedNotes) obj;
        // Each note is written as its own tag-1 field, because a repeated message field is never
        // packed.
        FlashNote.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, funcParamsX83089a069c60c331.deleted_notes);
        ByteString byteString = funcParamsX83089a069c60c331._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsX83089a069c60c331.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsDeletedNotes funcParamsX83089a069c60c331 = (FuncParamsDeletedNotes) obj;
        int encodedSizeWithTag = FlashNote.ADAPTER.asRepeated().encodedSizeWithTag(1, funcParamsX83089a069c60c331.deleted_notes);
        ByteString byteString = funcParamsX83089a069c60c331._molten_ctx;
        // Example: two notes of 4 and 6 encoded bytes with no _molten_ctx give (1+1+4)+(1+1+6)=14
        // bytes, plus the unknown fields. Each note adds a 1-byte key and a 1-byte length while
        // the note stays under 128 bytes.
        return funcParamsX83089a069c60c331.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    @Override
    public Object redact(Object value) {
          // Unknown fields are cleared before rebuilding; this method changes the notes in no
          // other way.
          ListParamsBuilder2 builder = ((FuncParamsDeletedNotes) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
