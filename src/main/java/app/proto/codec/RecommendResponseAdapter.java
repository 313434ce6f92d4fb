/*
 * Serializes RecommendResponseParams, which wraps one GetRecommendResponse message at tag 1 with
 * optional context bytes at tag 255. Decoding walks the tags into a RecommendResponseParamsBuilder
 * and hands the nested message to GetRecommendResponse.ADAPTER. It then constructs the result
 * directly, after checking that the response arrived. Unrecognized tags are kept as unknown
 * fields, and encode appends them after the known fields.
 */
package app.proto.codec;

import axon.proto.RecommendResponseParams;
import axon.proto.GetRecommendResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class RecommendResponseAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    RecommendResponseParamsBuilder builder = new RecommendResponseParamsBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
      case 1:
        // The nested adapter reads only the length-delimited bytes of this field, so the outer
        // loop resumes at the next tag.
        builder.response = GetRecommendResponse.ADAPTER.decode(reader);
        break;
      case 255:
        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
        break;
      default:
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
        break;
      }
    }
    reader.endMessage(token);
    // A message without tag 1 throws a missing-field exception that names "response".
    if (builder.response == null) {
      throw Internal.missingRequiredFields(builder.response, "response");
    }
    return new RecommendResponseParams(
                builder.response, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object _value) throws IOException {
    RecommendResponseParams value = (RecommendResponseParams) _value;
    GetRecommendResponse.ADAPTER.encodeWithTag(writer, 1, value.response);
    ByteString moltenCtx = value._molten_ctx;
    if (moltenCtx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object _value) {
    RecommendResponseParams value = (RecommendResponseParams) _value;
    // The nested message's size includes its own key and length prefix. This total has to match
    // encode exactly, because an enclosing writer can use it as a length prefix.
    int size = GetRecommendResponse.ADAPTER.encodedSizeWithTag(1, value.response);
    ByteString moltenCtx = value._molten_ctx;
    if (moltenCtx != null) {
      size = size + ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx);
    }
    size = size + value.unknownFields().size();
    return size;
  }

  public RecommendResponseAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    RecommendResponseParamsBuilder builder = ((RecommendResponseParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
