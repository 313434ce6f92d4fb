/*
 * Encodes, decodes, sizes and redacts FuncReturnGatewayChat messages in the protobuf wire format.
 * decode() reads tags into a FuncReturnGatewayChatBuilder until the message ends, then requires
 * ret. encode() and encodedSize() walk the same two fields in the same order, followed by the raw
 * unknown-field bytes, so the size matches what encode writes.
 */
package app.proto.codec;

import axon.proto.FuncReturnGatewayChat;
import axon.proto.GetGatewayChatResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire adapter for FuncReturnGatewayChat. Field 1 holds the required ret and field 255 holds
 * the optional moltenCtx bytes.
 */
public final class FuncReturnX02654399ee764f24Adapter extends ProtoAdapter {
  @Override
  public final Object decode(final ProtoReader protoReader) throws IOException {
    FuncReturnGatewayChatBuilder builder = new FuncReturnGatewayChatBuilder();
    // The token from beginMessage must be passed back to endMessage once nextTag reports the end.
    long token = protoReader.beginMessage();
    while (true) {
      int i = protoReader.nextTag();
      // -1 marks the end of this message. ret must have arrived by then, so input without tag 1
      // throws naming ret.
      if (i == -1) {
        protoReader.endMessage(token);
        if (builder.ret != null) {
          return new FuncReturnGatewayChat(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(builder.ret, "ret");
      } 
      if (i == 1) {
        builder.ret = GetGatewayChatResponse.ADAPTER.decode(protoReader);
        continue;
      } 
      // Any tag other than 1 and 255 is read with its own wire encoding and kept as an unknown
      // field, so it survives a decode and encode round trip.
      if (i != 255) {
        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
        builder.addUnknownField(i, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
        continue;
      } 
      // A repeated tag 255, like a repeated tag 1, overwrites the earlier value, so the last one
      // read wins.
      builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
    } 
  }
  
  @Override
  public final void encode(final ProtoWriter protoWriter, final Object obj) throws IOException {
    FuncReturnGatewayChat funcReturnX02654399ee764f24 = (FuncReturnGatewayChat)obj;
    GetGatewayChatResponse.ADAPTER.encodeWithTag(protoWriter, 1, funcReturnX02654399ee764f24.ret);
    if (funcReturnX02654399ee764f24._molten_ctx != null)
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, funcReturnX02654399ee764f24._molten_ctx); 
    protoWriter.writeBytes(funcReturnX02654399ee764f24.unknownFields());
  }
  
  @Override
  public final int encodedSize(final Object obj) {
    FuncReturnGatewayChat funcReturnX02654399ee764f24 = (FuncReturnGatewayChat)obj;
    int i = GetGatewayChatResponse.ADAPTER.encodedSizeWithTag(1, funcReturnX02654399ee764f24.ret);
    int m = i;
    // Tag 255 needs a two-byte key, since (255 << 3) | 2 = 2042 is more than 127. A 4-byte
    // moltenCtx therefore adds 2 + 1 + 4 = 7 bytes.
    if (funcReturnX02654399ee764f24._molten_ctx != null)
      m = i + ProtoAdapter.BYTES.encodedSizeWithTag(255, funcReturnX02654399ee764f24._molten_ctx); 
    return funcReturnX02654399ee764f24.unknownFields().size() + m;
  }
  
  public FuncReturnX02654399ee764f24Adapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are dropped. ret and moltenCtx carry over into the builder unchanged,
    // and build() still requires ret.
    FuncReturnGatewayChatBuilder builder = ((FuncReturnGatewayChat) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
