/*
 * Converts BytesReturn messages to and from protobuf wire bytes using the Wire runtime. decode
 * fills a BytesReturnBuilder, checks that ret arrived, and builds the message itself. encode and
 * encodedSize visit the same fields, so the reported size matches what is written. Any field other
 * than 1 and 255 survives as an unknown field.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import nortavan.proto.BytesReturn;

import okio.ByteString;

public final class BytesReturnAdapter extends ProtoAdapter {
  public BytesReturnAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    BytesReturnBuilder builder = new BytesReturnBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        break;
      }
      // If field 1 or 255 appears more than once, each occurrence overwrites the earlier value, so
      // the last one wins.
      if(tag == 1) {
        builder.ret = ProtoAdapter.BYTES.decode(protoReader);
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
    ByteString ret = builder.ret;
    // This check runs after endMessage, so ret may appear anywhere in the message.
    if(ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new BytesReturn(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
    BytesReturn result = (BytesReturn) value;
    ProtoAdapter.BYTES.encodeWithTag(protoWriter, 1, result.ret);
    ByteString moltenCtx = result._molten_ctx;
    if(moltenCtx != null) {
      // The key for field 255 is (255 << 3) | 2 = 2042, which takes two varint bytes, so a 10-byte
      // context costs 2 + 1 + 10 = 13 bytes.
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 0xFF, moltenCtx);
    }
    protoWriter.writeBytes(result.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    BytesReturn result = (BytesReturn) value;
    int size = result.unknownFields().size() + ProtoAdapter.BYTES.encodedSizeWithTag(1, result.ret);
    ByteString moltenCtx = result._molten_ctx;
    if(moltenCtx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx);
    }
    return size;
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are dropped; ret and the context stay.
    BytesReturnBuilder builder = ((BytesReturn) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
