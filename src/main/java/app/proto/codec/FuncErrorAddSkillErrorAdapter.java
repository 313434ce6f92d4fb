/*
 * Converts FuncErrorX4b4266fdb3f97df6 messages, which pair a required AddSkillError (tag 1) with
 * optional bytes stored as _molten_ctx (tag 255). decode fills an AddSkillErrorBuilder and rejects
 * the message at its end if no err arrived. Otherwise it calls the message constructor with err,
 * ctx and the collected unknown fields. encode writes err, then the bytes only when they are
 * non-null, then the unknown fields, and encodedSize counts exactly those pieces.
 */
package app.proto.codec;

import axon.proto.AddSkillError;
import axon.proto.FuncErrorX4b4266fdb3f97df6;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncErrorAddSkillErrorAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    AddSkillErrorBuilder builder = new AddSkillErrorBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        protoReader.endMessage(token);
        AddSkillError addSkillError = builder.err;
        // The presence test happens after the end of the message, so the order of tags in the
        // input does not matter. An empty message throws here.
        if (addSkillError == null) {
          throw Internal.missingRequiredFields(addSkillError, "err");
        }
        return new FuncErrorX4b4266fdb3f97df6(builder.err, builder.ctx, builder.buildUnknownFields());
      }
      if (tag != 1) {
        if (tag != 255) {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          Object object = fieldEncoding.rawProtoAdapter().decode(protoReader);
          builder.addUnknownField(tag, fieldEncoding, object);
          continue;
        }
        // Tag 255 is above 15, so its field key takes two bytes; encodedSize accounts for this
        // through encodedSizeWithTag.
        builder.ctx = ProtoAdapter.BYTES.decode(protoReader);
        continue;
      }
      builder.err = AddSkillError.ADAPTER.decode(protoReader);
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
    FuncErrorX4b4266fdb3f97df6 message = (FuncErrorX4b4266fdb3f97df6)object;
    AddSkillError.ADAPTER.encodeWithTag(protoWriter, 1, message.err);
    if (message._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, message._molten_ctx);
    }
    protoWriter.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    FuncErrorX4b4266fdb3f97df6 message = (FuncErrorX4b4266fdb3f97df6)object;
    int size = AddSkillError.ADAPTER.encodedSizeWithTag(1, message.err) + (message._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, message._molten_ctx) : 0);
    return size + message.unknownFields().size();
  }

  public FuncErrorAddSkillErrorAdapter(FieldEncoding fieldEncoding, Class clazz) {
    super(fieldEncoding, clazz);
  }

  @Override
  public Object redact(Object value) {
    // Unknown fields are cleared, while err and _molten_ctx are carried over unchanged.
    AddSkillErrorBuilder builder = ((FuncErrorX4b4266fdb3f97df6) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
