/*
 * Converts SessionParams between protobuf bytes and its object form. decode reads tags into a
 * builder through nested ifs and builds when the message ends, with no field checked for presence.
 * encode writes session_id, format and the callback message in tag order, then _molten_ctx only
 * when set, then the unknown bytes. encodedSize adds up the same parts under the same condition.
 */
package app.proto.codec;

import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.SessionParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Reads and writes SessionParams: session_id at tag 1, format at tag 2, a nested
 * callback message at tag 3, optional context bytes at tag 255, and any unknown tags kept as they
 * are.
 */
public final class SessionFormatCallbackAdapter extends ProtoAdapter {
  public SessionFormatCallbackAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    SessionParamsBuilder builder = new SessionParamsBuilder();
    long token = reader.beginMessage();
    while(true) {
      int tag = reader.nextTag();
      if(tag == -1) {
        break;
      }

      // The nesting tests 1, 2, 3 and 255 in turn. Each tag overwrites its builder field, so a
      // repeated callback at tag 3 replaces the earlier one.
      if(tag != 1) {
        if(tag != 2) {
          if(tag != 3) {
            if(tag == 0xFF) {
              builder.moltenCtx = BYTES.decode(reader);
            }
            else {
              // Unrecognised tags are stored in raw wire form and end up after tag 255 when
              // encoded.
              FieldEncoding encoding = reader.peekFieldEncoding();
              builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
          }
          else {
            builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          }
        }
        else {
          builder.format = STRING.decode(reader);
        }
      }
      else {
        builder.sessionId = STRING.decode(reader);
      }
    }

    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, Object value) throws IOException {
    SessionParams params = (SessionParams)value;
    ProtoAdapter<String> stringAdapter = STRING;
    stringAdapter.encodeWithTag(writer, 1, params.session_id);
    stringAdapter.encodeWithTag(writer, 2, params.format);
    // The nested callback goes through its own adapter, which length-prefixes the message after
    // the tag 3 key.
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, params.callback);
    ByteString moltenCtx = params._molten_ctx;
    if(moltenCtx != null) {
      BYTES.encodeWithTag(writer, 0xFF, moltenCtx);
    }

    writer.writeBytes(params.unknownFields());
  }

  @Override
  public int encodedSize(Object value) {
    SessionParams params = (SessionParams)value;
    ProtoAdapter<String> stringAdapter = STRING;
    // For example, session_id "s1" and format "json" give 4 + 6 = 10 bytes before the callback and
    // _molten_ctx terms are added.
    int size = (stringAdapter.encodedSizeWithTag(1, params.session_id) + stringAdapter.encodedSizeWithTag(2, params.format)) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, params.callback);
    ByteString moltenCtx = params._molten_ctx;
    // As in encode, an absent _molten_ctx adds 0. Present bytes of length n add 2 key bytes for
    // tag 255, the length varint and n.
    int moltenCtxSize = moltenCtx != null ? BYTES.encodedSizeWithTag(0xFF, moltenCtx) : 0;
    return params.unknownFields().size() + (size + moltenCtxSize);
  }

  @Override
  public Object redact(Object value) {
    SessionParamsBuilder builder = ((SessionParams) value).newBuilder();
    // Clearing unknown fields is the only change made before building.
    builder.clearUnknownFields();
    return builder.build();
  }
}
