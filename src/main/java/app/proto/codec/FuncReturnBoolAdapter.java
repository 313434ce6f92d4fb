/*
 * Converts FuncReturnBoolAlt, a boolean result on tag 1 plus an opaque byte payload on tag 255, to
 * and from protobuf wire format for the Wire runtime. decode collects both values into a builder
 * and constructs the message directly from them with the gathered unknown fields. encode and
 * encodedSize each skip a field whose value is null, so the size always matches what is written.
 */
package app.proto.codec;

import axon.proto.FuncReturnBoolAlt;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncReturnBoolAlt. Field 1 is an optional BOOL and field 255 holds optional bytes.
 * Unlike the Long adapters, decode does not fail when tag 1 is absent.
 */
public final class FuncReturnBoolAdapter extends ProtoAdapter<FuncReturnBoolAlt> {
  public FuncReturnBoolAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncReturnBoolAlt decode(ProtoReader reader) throws IOException {
    FuncReturnBoolBuilder result = new FuncReturnBoolBuilder();

    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1:
          result.ok = ProtoAdapter.BOOL.decode(reader);
          break;
        // Tag 255 is read as raw bytes and is not interpreted here.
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

    // Both values may still be null at this point; a null boolean or payload is later skipped by
    // encode.
    FuncReturnBoolAlt message = new FuncReturnBoolAlt(result.ok, result.moltenCtx, result.buildUnknownFields());
    return message;
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnBoolAlt value) throws IOException {
    Boolean ret = value.ret;
    boolean hasRet = ret != null;
    if (hasRet) {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.ret);
    }

    ByteString moltenCtx = value._molten_ctx;
    boolean hasMoltenCtx = moltenCtx != null;
    // Tag 255 needs a two-byte key ((255 << 3) | 2 = 2042), so a 3-byte payload costs 2 key bytes,
    // 1 length byte and 3 data bytes, 6 in all.
    if (hasMoltenCtx) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }

    // Unknown fields follow the known ones.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnBoolAlt value) {
    int retSize = 0;
    Boolean ret = value.ret;
    boolean noRet = ret == null;
    if (!noRet) {
      // A present boolean costs 2 bytes, a one-byte key for tag 1 and a one-byte varint.
      retSize = ProtoAdapter.BOOL.encodedSizeWithTag(1, value.ret);
    }

    int moltenCtxSize = 0;
    ByteString moltenCtx = value._molten_ctx;
    boolean noMoltenCtx = moltenCtx == null;
    if (!noMoltenCtx) {
      moltenCtxSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    }

    int fieldsSize = retSize + moltenCtxSize;
    int unknownFieldsSize = value.unknownFields().size();
    return fieldsSize + unknownFieldsSize;
  }

  @Override
  public FuncReturnBoolAlt redact(FuncReturnBoolAlt value) {
    // The result and the payload are copied unchanged; only unknown fields are removed.
    FuncReturnBoolBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
