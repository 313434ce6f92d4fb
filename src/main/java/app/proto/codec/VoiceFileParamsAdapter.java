/*
 * Converts VoiceFileParams to and from protobuf bytes. It holds a path string at tag 1, a nested
 * MoltenFfiInstanceMsg at tag 2 and optional bytes at tag 255. decode reads tags until the reader
 * returns -1 and fills a VoiceFileParamsBuilder. Other tags are kept as unknown fields. encode
 * writes the known fields, then tag 255 only when set, then the unknown bytes. encodedSize must
 * mirror that, including the null check.
 */
package app.proto.codec;

import axon.proto.VoiceFileParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for VoiceFileParams: voice file path string at tag 1, nested
 * MoltenFfiInstanceMsg callback at tag 2, optional bytes at tag 255.
 */
public final class VoiceFileParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    VoiceFileParamsBuilder builder = new VoiceFileParamsBuilder();
    long pos = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(pos);
        return builder.build();
      } else if (nextTag != 1) {
        if (nextTag == 2) {
          // The nested message is decoded by its own adapter. A later tag 2 replaces the earlier
          // callback.
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
        } else if (nextTag != 255) {
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          // The peeked encoding picks a raw adapter that reads just this field, so unknown tags
          // keep the reader aligned.
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        } else {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
        }
      } else {
        builder.voiceFilePath = ProtoAdapter.STRING.decode(protoReader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    VoiceFileParams voiceFileParams = (VoiceFileParams) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, voiceFileParams.voice_file_path);
    // The callback is written through its adapter with tag 2. Its size comes from the same adapter
    // in encodedSize.
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, voiceFileParams.callback);
    ByteString byteString = voiceFileParams._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(voiceFileParams.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    VoiceFileParams voiceFileParams = (VoiceFileParams) obj;
    int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, voiceFileParams.callback) + ProtoAdapter.STRING.encodedSizeWithTag(1, voiceFileParams.voice_file_path);
    ByteString byteString = voiceFileParams._molten_ctx;
    // A 5-byte _molten_ctx adds 2 key bytes, 1 length byte and 5 payload bytes, for 8 in total.
    return voiceFileParams.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  public VoiceFileParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are cleared. The callback and tag 255 are carried over as they are.
    VoiceFileParamsBuilder builder = ((VoiceFileParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
