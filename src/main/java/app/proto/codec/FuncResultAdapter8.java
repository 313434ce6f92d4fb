/*
 * Encodes and decodes FuncResultXd5da245f9ad145b2, a result with an optional FuncReturnBytes under
 * tag 1, an optional error under tag 2 and optional _molten_ctx bytes under tag 255. Neither ret
 * nor err is required, so a decoded result may carry one, both or neither. decode gathers fields
 * into a FuncResultBuilder3 and calls the constructor directly, while redact copies the value
 * through the same builder without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultXd5da245f9ad145b2;
import axon.proto.FuncReturnBytes;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultAdapter8 extends ProtoAdapter<FuncResultXd5da245f9ad145b2> {
  public FuncResultAdapter8(FieldEncoding fieldEncoding, Class<FuncResultXd5da245f9ad145b2> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(FuncResultXd5da245f9ad145b2 value) {
    // A null ret or err adds nothing, since Wire's encodedSizeWithTag returns 0 for null; this
    // matches the null checks in encode.
    return FuncReturnBytes.ADAPTER.encodedSizeWithTag(1, value.ret)
        + FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, value.err)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0) + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, FuncResultXd5da245f9ad145b2 value) throws IOException {
    if (value.ret != null) FuncReturnBytes.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value.err != null) FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(writer, 2, value.err);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    // Unknown fields go last, after the known tags, as the raw bytes they were read as.
    writer.writeBytes(value.unknownFields());
  }

  @Override public FuncResultXd5da245f9ad145b2 decode(ProtoReader reader) throws IOException {
    FuncResultBuilder3 builder = new FuncResultBuilder3();
    long token = reader.beginMessage();
    // Fields may arrive in any order; a later tag 1 or 2 replaces the earlier message instead of
    // merging with it.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = FuncReturnBytes.ADAPTER.decode(reader); break;
        case 2: builder.err = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // No required-field check: an empty message decodes to a result whose ret, err and _molten_ctx
    // are all null.
    return new FuncResultXd5da245f9ad145b2(
            builder.ret,
            builder.err,
            builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public FuncResultXd5da245f9ad145b2 redact(FuncResultXd5da245f9ad145b2 value) {
    FuncResultBuilder3 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
