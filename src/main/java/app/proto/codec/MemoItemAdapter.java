/*
 * Converts MemoItem messages to and from protobuf wire bytes: the item type string at tag 1, the
 * id string at tag 2 and a nested MemoDetail at tag 3, with other tags carried through as unknown
 * fields. decode fills a MemoItemBuilder and leaves any checks to its build. encode writes the
 * three tags in order before the unknown bytes, and encodedSize sums the same pieces so a parent
 * message can prefix the correct length.
 */
package app.proto.codec;

import axon.proto.MemoDetail;
import axon.proto.MemoItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MemoItemAdapter extends ProtoAdapter<MemoItem> {
  public MemoItemAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final MemoItem decode(ProtoReader protoReader) throws IOException {
    MemoItemBuilder builder = new MemoItemBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag == 1) {
          builder.itemType = ProtoAdapter.STRING.decode(protoReader);
        } else if (nextTag == 2) {
          builder.id = ProtoAdapter.STRING.decode(protoReader);
        } else if (nextTag != 3) {
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        } else {
          // The nested detail is decoded by its own adapter, which consumes its whole
          // length-delimited span.
          builder.memo = MemoDetail.ADAPTER.decode(protoReader);
        }
      } else {
        protoReader.endMessage(beginMessage);
        return builder.build();
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, MemoItem memoItem) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, memoItem.item_type);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, memoItem.id);
    MemoDetail.ADAPTER.encodeWithTag(protoWriter, 3, memoItem.memo);
    // Unknown fields go last, after the known tags, and encodedSize counts them the same way.
    protoWriter.writeBytes(memoItem.unknownFields());
  }

  @Override
  public final int encodedSize(MemoItem memoItem) {
    return memoItem.unknownFields().size() + MemoDetail.ADAPTER.encodedSizeWithTag(3, memoItem.memo) + ProtoAdapter.STRING.encodedSizeWithTag(2, memoItem.id) + ProtoAdapter.STRING.encodedSizeWithTag(1, memoItem.item_type);
  }

  @Override
  public MemoItem redact(MemoItem value) {
    // Only the unknown fields are cleared; the nested memo is kept as it is and is not redacted in
    // turn.
    MemoItemBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
