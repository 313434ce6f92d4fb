/*
 * Reads and writes FuncResultWithRetErr in protobuf wire format, with field 1 for ret, field 2 for
 * err and field 255 for moltenCtx bytes. decode fills a ReturnResultDirectBuilder tag by tag and
 * then constructs the message from it directly; encode writes each present field followed by the
 * preserved unknown fields, and encodedSize must total exactly the bytes encode writes. Neither
 * ret nor err is required, so both may be absent.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultWithRetErr;
import axon.proto.FuncReturnX1fe3f9927914b260;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultAdapter9 extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ReturnResultDirectBuilder builder = new ReturnResultDirectBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      // nextTag returns -1 once this message's bytes are used up; only then may endMessage be
      // called with the token from beginMessage.
      if (tag == -1) {
        break;
      }
      if (tag == 1) {
        builder.ret = FuncReturnX1fe3f9927914b260.ADAPTER.decode(reader);
      } else if (tag == 2) {
        builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
      } else if (tag != 255) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      } else {
        builder.moltenCtx = BYTES.decode(reader);
      }
    }
    reader.endMessage(token);
    return new FuncResultWithRetErr(builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object obj) throws IOException {
    FuncResultWithRetErr result = (FuncResultWithRetErr) obj;
    FuncReturnX1fe3f9927914b260 ret = result.ret;
    if (ret != null) {
      FuncReturnX1fe3f9927914b260.ADAPTER.encodeWithTag(writer, 1, ret);
    }
    FuncErrorXeced0ab617acf7e1 err = result.err;
    if (err != null) {
      FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, err);
    }
    ByteString byteString = result._molten_ctx;
    if (byteString != null) {
      BYTES.encodeWithTag(writer, 255, byteString);
    }
    writer.writeBytes(result.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    FuncResultWithRetErr result = (FuncResultWithRetErr) obj;
    FuncReturnX1fe3f9927914b260 ret = result.ret;
    int i = 0;
    // Each absent field adds 0; e.g. with no ret or err and a 5-byte moltenCtx, the total is 2 key
    // bytes (field 255 needs a two-byte varint key) + 1 length byte + 5 = 8, plus any
    // unknown-field bytes.
    int encodedSizeWithTag = (ret != null ? FuncReturnX1fe3f9927914b260.ADAPTER.encodedSizeWithTag(1, ret) : 0);
    FuncErrorXeced0ab617acf7e1 err = result.err;
    int encodedSizeWithTag2 = encodedSizeWithTag + (err != null ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, err) : 0);
    ByteString byteString = result._molten_ctx;
    if (byteString != null) {
      i = BYTES.encodedSizeWithTag(255, byteString);
    }
    return encodedSizeWithTag2 + i + result.unknownFields().size();
  }

  public FuncResultAdapter9(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    ReturnResultDirectBuilder builder = ((FuncResultWithRetErr) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
