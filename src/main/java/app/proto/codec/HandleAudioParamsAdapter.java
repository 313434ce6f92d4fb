/*
 * Reads and writes HandleAudioParams in the protobuf wire format with Wire: a string handle under
 * tag 1, raw audio bytes under tag 2 and an optional context under tag 255. decode collects fields
 * in an AudioParamsBuilder and returns its build() result. encode and encodedSize visit the tags
 * in the same order and then add the unknown fields kept from decoding. The byte count from
 * encodedSize must match what encode writes.
 */
package app.proto.codec;

import axon.proto.HandleAudioParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for HandleAudioParams. Tag 1 is handle_id, tag 2 is audio_data and tag 255 is the optional
 * _molten_ctx.
 */
public final class HandleAudioParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    AudioParamsBuilder audioParamsBuilder = new AudioParamsBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      // -1 marks the end of the message. Otherwise fields are dispatched by tag in any order, and
      // a repeated tag replaces the earlier value.
      int tag = protoReader.nextTag();
      if (tag == -1) {
        protoReader.endMessage(token);
        return audioParamsBuilder.build();
      }
      if (tag != 1) {
        if (tag != 2) {
          if (tag != 255) {
            // Other tags are preserved with their wire encoding so that a decode followed by an
            // encode keeps them.
            FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
            audioParamsBuilder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
            continue;
          }
          audioParamsBuilder.context = ProtoAdapter.BYTES.decode(protoReader);
          continue;
        }
        // Tags 2 and 255 are both length-delimited bytes and are read by the same BYTES adapter
        // into separate builder fields.
        audioParamsBuilder.audioData = ProtoAdapter.BYTES.decode(protoReader);
        continue;
      }
      audioParamsBuilder.handleId = ProtoAdapter.STRING.decode(protoReader);
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
    HandleAudioParams audioParams = (HandleAudioParams)object;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, audioParams.handle_id);
    // A single BYTES adapter reference is used for both tag 2 and tag 255.
    ProtoAdapter<ByteString> protoAdapter = ProtoAdapter.BYTES;
    // audio_data is written with no null test, unlike the context just below, which is written
    // only when set.
    protoAdapter.encodeWithTag(protoWriter, 2, audioParams.audio_data);
    ByteString byteString = audioParams._molten_ctx;
    if (byteString != null)
      protoAdapter.encodeWithTag(protoWriter, 255, byteString);
    protoWriter.writeBytes(audioParams.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    HandleAudioParams audioParams = (HandleAudioParams)object;
    int handleIdSize = ProtoAdapter.STRING.encodedSizeWithTag(1, audioParams.handle_id);
    ProtoAdapter<ByteString> protoAdapter = ProtoAdapter.BYTES;
    int audioDataSize = protoAdapter.encodedSizeWithTag(2, audioParams.audio_data);
    ByteString byteString = audioParams._molten_ctx;
    // Worked size: handle "ab" costs 1 + 1 + 2 = 4 and 100 audio bytes cost 1 + 1 + 100 = 102, so
    // 106 before the context and unknown fields.
    int size = handleIdSize + audioDataSize;
    if (byteString != null)
      size += protoAdapter.encodedSizeWithTag(255, byteString);
    return size + audioParams.unknownFields().size();
  }

  public HandleAudioParamsAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    // Only the unknown fields are cleared; the handle, the audio bytes and the context survive
    // redaction.
    AudioParamsBuilder builder = ((HandleAudioParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
