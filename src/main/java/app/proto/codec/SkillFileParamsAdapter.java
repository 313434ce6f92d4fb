/*
 * Reads and writes RunFuncParams in protobuf form. decode loops over the tags, storing skill id,
 * file path, user id, callback and context bytes on a RunParamsBuilder and saving anything else
 * raw, then leaves the final assembly to the builder's build(). encode emits the fields in tag
 * order followed by the saved unknown bytes, and encodedSize has to total exactly what encode
 * writes. redact drops unknown fields by way of a fresh builder.
 */
package app.proto.codec;

import axon.proto.RunFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire codec for RunFuncParams. Tags are skill_id 1, file_path 2, user_id 3 and
 * callback 4, with optional context bytes at tag 255.
 */
public final class SkillFileParamsAdapter extends ProtoAdapter {
  public SkillFileParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    RunParamsBuilder runParamsBuilder = new RunParamsBuilder();
    // beginMessage and the matching endMessage bound this message within the reader, so decoding
    // can run on a nested field without reading past its end.
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 2) {
            if (nextTag != 3) {
              if (nextTag != 4) {
                if (nextTag != 255) {
                  FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                  // Unknown tags keep their wire encoding, so the raw value can be emitted again
                  // unchanged when the message is re-encoded.
                  runParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                  runParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                }
              } else {
                runParamsBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
              }
            } else {
              runParamsBuilder.userId = ProtoAdapter.STRING.decode(protoReader);
            }
          } else {
            runParamsBuilder.filePath = ProtoAdapter.STRING.decode(protoReader);
          }
        } else {
          runParamsBuilder.skillId = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        protoReader.endMessage(beginMessage);
        return runParamsBuilder.build();
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    RunFuncParams funcParamsXc45f5c54e73384ab = (RunFuncParams) obj;
    ProtoAdapter protoAdapter = ProtoAdapter.STRING;
    protoAdapter.encodeWithTag(protoWriter, 1, funcParamsXc45f5c54e73384ab.skill_id);
    protoAdapter.encodeWithTag(protoWriter, 2, funcParamsXc45f5c54e73384ab.file_path);
    protoAdapter.encodeWithTag(protoWriter, 3, funcParamsXc45f5c54e73384ab.user_id);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 4, funcParamsXc45f5c54e73384ab.callback);
    ByteString byteString = funcParamsXc45f5c54e73384ab._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    // Unknown fields go out last, after tags 1 to 4 and 255, so a round trip keeps their bytes but
    // not necessarily their original position among the known fields.
    protoWriter.writeBytes(funcParamsXc45f5c54e73384ab.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    RunFuncParams funcParamsXc45f5c54e73384ab = (RunFuncParams) obj;
    ProtoAdapter protoAdapter = ProtoAdapter.STRING;
    // Each of tags 1 to 4 has a one-byte key; a skill_id of 5 bytes, for example, costs 1 key
    // byte, 1 length byte and 5 content bytes, 7 in all.
    int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, funcParamsXc45f5c54e73384ab.skill_id) + protoAdapter.encodedSizeWithTag(2, funcParamsXc45f5c54e73384ab.file_path) + protoAdapter.encodedSizeWithTag(3, funcParamsXc45f5c54e73384ab.user_id) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(4, funcParamsXc45f5c54e73384ab.callback);
    ByteString byteString = funcParamsXc45f5c54e73384ab._molten_ctx;
    return funcParamsXc45f5c54e73384ab.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  @Override
  public Object redact(Object value) {
    RunParamsBuilder builder = ((RunFuncParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
