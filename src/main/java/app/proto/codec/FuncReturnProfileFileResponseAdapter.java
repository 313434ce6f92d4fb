/*
 * Codec for FuncReturnX21df7cabbeede206, a message wrapping a required
 * UpdateAnyClawProfileFileResponse at tag 1 and optional bytes at tag 255. decode collects fields
 * into an UpdateAnyClawProfileFileReturnBuilder and hands the nested response to its own ADAPTER.
 * It checks for tag 1 only after the whole message is read. encode and encodedSize write and
 * measure the same two tags plus unknown fields, and redact clears this level's unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncReturnX21df7cabbeede206;
import axon.proto.UpdateAnyClawProfileFileResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnProfileFileResponseAdapter extends ProtoAdapter {
  public FuncReturnProfileFileResponseAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    UpdateAnyClawProfileFileReturnBuilder updateAnyClawProfileFileReturnBuilder =
        new UpdateAnyClawProfileFileReturnBuilder();
    // The token from beginMessage must go back to endMessage once nextTag returns -1.
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        break;
      } else if (nextTag == 1) {
        // If tag 1 occurs twice, the later nested response replaces the earlier one outright
        // instead of being merged with it.
        updateAnyClawProfileFileReturnBuilder.ret =
            UpdateAnyClawProfileFileResponse.ADAPTER.decode(protoReader);
      } else if (nextTag != 255) {
        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
        updateAnyClawProfileFileReturnBuilder.addUnknownField(
            nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        updateAnyClawProfileFileReturnBuilder.moltenCtx =
            ProtoAdapter.BYTES.decode(protoReader);
      }
    }
    protoReader.endMessage(token);
    UpdateAnyClawProfileFileResponse updateAnyClawProfileFileResponse =
        updateAnyClawProfileFileReturnBuilder.ret;
    // A message without tag 1 fails here, with the exception from Internal.missingRequiredFields
    // naming "ret", rather than producing a result with no response.
    if (updateAnyClawProfileFileResponse == null) {
      throw Internal.missingRequiredFields(updateAnyClawProfileFileResponse, "ret");
    }
    return new FuncReturnX21df7cabbeede206(
        updateAnyClawProfileFileReturnBuilder.ret,
        updateAnyClawProfileFileReturnBuilder.moltenCtx,
        updateAnyClawProfileFileReturnBuilder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FuncReturnX21df7cabbeede206 funcReturnX21df7cabbeede206 =
        (FuncReturnX21df7cabbeede206) obj;
    // The nested response is written length-delimited: a key byte, a varint length from its
    // adapter's encodedSize, and then its fields.
    UpdateAnyClawProfileFileResponse.ADAPTER.encodeWithTag(
        protoWriter, 1, funcReturnX21df7cabbeede206.ret);
    ByteString byteString = funcReturnX21df7cabbeede206._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    // Unknown bytes follow the known tags so a round trip keeps them.
    protoWriter.writeBytes(funcReturnX21df7cabbeede206.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    FuncReturnX21df7cabbeede206 funcReturnX21df7cabbeede206 =
        (FuncReturnX21df7cabbeede206) obj;
    // The nested size comes from the response's own adapter. A 20-byte response adds 22 here: 1
    // key byte, 1 length byte and the 20 bytes.
    int encodedSizeWithTag =
        UpdateAnyClawProfileFileResponse.ADAPTER.encodedSizeWithTag(
            1, funcReturnX21df7cabbeede206.ret);
    ByteString byteString = funcReturnX21df7cabbeede206._molten_ctx;
    // The 255 tag needs a 2-byte key, so a 1-byte _molten_ctx adds 4 bytes.
    return funcReturnX21df7cabbeede206.unknownFields().size()
        + encodedSizeWithTag
        + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  @Override
  public Object redact(Object value) {
    UpdateAnyClawProfileFileReturnBuilder builder = ((FuncReturnX21df7cabbeede206) value).newBuilder();
    // Only this message's unknown fields are cleared; the nested response in ret is copied as it
    // is.
    builder.clearUnknownFields();
    return builder.build();
  }
}
