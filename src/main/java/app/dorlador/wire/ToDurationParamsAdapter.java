/*
 * Carries the to_duration argument between objects and Wire bytes. decode buffers fields in a
 * ToDurationParamsBuilder, requires to_duration after endMessage, and builds the result itself.
 * encode and encodedSize cover field 1, then field 255 when it is set, then the unknown fields.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import nortavan.proto.FuncParamsX20ec1c846f59d02f;

import okio.ByteString;

/**
 * Wire codec for FuncParamsX20ec1c846f59d02f. Field 1 is a double and field 255 holds optional context bytes.
 */
public final class ToDurationParamsAdapter extends ProtoAdapter {
  public ToDurationParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    ToDurationParamsBuilder builder = new ToDurationParamsBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        break;
      }
      if(tag == 1) {
        // DOUBLE is fixed64 on the wire: eight little-endian bytes, with no varint shortening for
        // small values.
        builder.to_duration = ProtoAdapter.DOUBLE.decode(protoReader);
      }
      else if(tag == 0xFF) {
        builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
      }
      else {
        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
      }
    }
    protoReader.endMessage(token);
    Double toDuration = builder.to_duration;
    if(toDuration == null) {
      // Values such as 0.0 or NaN pass this check; only an absent field fails.
      throw Internal.missingRequiredFields(toDuration, "to_duration");
    }
    return new FuncParamsX20ec1c846f59d02f(builder.to_duration, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
    FuncParamsX20ec1c846f59d02f params = (FuncParamsX20ec1c846f59d02f) value;
    ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 1, params.to_duration);
    ByteString moltenCtx = params._molten_ctx;
    if(moltenCtx != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 0xFF, moltenCtx);
    }
    protoWriter.writeBytes(params.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncParamsX20ec1c846f59d02f params = (FuncParamsX20ec1c846f59d02f) value;
    // Field 1 always costs 9 bytes, a one-byte key (1 << 3) | 1 = 9 plus 8 value bytes, so 2.5 and
    // 0.0 have the same size.
    int size = params.unknownFields().size() + ProtoAdapter.DOUBLE.encodedSizeWithTag(1, params.to_duration);
    ByteString moltenCtx = params._molten_ctx;
    if(moltenCtx != null) {
      // A 3-byte context adds 2 + 1 + 3 = 6 bytes, for a total of 15 when there are no unknown
      // fields.
      size += ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx);
    }
    return size;
  }

  @Override
  public Object redact(Object value) {
    ToDurationParamsBuilder builder = ((FuncParamsX20ec1c846f59d02f) value).newBuilder();
    // The result keeps to_duration and the context, and build() repeats the required check.
    builder.clearUnknownFields();
    return builder.build();
  }
}
