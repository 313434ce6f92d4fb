/*
 * Reads and writes FuncReturnLongAlt in protobuf wire format for the Wire runtime, following the
 * same steps as the FuncReturnLong adapter. decode gathers the int64 on tag 1 and the byte payload
 * on tag 255 into a builder, refuses a message without tag 1, then constructs the value with any
 * unknown fields. encode and encodedSize cover the same fields under the same null check, so the
 * computed size matches the bytes written.
 */
package app.proto.codec;

import axon.proto.FuncReturnLongAlt;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncReturnLongAlt. Field 1 (ret) is required and bytes field 255 is optional.
 */
public final class FuncReturnLongBytesAdapter extends ProtoAdapter<FuncReturnLongAlt> {
  public FuncReturnLongBytesAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncReturnLongAlt decode(ProtoReader reader) throws IOException {
    FuncReturnLongBuilderAlt result = new FuncReturnLongBuilderAlt();

    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      // A repeated tag keeps its last value; unlisted tags are kept raw with their wire encoding.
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

    Long ret = result.ret;
    if (ret == null) {
      // This is thrown only after the full message has been read, so the reader has already moved
      // past this message's bytes.
      throw Internal.missingRequiredFields(result.ret, "ret");
    }
    // The constructor receives the ret checked above, so a decoded value never carries a null ret.
    FuncReturnLongAlt message = new FuncReturnLongAlt(result.ret, result.moltenCtx, result.buildUnknownFields());
    return message;
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnLongAlt value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);

    ByteString moltenCtx = value._molten_ctx;
    boolean hasMoltenCtx = moltenCtx != null;
    if (hasMoltenCtx) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }

    // Unknown fields are appended after tag 255.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnLongAlt value) {
    int retSize = ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret);

    int moltenCtxSize = 0;
    ByteString moltenCtx = value._molten_ctx;
    boolean noMoltenCtx = moltenCtx == null;
    if (!noMoltenCtx) {
      moltenCtxSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    }

    int fieldsSize = retSize + moltenCtxSize;
    // encodedSize counts unknown fields by their raw byte length, which is exactly what writeBytes
    // emits.
    int unknownFieldsSize = value.unknownFields().size();
    return fieldsSize + unknownFieldsSize;
  }

  @Override
  public FuncReturnLongAlt redact(FuncReturnLongAlt value) {
    FuncReturnLongBuilderAlt builder = value.newBuilder();
    // Only unknown fields are cleared; ret and the payload are copied unchanged.
    builder.clearUnknownFields();
    return builder.build();
  }
}
