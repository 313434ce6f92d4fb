/*
 * Converts ResponseParams to and from wire bytes. decode reads tags into a ResponseParamsBuilder,
 * checks the required response itself and constructs the message. encode writes the response, the
 * context and the retained unknown bytes, in that order, and encodedSize has to count exactly what
 * encode writes.
 */
package app.proto.codec;

import axon.proto.ResponseParams;
import axon.proto.GetRewardsHistoryResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for ResponseParams. response at tag 1 is required; the molten context at
 * tag 255 is optional.
 */
public final class RewardsHistoryResponseAdapter extends ProtoAdapter {
  public RewardsHistoryResponseAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ResponseParamsBuilder builder = new ResponseParamsBuilder();
    long token = reader.beginMessage();
    // Reading stops when nextTag returns -1 at the end of the span opened by beginMessage. If tag
    // 1 or 255 repeats, only the last value is kept.
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: builder.response = GetRewardsHistoryResponse.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        // Unknown tags are decoded with the raw adapter for their wire encoding and kept, so that
        // encode can write them back untouched.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The check runs after endMessage, so the whole message is consumed first. Input lacking tag 1
    // raises an exception instead of yielding a message.
    GetRewardsHistoryResponse response = builder.response;
    if (response == null) {
      throw Internal.missingRequiredFields(response, "response");
    }
    return new ResponseParams(builder.response, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    ResponseParams msg = (ResponseParams) value;
    GetRewardsHistoryResponse.ADAPTER.encodeWithTag(writer, 1, msg.response);
    ByteString _molten_ctx = msg._molten_ctx;
    if (_molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, _molten_ctx);
    }
    writer.writeBytes(msg.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    ResponseParams msg = (ResponseParams) value;
    // The context adds its size only when present. A 3-byte context needs a 2-byte key for tag
    // 255, plus 1 length byte and 3 data bytes, 6 in all.
    int size = GetRewardsHistoryResponse.ADAPTER.encodedSizeWithTag(1, msg.response);
    ByteString _molten_ctx = msg._molten_ctx;
    if (_molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, _molten_ctx);
    }
    size += msg.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    ResponseParamsBuilder builder = ((ResponseParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
