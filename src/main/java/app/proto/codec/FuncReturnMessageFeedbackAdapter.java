/*
 * Encodes and decodes MessageFeedbackFuncReturn with Wire: a required nested
 * MessageFeedbackResponse ret on tag 1 and optional bytes _molten_ctx on tag 255, plus retained
 * unknown fields. encodedSize and encode list the fields in the same order and under the same
 * conditions, keeping a precomputed length prefix consistent with the bytes written. decode fills
 * MessageFeedbackReturnBuilder and refuses input lacking ret.
 */
package app.proto.codec;

import axon.proto.MessageFeedbackFuncReturn;
import axon.proto.MessageFeedbackResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnMessageFeedbackAdapter extends ProtoAdapter<MessageFeedbackFuncReturn> {
  public FuncReturnMessageFeedbackAdapter(FieldEncoding fieldEncoding, Class<MessageFeedbackFuncReturn> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(MessageFeedbackFuncReturn value) {
    int size = 0;
    size += MessageFeedbackResponse.ADAPTER.encodedSizeWithTag(1, value.ret);
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, MessageFeedbackFuncReturn value) throws IOException {
    MessageFeedbackResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    // Unknown fields captured by decode are written last, after the known tags, so a
    // decode-then-encode round trip keeps them.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public MessageFeedbackFuncReturn decode(ProtoReader reader) throws IOException {
    MessageFeedbackReturnBuilder _b = new MessageFeedbackReturnBuilder();
    long _token = reader.beginMessage();
    for (int _f; (_f = reader.nextTag()) != -1;) {
      switch (_f) {
        case 1: _b.ret = MessageFeedbackResponse.ADAPTER.decode(reader); break;
        case 255: _b.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding _fe = reader.peekFieldEncoding();
          _b.addUnknownField(_f, _fe, _fe.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(_token);
    // If tag 1 appears more than once, the last decoded response is kept; if it never appears,
    // this throws.
    if (_b.ret == null) throw Internal.missingRequiredFields(_b.ret, "ret");
    return new MessageFeedbackFuncReturn(_b.ret, _b.moltenCtx, _b.buildUnknownFields());
  }

  @Override
  public MessageFeedbackFuncReturn redact(MessageFeedbackFuncReturn value) {
    MessageFeedbackReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
