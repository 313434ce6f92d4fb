/*
 * Converts ItemListParams to and from protobuf wire bytes. decode streams tags into an
 * ItemListParamsBuilder, and encode writes the status list, the context and any retained unknown
 * fields, in that order. encodedSize mirrors encode, and unrecognised fields survive a decode and
 * re-encode unchanged.
 */
package app.proto.codec;

import axon.proto.ItemListParams;
import axon.proto.ThirdPartyConnectorStatus;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for ItemListParams. It holds a repeated connector status list at tag 1 and
 * an optional molten context at tag 255.
 */
public final class ConnectorStatusListAdapter extends ProtoAdapter {
  public ConnectorStatusListAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ItemListParamsBuilder builder = new ItemListParamsBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 once the message opened by beginMessage is exhausted. Each tag-1
    // occurrence appends one element, while a repeated tag 255 overwrites the earlier context.
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: builder.items.add(ThirdPartyConnectorStatus.ADAPTER.decode(reader)); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        // Unrecognised tags are read with the raw adapter for their wire type and stored so that
        // encode can write them back.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The message is constructed directly from the builder's fields, so no builder build() step
    // runs during decode.
    return new ItemListParams(builder.items, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    ItemListParams msg = (ItemListParams) value;
    ThirdPartyConnectorStatus.ADAPTER.asRepeated().encodeWithTag(writer, 1, msg.states);
    ByteString _molten_ctx = msg._molten_ctx;
    if (_molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, _molten_ctx);
    }
    writer.writeBytes(msg.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    ItemListParams msg = (ItemListParams) value;
    // This must count exactly the bytes encode writes. For example, a 3-byte context costs a
    // 2-byte key for tag 255, plus 1 length byte and 3 data bytes, 6 in all.
    int size = ThirdPartyConnectorStatus.ADAPTER.asRepeated().encodedSizeWithTag(1, msg.states);
    ByteString _molten_ctx = msg._molten_ctx;
    if (_molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, _molten_ctx);
    }
    size += msg.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    ItemListParamsBuilder builder = ((ItemListParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
