/*
 * Converts FuncReturnLong, an int64 result on tag 1 plus an optional opaque byte payload on tag
 * 255, to and from protobuf wire format for the Wire runtime. decode reads both values and rejects
 * a message that never carried tag 1 before constructing the value with its unknown fields. encode
 * and encodedSize always handle tag 1 and include tag 255 only when it is non-null.
 */
package app.proto.codec;

import axon.proto.FuncReturnLong;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

import codec.FuncReturnLongBuilder;
public final class FuncReturnLongAdapter4 extends ProtoAdapter<FuncReturnLong> {
  public FuncReturnLongAdapter4(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncReturnLong decode(ProtoReader reader) throws IOException {
    FuncReturnLongBuilder result = new FuncReturnLongBuilder();

    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1:
          result.ret = ProtoAdapter.INT64.decode(reader);
          break;
        case 255:
          result.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default:
          FieldEncoding encoding = reader.peekFieldEncoding();
          result.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          break;
      }
    }
    reader.endMessage(token);

    // The required check runs only after endMessage, so the whole message has been consumed first;
    // if tag 1 appeared more than once, the last value is the one checked.
    Long ret = result.ret;
    if (ret == null) {
      // Internal.missingRequiredFields builds an exception that names ret, and the throw makes
      // decode fail instead of returning a partial message.
      throw Internal.missingRequiredFields(result.ret, "ret");
    }
    FuncReturnLong message = new FuncReturnLong(result.ret, result.moltenCtx, result.buildUnknownFields());
    return message;
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnLong value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);

    ByteString moltenCtx = value._molten_ctx;
    boolean hasMoltenCtx = moltenCtx != null;
    if (hasMoltenCtx) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }

    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnLong value) {
    // An INT64 of 300 takes a 2-byte varint, so with the 1-byte key this is 3 bytes; any negative
    // value takes 10 bytes, 11 in total.
    int retSize = ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret);

    int moltenCtxSize = 0;
    ByteString moltenCtx = value._molten_ctx;
    boolean noMoltenCtx = moltenCtx == null;
    if (!noMoltenCtx) {
      moltenCtxSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    }

    int fieldsSize = retSize + moltenCtxSize;
    // Unknown bytes are counted at their raw length.
    int unknownFieldsSize = value.unknownFields().size();
    return fieldsSize + unknownFieldsSize;
  }

  @Override
  public FuncReturnLong redact(FuncReturnLong value) {
    FuncReturnLongBuilder builder = value.newBuilder();
    // The ret value and the payload are kept; only unknown fields are dropped.
    builder.clearUnknownFields();
    return builder.build();
  }
}
