/*
 * Serializes and parses session start parameters: a session-type enum at tag 1, an entry-scene
 * enum at tag 2, a callback message at tag 3 and optional context at tag 255. encode writes them
 * in tag order and then appends unknown fields, which matches the sum that encodedSize reports.
 * decode reverses this through a builder and its build(), and redact returns a copy stripped of
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.AsrEntryScene;
import axon.proto.AsrSessionType;
import axon.proto.SessionStartParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SessionEntryParamsAdapter extends ProtoAdapter<SessionStartParams> {
  public SessionEntryParamsAdapter(FieldEncoding fieldEncoding, Class<SessionStartParams> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(SessionStartParams value) {
    // Each enum is a varint with a one-byte key, so an enum number such as 3 costs two bytes, one
    // for the key and one for the value.
    return AsrSessionType.ADAPTER.encodedSizeWithTag(1, value.session_type)
        + AsrEntryScene.ADAPTER.encodedSizeWithTag(2, value.entry_scene)
        + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, value.callback)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, SessionStartParams value) throws IOException {
    AsrSessionType.ADAPTER.encodeWithTag(writer, 1, value.session_type);
    AsrEntryScene.ADAPTER.encodeWithTag(writer, 2, value.entry_scene);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, value.callback);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override public SessionStartParams decode(ProtoReader reader) throws IOException {
    SessionStartParamsBuilder builder = new SessionStartParamsBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Both enum cases catch numbers their enum lacks and store them as varint unknown fields
        // under their own tag. This lets such a value survive a decode and re-encode round trip
        // while the builder field stays null.
        case 1: {
          try {
            builder.sessionType = AsrSessionType.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        case 2: {
          try {
            builder.entryScene = AsrEntryScene.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        // The callback is decoded with its own nested adapter from the length-delimited bytes; if
        // tag 3 appears twice, the second value replaces the first.
        case 3: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public SessionStartParams redact(SessionStartParams value) {
    SessionStartParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
