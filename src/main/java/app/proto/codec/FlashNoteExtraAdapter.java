/*
 * Encodes and decodes FlashNoteExtra with Wire: optional strings on tags 1 and 4, a repeated
 * ResourceMemoTag message list on tag 2 and a bool on tag 3. encodedSize and encode walk the same
 * fields in the same order and under the same null conditions, so the computed size matches the
 * bytes written. decode collects tags into FlashNoteExtraBuilder and hands unrecognised tags to
 * that builder as unknown fields.
 */
package app.proto.codec;

import axon.proto.FlashNoteExtra;
import axon.proto.ResourceMemoTag;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FlashNoteExtraAdapter extends ProtoAdapter<FlashNoteExtra> {
  public FlashNoteExtraAdapter(FieldEncoding fieldEncoding, Class<FlashNoteExtra> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FlashNoteExtra value) {
    int size = 0;
    if (value.memo_order != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.memo_order);
    // Each list element is written as its own tag-2 length-delimited record, so the size sums one
    // key and one length prefix per ResourceMemoTag plus that element's own size.
    size += ResourceMemoTag.ADAPTER.asRepeated().encodedSizeWithTag(2, value.tag_list);
    size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_asr_recover);
    if (value.memo_ai_summary_status != null) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.memo_ai_summary_status);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FlashNoteExtra value) throws IOException {
    if (value.memo_order != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.memo_order);
    ResourceMemoTag.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.tag_list);
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_asr_recover);
    if (value.memo_ai_summary_status != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.memo_ai_summary_status);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FlashNoteExtra decode(ProtoReader reader) throws IOException {
    FlashNoteExtraBuilder _b = new FlashNoteExtraBuilder();
    long _token = reader.beginMessage();
    for (int _f; (_f = reader.nextTag()) != -1;) {
      switch (_f) {
        case 1: _b.noteId = ProtoAdapter.STRING.decode(reader); break;
        // Every tag-2 record appends one decoded ResourceMemoTag to segments, so three such
        // records in the input give three list entries, in their input order.
        case 2: _b.segments.add(ResourceMemoTag.ADAPTER.decode(reader)); break;
        case 3: _b.isAsrRecover = ProtoAdapter.BOOL.decode(reader); break;
        case 4: _b.audioUrl = ProtoAdapter.STRING.decode(reader); break;
        default: {
          FieldEncoding _fe = reader.peekFieldEncoding();
          _b.addUnknownField(_f, _fe, _fe.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(_token);
    return _b.build();
  }

  @Override
  public FlashNoteExtra redact(FlashNoteExtra value) {
    FlashNoteExtraBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
