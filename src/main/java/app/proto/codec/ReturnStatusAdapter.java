/*
 * Maps FuncParamsCodeMsg to and from protobuf bytes, with an int32 code at tag 1, a message string
 * at tag 2 and optional context at tag 255. decode reads them into a CodeMsgParamsBuilder and
 * leaves any validation to its build(). encode always writes the code and message, writes context
 * only when present, and then writes the preserved unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsCodeMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ReturnStatusAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    CodeMsgParamsBuilder builder = new CodeMsgParamsBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
      case 1:
        builder.code = ProtoAdapter.INT32.decode(reader);
        break;
      case 2:
        builder.msg = ProtoAdapter.STRING.decode(reader);
        break;
      case 255:
        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
        break;
      // An unrecognized tag is stored with its wire type, so encode can append it unchanged.
      default:
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
        break;
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter writer, Object _value) throws IOException {
    FuncParamsCodeMsg value = (FuncParamsCodeMsg) _value;
    // Code and msg are passed to encodeWithTag without the null check that context gets.
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg);
    ByteString moltenCtx = value._molten_ctx;
    if (moltenCtx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object _value) {
    FuncParamsCodeMsg value = (FuncParamsCodeMsg) _value;
    // Sizes follow the varint rules. A code of 0 costs 2 bytes, one for the key and one for the
    // value. A negative code such as -1 costs 11 bytes, because int32 negatives are sign-extended
    // to ten varint bytes.
    int size = ProtoAdapter.INT32.encodedSizeWithTag(1, value.code);
    size = size + ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg);
    ByteString moltenCtx = value._molten_ctx;
    if (moltenCtx != null) {
      size = size + ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx);
    }
    size = size + value.unknownFields().size();
    return size;
  }

  public ReturnStatusAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    CodeMsgParamsBuilder builder = ((FuncParamsCodeMsg) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
