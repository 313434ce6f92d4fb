/*
 * Encodes and decodes FuncParamsFallbackDid messages for Wire: a GetFallbackDidParams at field 1,
 * a MoltenFfiInstanceMsg at field 2, and optional context bytes at field 255. Both nested messages
 * are written by their own adapters, so their layout lives in those types. decode gathers fields
 * into a FallbackDidParamsBuilder2 and leaves any validation to its build method.
 */
package app.proto.codec;

import axon.proto.FuncParamsFallbackDid;
import axon.proto.GetFallbackDidParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * ProtoAdapter - How to encode and decode.
 */
public final class FuncParamsFallbackDidAdapter extends ProtoAdapter<FuncParamsFallbackDid> {
  public FuncParamsFallbackDidAdapter(FieldEncoding fieldEncoding, Class<FuncParamsFallbackDid> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsFallbackDid value) {
    // Must stay in step with encode: a field added to one but not the other makes the length
    // prefix written by an enclosing message disagree with the bytes actually emitted.
    return GetFallbackDidParams.ADAPTER.encodedSizeWithTag(1, value.params)
        + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, value.callback)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsFallbackDid value) throws IOException {
    GetFallbackDidParams.ADAPTER.encodeWithTag(writer, 1, value.params);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, value.callback);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsFallbackDid decode(ProtoReader reader) throws IOException {
    FallbackDidParamsBuilder2 builder = new FallbackDidParamsBuilder2();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.params = GetFallbackDidParams.ADAPTER.decode(reader); break;
        case 2: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          // Unrecognized tags are read with the raw adapter for their wire type and kept on the
          // builder, so a later encode writes them back unchanged.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FuncParamsFallbackDid redact(FuncParamsFallbackDid value) {
    // Only unknown fields are dropped; params, callback and the context bytes pass through
    // redaction unchanged.
    FallbackDidParamsBuilder2 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
