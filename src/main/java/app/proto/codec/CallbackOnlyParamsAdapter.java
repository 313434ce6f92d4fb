/*
 * Translates CallbackOnlyParams to and from the protobuf wire format. decode reads tagged fields
 * into a builder, encode writes them back, and encodedSize predicts the byte count that encode
 * produces. Fields whose tags are not recognised survive a decode as unknown fields and are
 * appended after the known ones on encode. redact returns a copy without those unknown fields.
 */
package app.proto.codec;

import axon.proto.CallbackOnlyParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire codec for CallbackOnlyParams: a required callback at tag 1 and optional context
 * bytes at tag 255.
 */
public final class CallbackOnlyParamsAdapter extends ProtoAdapter {
  public CallbackOnlyParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    CallbackOnlyParamsBuilder callbackOnlyParamsBuilder = new CallbackOnlyParamsBuilder();
    // The token from beginMessage is handed to endMessage once nextTag reports -1 at the end of
    // this message, so the reader returns to the enclosing scope.
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        break;
      }
      if (nextTag == 1) {
        callbackOnlyParamsBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
      } else if (nextTag != 255) {
        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
        callbackOnlyParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        callbackOnlyParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
      }
    }
    protoReader.endMessage(beginMessage);
    MoltenFfiInstanceMsg moltenFfiInstanceMsg = callbackOnlyParamsBuilder.callback;
    // The message is constructed here directly rather than through a builder's build, with the
    // same rule: input without a callback yields an error, not a message.
    if (moltenFfiInstanceMsg != null) {
      return new CallbackOnlyParams(callbackOnlyParamsBuilder.callback, callbackOnlyParamsBuilder.moltenCtx, callbackOnlyParamsBuilder.buildUnknownFields());
    }
    throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    CallbackOnlyParams funcParamsXd7f633fd90f80f19 = (CallbackOnlyParams) obj;
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, funcParamsXd7f633fd90f80f19.callback);
    ByteString byteString = funcParamsXd7f633fd90f80f19._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(funcParamsXd7f633fd90f80f19.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    CallbackOnlyParams funcParamsXd7f633fd90f80f19 = (CallbackOnlyParams) obj;
    int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, funcParamsXd7f633fd90f80f19.callback);
    ByteString byteString = funcParamsXd7f633fd90f80f19._molten_ctx;
    return funcParamsXd7f633fd90f80f19.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  @Override
  public Object redact(Object value) {
    CallbackBuilder2 builder = ((CallbackOnlyParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
