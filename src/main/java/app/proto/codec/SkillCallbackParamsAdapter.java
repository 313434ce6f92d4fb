/*
 * Converts FuncParamsXcc799af58e30c482 between objects and protobuf bytes, with the skill id at
 * tag 1, the callback at tag 2 and optional context bytes at tag 255. decode fills a
 * CallbackParamsBuilder5 field by field and leaves assembly and any checks to its build(). encode
 * writes the known fields followed by preserved unknown ones, and encodedSize mirrors encode byte
 * for byte. redact rebuilds the value with unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.FuncParamsXcc799af58e30c482;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class SkillCallbackParamsAdapter extends ProtoAdapter {
  public SkillCallbackParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    CallbackParamsBuilder5 skillCallbackParamsBuilder = new CallbackParamsBuilder5();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // The nested ifs act as a switch on the tag; -1 from nextTag marks the end of this message
      // and is the only way out of the loop.
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 2) {
            if (nextTag != 255) {
              FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
              skillCallbackParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
              skillCallbackParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
            }
          } else {
            skillCallbackParamsBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
          }
        } else {
          skillCallbackParamsBuilder.skillId = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        protoReader.endMessage(beginMessage);
        return skillCallbackParamsBuilder.build();
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FuncParamsXcc799af58e30c482 funcParamsXcc799af58e30c482 = (FuncParamsXcc799af58e30c482) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsXcc799af58e30c482.skill_id);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, funcParamsXcc799af58e30c482.callback);
    // Context bytes are written only when present, so a message without them spends nothing on tag
    // 255.
    ByteString byteString = funcParamsXcc799af58e30c482._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(funcParamsXcc799af58e30c482.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    FuncParamsXcc799af58e30c482 funcParamsXcc799af58e30c482 = (FuncParamsXcc799af58e30c482) obj;
    int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, funcParamsXcc799af58e30c482.callback) + ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsXcc799af58e30c482.skill_id);
    ByteString byteString = funcParamsXcc799af58e30c482._molten_ctx;
    // Tag 255 needs a two-byte key, since (255 << 3) | 2 is 2042, above the one-byte varint limit
    // of 127; three context bytes therefore add 2 + 1 + 3 = 6 bytes.
    return funcParamsXcc799af58e30c482.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  @Override
  public Object redact(Object value) {
    CallbackParamsBuilder5 builder = ((FuncParamsXcc799af58e30c482) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
