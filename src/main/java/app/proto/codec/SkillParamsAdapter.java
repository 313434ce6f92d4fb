/*
 * Serializes a request with three strings (tags 1 to 3), a nested callback message (tag 4) and an
 * optional byte field (tag 255) to and from protobuf bytes with Wire. encode writes the fields in
 * ascending tag order, then the preserved unknown bytes. encodedSize sums exactly those pieces, so
 * a containing writer can prefix the right length. decode accepts the tags in any order, stores
 * each in the builder and builds when the reader signals the end; no field is checked as required.
 */
package app.proto.codec;

import axon.proto.FuncParamsX33c175d43655225f;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class SkillParamsAdapter extends ProtoAdapter<FuncParamsX33c175d43655225f> {
  public SkillParamsAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public int encodedSize(FuncParamsX33c175d43655225f value) {
    // Example: skill_id "a", skill_name "bc" and file_token "" cost 3 + 4 + 2 bytes, before the
    // callback's key, length and body.
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.skill_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.skill_name) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.file_token) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(4, value.callback);
    ByteString byteString = value._molten_ctx;
    // Tag 255 is added only when the byte field is set, as in encode.
    return size + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter protoWriter, FuncParamsX33c175d43655225f value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, value.skill_id);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, value.skill_name);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, value.file_token);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 4, value.callback);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, value._molten_ctx);
    }
    // Unknown fields are appended after tag 255, so they come last in the output whatever their
    // tag numbers.
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsX33c175d43655225f decode(ProtoReader protoReader) throws IOException {
    FuncParamsSkillBuilder builder = new FuncParamsSkillBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        // The token from beginMessage closes this message's scope, leaving the reader positioned
        // for whatever encloses it.
        protoReader.endMessage(token);
        return builder.build();
      }
      if (tag != 1) {
        if (tag != 2) {
          if (tag != 3) {
            if (tag != 4) {
              if (tag != 255) {
                FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                // Unrecognised tags are decoded by wire type and kept.
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
              } else {
                builder.extraBytes = ProtoAdapter.BYTES.decode(protoReader);
              }
            } else {
              // A repeated tag 4 replaces the earlier callback.
              builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
            }
          } else {
            builder.fileToken = ProtoAdapter.STRING.decode(protoReader);
          }
        } else {
          builder.skillName = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        builder.skillId = ProtoAdapter.STRING.decode(protoReader);
      }
    }
  }

  @Override
  public FuncParamsX33c175d43655225f redact(FuncParamsX33c175d43655225f value) {
    FuncParamsSkillBuilder builder = value.newBuilder();
    // All three strings, the callback and the byte field are kept; only unknown fields are
    // removed.
    builder.clearUnknownFields();
    return builder.build();
  }
}
