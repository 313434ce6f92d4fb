/*
 * Reads and writes the protobuf wire form of FuncReturnX13fb942d6105a637, which holds a required
 * TranscribeProfileResponse at tag 1 and optional context bytes at tag 255. decode collects fields
 * in a TranscribeProfileReturnBuilder and enforces the required ret only after the whole message
 * is read. encode and encodedSize cover the same two tags plus unknown fields, and redact rebuilds
 * a copy with unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.FuncReturnX13fb942d6105a637;
import axon.proto.TranscribeProfileResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnTranscribeAdapter extends ProtoAdapter {
  public FuncReturnTranscribeAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    TranscribeProfileReturnBuilder builder = new TranscribeProfileReturnBuilder();
    long token = reader.beginMessage();
    // Loops until nextTag gives -1; any tag other than 1 or 255 is decoded by its wire encoding
    // and kept as an unknown field.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = TranscribeProfileResponse.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The check runs only after endMessage because tag 1 may appear anywhere in the input; a
    // message with no tag 1 fails here.
    if (builder.ret == null) {
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    return new FuncReturnX13fb942d6105a637(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object object) throws IOException {
    FuncReturnX13fb942d6105a637 value = (FuncReturnX13fb942d6105a637) object;
    // ret is written without a null check, matching decode's rule that it is always present.
    TranscribeProfileResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    FuncReturnX13fb942d6105a637 value = (FuncReturnX13fb942d6105a637) object;
    int approximateSize = 0;
    approximateSize += TranscribeProfileResponse.ADAPTER.encodedSizeWithTag(1, value.ret);
    approximateSize += value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0;
    approximateSize += value.unknownFields().size();
    return approximateSize;
  }

  @Override
  public Object redact(Object value) {
    TranscribeProfileReturnBuilder builder = ((FuncReturnX13fb942d6105a637) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
