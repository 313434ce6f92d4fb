/*
 * Serializes FuncParamsX54b7065262053ad6, which pairs a page_token string with a nested
 * ShareInfoUpdateRequest at tag 2, a MoltenFfiInstanceMsg at tag 3 and optional context bytes at
 * tag 255. Nested fields go through their own ADAPTER for both reading and writing, so their
 * layout is defined there. decode accumulates into a FuncParamsShareInfoUpdateBuilder, while
 * encode and encodedSize must list the same fields in the same order.
 */
package app.proto.codec;

import axon.proto.FuncParamsX54b7065262053ad6;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.ShareInfoUpdateRequest;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncParamsPageAdapter extends ProtoAdapter {
  public FuncParamsPageAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final FuncParamsX54b7065262053ad6 decode(ProtoReader reader) throws IOException {
    FuncParamsShareInfoUpdateBuilder builder = new FuncParamsShareInfoUpdateBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.page_token = ProtoAdapter.STRING.decode(reader); break;
        // The nested adapter reads only this field's length-delimited span. A second tag 2
        // replaces the first rather than merging with it.
        case 2: builder.request = ShareInfoUpdateRequest.ADAPTER.decode(reader); break;
        case 3: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder._molten_ctx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter writer, Object o) throws IOException {
    FuncParamsX54b7065262053ad6 value = (FuncParamsX54b7065262053ad6) o;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.page_token);
    ShareInfoUpdateRequest.ADAPTER.encodeWithTag(writer, 2, value.request);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, value.callback);
    if (value._molten_ctx != null) {
    	ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object o) {
    FuncParamsX54b7065262053ad6 value = (FuncParamsX54b7065262053ad6) o;
    // Nested sizes come from each child adapter's encodedSizeWithTag, which counts the key and
    // length prefix, so this sum stays aligned with encode.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.page_token)
        + ShareInfoUpdateRequest.ADAPTER.encodedSizeWithTag(2, value.request)
        + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, value.callback)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    // redact is not called on the nested request or callback. Only this message's own unknown
    // fields are removed.
    FuncParamsShareInfoUpdateBuilder builder = ((FuncParamsX54b7065262053ad6) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
