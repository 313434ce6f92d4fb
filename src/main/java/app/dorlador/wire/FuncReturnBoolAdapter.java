/*
 * Serializes FuncReturnBool to and from protobuf: a required boolean ret at tag 1 plus an optional
 * moltenCtx at tag 255. decode gathers fields in a FuncReturnBoolBuilder, stores unknown tags for
 * re-encoding, checks ret and constructs the message directly. encode, encodedSize and redact all
 * start from a finished message.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import nortavan.proto.FuncReturnBool;

public final class FuncReturnBoolAdapter extends ProtoAdapter<FuncReturnBool> {
  public FuncReturnBoolAdapter(FieldEncoding fieldEncoding,
      Class<FuncReturnBool> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncReturnBool decode(ProtoReader reader) throws IOException {
    FuncReturnBoolBuilder builder = new FuncReturnBoolBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // A false value still sets ret, so only an absent tag 1 leaves it null.
        case 1: builder.ret = ProtoAdapter.BOOL.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The builder's required check is repeated here because the constructor is called directly
    // rather than through build.
    if (builder.ret == null) {
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    return new FuncReturnBool(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnBool value) throws IOException {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnBool value) {
    int size = 0;
    // The bool field costs two bytes: one key byte for tag 1 and one varint byte.
    size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.ret);
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public FuncReturnBool redact(FuncReturnBool value) {
    FuncReturnBoolBuilder builder = value.newBuilder();
    // Clearing unknown fields is the whole redaction; ret and moltenCtx survive.
    builder.clearUnknownFields();
    return builder.build();
  }
}
