/*
 * encodedSize and encode both write the SearchResponse at tag 1 through SearchResponse.ADAPTER,
 * then the context bytes at tag 255 when present, then the retained unknown bytes, so predicted
 * size and output agree. decode fills SearchResponseParamsBuilder and rejects input that lacks tag
 * 1. redact clears unknown fields without touching the response.
 */
package app.proto.codec;

import axon.proto.FuncParamsX12f4c3442cf87513;
import axon.proto.SearchResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Adapter for FuncParamsX12f4c3442cf87513, carrying one required SearchResponse plus optional
 * context.
 */
public final class FuncParamsSearchResponseAdapter extends ProtoAdapter<FuncParamsX12f4c3442cf87513> {
  public FuncParamsSearchResponseAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX12f4c3442cf87513> type) {
    super(fieldEncoding,  type);
  }

  @Override
  public int encodedSize(FuncParamsX12f4c3442cf87513 funcParamsSearchResponse) {
    int size = 0;
    // The nested response is length-delimited: its own size, plus a varint length prefix, plus a
    // one-byte key, so a 10-byte response costs 12.
    size += SearchResponse.ADAPTER.encodedSizeWithTag(1, funcParamsSearchResponse.response);
    size += funcParamsSearchResponse._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, funcParamsSearchResponse._molten_ctx) : 0;
    size += funcParamsSearchResponse.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX12f4c3442cf87513 funcParamsSearchResponse) throws IOException {
    SearchResponse.ADAPTER.encodeWithTag(writer, 1, funcParamsSearchResponse.response);
    if (funcParamsSearchResponse._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, funcParamsSearchResponse._molten_ctx);
    writer.writeBytes(funcParamsSearchResponse.unknownFields());
  }

  @Override
  public FuncParamsX12f4c3442cf87513 decode(ProtoReader reader) throws IOException {
    SearchResponseParamsBuilder builder = new SearchResponseParamsBuilder();
    long bookmark = reader.beginMessage();
    int item;
    while ((item = reader.nextTag()) != -1) {
      switch (item) {
        case 1:
          // If tag 1 appears twice, the later response replaces the earlier one instead of being
          // merged with it.
          builder.response = SearchResponse.ADAPTER.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(item, fieldEncoding, value);
      }
    }
    reader.endMessage(bookmark);
    // Throws when no tag 1 was seen, so a constructed result always has a non-null response.
    if (builder.response == null) throw Internal.missingRequiredFields(builder.response, "response");
    return new FuncParamsX12f4c3442cf87513(builder.response, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public FuncParamsX12f4c3442cf87513 redact(FuncParamsX12f4c3442cf87513 value) {
    // Fields inside the response are left unredacted; only this message's unknown tags are
    // removed.
    SearchResponseParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
