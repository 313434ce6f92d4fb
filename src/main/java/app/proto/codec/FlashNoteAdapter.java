/*
 * Converts FlashNote messages to and from the protobuf wire format through the Wire library.
 * decode reads tag and value pairs into a FlashNoteBuilder until the reader reports the end of the
 * message. encode writes tags 1 to 17 in ascending order and then any preserved unknown fields.
 * encodedSize adds up the same fields so the output can be sized before encode runs, and redact
 * copies a message with its unknown fields removed. encode and encodedSize must stay
 * field-for-field in step, or a length prefix taken from the size will not match the bytes
 * written.
 */
package app.proto.codec;

import axon.proto.FlashNote;
import axon.proto.FlashNoteContent;
import axon.proto.FlashNoteExtra;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FlashNoteAdapter extends ProtoAdapter {
    /**
     * Both arguments go straight to ProtoAdapter; the adapter keeps no fields of its own, so every
     * method works only from its arguments.
     */
    public FlashNoteAdapter(com.squareup.wire.FieldEncoding encoding, Class type) {
        super(encoding, type);
    }
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
            FlashNoteBuilder builder = new FlashNoteBuilder();
            // The token from beginMessage has to be handed back to endMessage after the loop;
            // skipping that call would leave the reader positioned inside this message.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once this message's bytes are used up, and that is the only
                // way out of the loop.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                // Each known tag assigns its builder field, so when a tag appears twice the later
                // value wins; for example, tag 5 read as "a" and then as "b" leaves title as "b".
                switch (tag) {
                    case 1: {
                        builder.nodeToken = STRING.decode(reader);
                        continue;
                    }
                    case 2: {
                        builder.parentToken = STRING.decode(reader);
                        continue;
                    }
                    case 3: {
                        builder.objToken = STRING.decode(reader);
                        continue;
                    }
                    case 4: {
                        builder.objId = STRING.decode(reader);
                        continue;
                    }
                    case 5: {
                        builder.title = STRING.decode(reader);
                        continue;
                    }
                    case 6: {
                        builder.objType = INT32.decode(reader);
                        continue;
                    }
                    case 7: {
                        builder.ownerId = STRING.decode(reader);
                        continue;
                    }
                    case 8: {
                        builder.editorId = STRING.decode(reader);
                        continue;
                    }
                    case 9: {
                        builder.createTime = INT64.decode(reader);
                        continue;
                    }
                    case 10: {
                        builder.editTime = INT64.decode(reader);
                        continue;
                    }
                    case 11: {
                        builder.deleteFlag = INT32.decode(reader);
                        continue;
                    }
                    case 12: {
                        builder.openTime = INT64.decode(reader);
                        continue;
                    }
                    case 13: {
                        builder.extra = FlashNoteExtra.ADAPTER.decode(reader);
                        continue;
                    }
                    case 14: {
                        builder.subType = INT32.decode(reader);
                        continue;
                    }
                    case 15: {
                        builder.content = FlashNoteContent.ADAPTER.decode(reader);
                        continue;
                    }
                    case 16: {
                        builder.contentLoaded = BOOL.decode(reader);
                        continue;
                    }
                    case 17: {
                        builder.extraFlag = BOOL.decode(reader);
                        continue;
                    }
                    default: {
                        // An unrecognised tag is read in its raw wire form and kept on the
                        // builder, so fields from a newer schema survive a decode and encode round
                        // trip.
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                        continue;
                    }
                }
            }
            reader.endMessage(token);
            // The builder assembles the message only after endMessage, so a truncated message
            // fails before any FlashNote is built.
            return builder.build();
        }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FlashNote note = (FlashNote) value;
        ProtoAdapter<String> stringAdapter = STRING;
        // Wire's encodeWithTag writes nothing for a null value, so an unset field without an
        // explicit check here is simply left out of the output.
        stringAdapter.encodeWithTag(writer, 1, note.node_token);
        stringAdapter.encodeWithTag(writer, 2, note.parent_token);
        stringAdapter.encodeWithTag(writer, 3, note.obj_token);
        stringAdapter.encodeWithTag(writer, 4, note.obj_id);
        stringAdapter.encodeWithTag(writer, 5, note.title);
        ProtoAdapter<Integer> intAdapter = INT32;
        intAdapter.encodeWithTag(writer, 6, note.obj_type);
        stringAdapter.encodeWithTag(writer, 7, note.owner_id);
        stringAdapter.encodeWithTag(writer, 8, note.editor_id);
        ProtoAdapter<Long> longAdapter = INT64;
        longAdapter.encodeWithTag(writer, 9, note.create_time);
        longAdapter.encodeWithTag(writer, 10, note.edit_time);
        intAdapter.encodeWithTag(writer, 11, note.delete_flag);
        longAdapter.encodeWithTag(writer, 12, note.open_time);
        FlashNoteExtra.ADAPTER.encodeWithTag(writer, 13, note.extra);
        intAdapter.encodeWithTag(writer, 14, note.sub_type);
        FlashNoteContent content = note.content;
        // content and llm_polished are null-checked here rather than left to the adapter, and
        // encodedSize repeats the same checks.
        if (content != null) {
            FlashNoteContent.ADAPTER.encodeWithTag(writer, 15, content);
        }
        ProtoAdapter<Boolean> boolAdapter = BOOL;
        boolAdapter.encodeWithTag(writer, 16, note.content_loaded);
        Boolean llmPolished = note.llm_polished;
        if (llmPolished != null) {
            boolAdapter.encodeWithTag(writer, 17, llmPolished);
        }
        // Unknown fields captured by decode are appended after all known fields as already-encoded
        // bytes.
        writer.writeBytes(note.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FlashNote note = (FlashNote) value;
        ProtoAdapter<String> stringAdapter = STRING;
        // Each term is key bytes plus payload; for example, a node_token of "abc" costs 1 key
        // byte, 1 length byte and 3 data bytes, 5 in all, and a null field adds 0.
        int sizeToTag1 = stringAdapter.encodedSizeWithTag(1, note.node_token);
        int sizeToTag2 = sizeToTag1 + stringAdapter.encodedSizeWithTag(2, note.parent_token);
        int sizeToTag3 = sizeToTag2 + stringAdapter.encodedSizeWithTag(3, note.obj_token);
        int sizeToTag4 = sizeToTag3 + stringAdapter.encodedSizeWithTag(4, note.obj_id);
        int sizeToTag5 = sizeToTag4 + stringAdapter.encodedSizeWithTag(5, note.title);
        ProtoAdapter<Integer> intAdapter = INT32;
        int sizeToTag6 = sizeToTag5 + intAdapter.encodedSizeWithTag(6, note.obj_type);
        int sizeToTag7 = sizeToTag6 + stringAdapter.encodedSizeWithTag(7, note.owner_id);
        int sizeToTag8 = sizeToTag7 + stringAdapter.encodedSizeWithTag(8, note.editor_id);
        ProtoAdapter<Long> longAdapter = INT64;
        int sizeToTag9 = sizeToTag8 + longAdapter.encodedSizeWithTag(9, note.create_time);
        int sizeToTag10 = sizeToTag9 + longAdapter.encodedSizeWithTag(10, note.edit_time);
        int sizeToTag11 = sizeToTag10 + intAdapter.encodedSizeWithTag(11, note.delete_flag);
        int sizeToTag12 = sizeToTag11 + longAdapter.encodedSizeWithTag(12, note.open_time);
        int sizeToTag13 = sizeToTag12 + FlashNoteExtra.ADAPTER.encodedSizeWithTag(13, note.extra);
        int sizeToTag14 = sizeToTag13 + intAdapter.encodedSizeWithTag(14, note.sub_type);
        FlashNoteContent content = note.content;
        // This uses the same null check as encode so that the size covers exactly the bytes
        // written for tag 15.
        int sizeToTag15 = sizeToTag14 + (content != null ? FlashNoteContent.ADAPTER.encodedSizeWithTag(15, content) : 0);
        ProtoAdapter<Boolean> boolAdapter = BOOL;
        // A non-null content_loaded costs 2 bytes: one key byte for tag 16 and one varint byte for
        // true or false.
        int sizeToTag16 = sizeToTag15 + boolAdapter.encodedSizeWithTag(16, note.content_loaded);
        Boolean llmPolished = note.llm_polished;
        // Unknown fields add their raw byte count, because encode copies them out unchanged.
        return sizeToTag16 + (llmPolished != null ? boolAdapter.encodedSizeWithTag(17, llmPolished) : 0) + note.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are cleared; known fields keep whatever newBuilder carries over,
          // and extra and content are not passed through their own adapters' redact.
          FlashNoteBuilder builder = ((FlashNote) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
