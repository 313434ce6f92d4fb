/*
 * Reads and writes FuncParamsX2bbb5261dbb9ee91 messages: a required int64 at tag 1 and optional
 * bytes at tag 255, with unknown tags kept. decode fills a NoteIdBuilder until the reader reports
 * end of message. encode and encodedSize walk the same two fields in the same order.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2bbb5261dbb9ee91;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncParamsNoteIdAdapter extends ProtoAdapter {
  public FuncParamsNoteIdAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    NoteIdBuilder builder = new NoteIdBuilder();

    long token = reader.beginMessage();

    while(true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        Long noteId = builder.noteId;
        if (noteId != null) {
          return new FuncParamsX2bbb5261dbb9ee91(builder.noteId, builder.moltenContext, builder.buildUnknownFields());
        }

        // Thrown when the message ended without tag 1; noteId is necessarily null at this point.
        throw Internal.missingRequiredFields(noteId, "note_id");
      }

      if (tag != 1) {
        if (tag != 255) {
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          continue;
        }

        builder.moltenContext = ProtoAdapter.BYTES.decode(reader);
        continue;
      }

      builder.noteId = ProtoAdapter.INT64.decode(reader);
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    FuncParamsX2bbb5261dbb9ee91 params = (FuncParamsX2bbb5261dbb9ee91) value;
    // An int64 is a plain varint, so a negative note_id costs ten bytes plus the one-byte tag key,
    // while 5 costs two bytes in all.
    ProtoAdapter.INT64.encodeWithTag(writer, 1, params.note_id);
    ByteString ctx = params._molten_ctx;
    if (ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, ctx);
    }

    writer.writeBytes(params.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncParamsX2bbb5261dbb9ee91 params = (FuncParamsX2bbb5261dbb9ee91) value;
    // Must equal what encode writes. For note_id 5 and a three-byte context the total is 2 + 6 = 8
    // bytes. Tag 255 with the length-delimited type needs a two-byte key, then one length byte and
    // three data bytes.
    int noteIdSize = ProtoAdapter.INT64.encodedSizeWithTag(1, params.note_id);
    ByteString ctx = params._molten_ctx;
    int size = noteIdSize;
    if (ctx != null) {
      size = noteIdSize + ProtoAdapter.BYTES.encodedSizeWithTag(255, ctx);
    }

    return size + params.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    NoteIdBuilder builder = ((FuncParamsX2bbb5261dbb9ee91) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
