/*
 * Serialises FuncReturnAudioRecordConfig, delegating the nested ret value to
 * AudioRecordConfig.ADAPTER and handling the context bytes and unknown fields itself. decode
 * gathers values in an AudioRecordConfigReturnBuilder and checks ret only once the reader signals
 * the end of the message. It builds the result through the message constructor rather than the
 * builder. encode emits tag 1, then tag 255 when present, then the saved unknown bytes, and
 * encodedSize sums the same parts.
 */
package app.proto.codec;

import axon.proto.AudioRecordConfig;
import axon.proto.FuncReturnAudioRecordConfig;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Adapter for FuncReturnAudioRecordConfig. The nested AudioRecordConfig ret at tag 1 is required,
 * _molten_ctx at tag 255 is optional, and unknown tags are preserved.
 */
public final class FuncReturnAudioRecordConfigAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    AudioRecordConfigReturnBuilder builder = new AudioRecordConfigReturnBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        protoReader.endMessage(token);
        AudioRecordConfig audioRecordConfig = builder.ret;
        // A message missing tag 1 fails here, whatever other tags it carried.
        if (audioRecordConfig == null) {
          throw Internal.missingRequiredFields(audioRecordConfig, "ret");
        }
        return new FuncReturnAudioRecordConfig(builder.ret, builder.ctx, builder.buildUnknownFields());
      }
      if (tag != 1) {
        if (tag != 255) {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          Object object = fieldEncoding.rawProtoAdapter().decode(protoReader);
          builder.addUnknownField(tag, fieldEncoding, object);
          continue;
        }
        builder.ctx = ProtoAdapter.BYTES.decode(protoReader);
        continue;
      }
      // If tag 1 appears more than once, the last decoded config replaces the earlier ones rather
      // than being merged with them.
      builder.ret = AudioRecordConfig.ADAPTER.decode(protoReader);
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
    FuncReturnAudioRecordConfig message = (FuncReturnAudioRecordConfig)object;
    AudioRecordConfig.ADAPTER.encodeWithTag(protoWriter, 1, message.ret);
    if (message._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, message._molten_ctx);
    }
    protoWriter.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    FuncReturnAudioRecordConfig message = (FuncReturnAudioRecordConfig)object;
    // The nested size comes from AudioRecordConfig.ADAPTER and includes its own length prefix, so
    // any change to that adapter's sizing also changes this total.
    int size = AudioRecordConfig.ADAPTER.encodedSizeWithTag(1, message.ret) + (message._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, message._molten_ctx) : 0);
    return size + message.unknownFields().size();
  }

  public FuncReturnAudioRecordConfigAdapter(FieldEncoding fieldEncoding, Class clazz) {
    super(fieldEncoding, clazz);
  }

  @Override
  public Object redact(Object value) {
    // Redaction clears unknown fields only; ret is kept as it is and is not passed through the
    // nested adapter's redact.
    AudioRecordConfigReturnBuilder builder = ((FuncReturnAudioRecordConfig) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
