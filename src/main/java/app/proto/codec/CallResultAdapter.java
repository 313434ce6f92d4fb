/*
 * Converts CodeMsgParams to and from protobuf wire bytes. decode walks the tags of one message
 * into a CodeMsgBuilder and finishes with its build(). encode writes tag 1 as int64, tag 2 as a
 * string and tag 255 as optional context bytes, then appends any retained unknown fields.
 * encodedSize must report exactly the byte count that encode writes.
 */
package app.proto.codec;

import axon.proto.CodeMsgParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class CallResultAdapter extends ProtoAdapter {
  public CallResultAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader protoReader) throws IOException {
    CodeMsgBuilder builder = new CodeMsgBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // nextTag returns -1 once the message opened by beginMessage is used up, and endMessage then
      // needs the token that beginMessage returned.
      if (nextTag == -1) {
        break;
      }
      // The nested ifs act as a switch on the tag, with tags 1, 2 and 255 known and everything
      // else falling to the innermost branch.
      if (nextTag != 1) {
        if (nextTag != 2) {
          if (nextTag != 255) {
            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            // A tag this adapter does not know is decoded raw, using the wire type peeked from the
            // stream, and stored on the builder so that encode can write it back unchanged.
            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          } else {
            builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
          }
        } else {
          builder.msg = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        // If tag 1 appears more than once, each later value overwrites the earlier one, so the
        // last occurrence wins.
        builder.code = ProtoAdapter.INT64.decode(protoReader);
      }
    }
    protoReader.endMessage(beginMessage);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    CodeMsgParams funcParamsX6a748ce8194da8c8 = (CodeMsgParams) obj;
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, funcParamsX6a748ce8194da8c8.code);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, funcParamsX6a748ce8194da8c8.msg);
    ByteString byteString = funcParamsX6a748ce8194da8c8._molten_ctx;
    // Context is written only when present, so a message without it holds just tags 1 and 2 plus
    // unknown fields.
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(funcParamsX6a748ce8194da8c8.unknownFields());
  }

  @Override
  public int encodedSize(Object obj) {
    CodeMsgParams funcParamsX6a748ce8194da8c8 = (CodeMsgParams) obj;
    // The terms are summed in a different order than encode writes them, which is harmless because
    // only the total matters. For example, a code of 200 costs 1 key byte plus 2 varint bytes,
    // which is 3.
    int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(2, funcParamsX6a748ce8194da8c8.msg) + ProtoAdapter.INT64.encodedSizeWithTag(1, funcParamsX6a748ce8194da8c8.code) + 0;
    ByteString byteString = funcParamsX6a748ce8194da8c8._molten_ctx;
    // Tag 255 needs a two-byte key: (255 << 3) | 2 = 2042, which is above 127. A 10-byte context
    // therefore adds 2 + 1 + 10 = 13 bytes.
    return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcParamsX6a748ce8194da8c8.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    // redact copies the message into a builder and removes only the unknown fields, keeping code,
    // msg and the context bytes.
    CodeMsgBuilder builder = ((CodeMsgParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
