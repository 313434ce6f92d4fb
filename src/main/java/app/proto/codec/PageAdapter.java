/*
 * Converts FuncParamsXd254782aabe718e6 to and from protobuf wire bytes. Tags 1, 2 and 3 are
 * strings held as page_id, page_token and page_url. Tag 255 is optional context bytes, and other
 * tags are retained as unknown fields. decode fills a PageBuilder and returns its build(). encode
 * writes the fields in tag order and then the unknown bytes, and encodedSize must count exactly
 * those bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsXd254782aabe718e6;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class PageAdapter extends ProtoAdapter {
  public PageAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader protoReader) throws IOException {
    PageBuilder builder = new PageBuilder();
    long beginMessage = protoReader.beginMessage();
    // Each pass consumes one field until nextTag returns -1 at the end of the message opened by
    // beginMessage.
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        break;
      }
      // The nested ifs select among tags 1, 2, 3 and 255. A tag that repeats overwrites the
      // earlier value.
      if (nextTag != 1) {
        if (nextTag != 2) {
          if (nextTag != 3) {
            if (nextTag != 255) {
              FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
              // Unknown tags are decoded with the peeked wire type and stored raw, so they survive
              // a decode–encode round trip.
              builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
              builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
            }
          } else {
            builder.page_url = ProtoAdapter.STRING.decode(protoReader);
          }
        } else {
          builder.page_token = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        builder.page_id = ProtoAdapter.STRING.decode(protoReader);
      }
    }
    // endMessage must receive the token from beginMessage to close this message's bounds before
    // build runs.
    protoReader.endMessage(beginMessage);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FuncParamsXd254782aabe718e6 funcParamsXd254782aabe718e6 = (FuncParamsXd254782aabe718e6) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsXd254782aabe718e6.page_id);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, funcParamsXd254782aabe718e6.page_token);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, funcParamsXd254782aabe718e6.page_url);
    ByteString byteString = funcParamsXd254782aabe718e6._molten_ctx;
    // The context bytes are written only when set. The tag-255 key takes 2 bytes, since (255 << 3)
    // | 2 = 2042.
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    // Unknown fields go last and are counted by unknownFields().size() in encodedSize.
    protoWriter.writeBytes(funcParamsXd254782aabe718e6.unknownFields());
  }

  @Override
  public int encodedSize(Object obj) {
    FuncParamsXd254782aabe718e6 funcParamsXd254782aabe718e6 = (FuncParamsXd254782aabe718e6) obj;
    // The sum order differs from encode, which is harmless. For example, page_id "abc" costs 1 key
    // byte, 1 length byte and 3 data bytes, which is 5.
    int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(2, funcParamsXd254782aabe718e6.page_token) + ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsXd254782aabe718e6.page_id) + 0 + ProtoAdapter.STRING.encodedSizeWithTag(3, funcParamsXd254782aabe718e6.page_url);
    ByteString byteString = funcParamsXd254782aabe718e6._molten_ctx;
    return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcParamsXd254782aabe718e6.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    // redact clears only this message's unknown fields and keeps all three strings and the
    // context.
    PageBuilder builder = ((FuncParamsXd254782aabe718e6) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
