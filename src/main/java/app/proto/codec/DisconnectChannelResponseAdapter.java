/*
 * Encodes and decodes DisconnectChannelResponse with the Wire protobuf runtime. encodedSize and
 * encode emit the bool success as field 1 and then any retained unknown fields. decode fills a
 * builder tag by tag and rejects a message without success, and redact copies the value with
 * unknown fields dropped.
 */
package app.proto.codec;

import axon.proto.DisconnectChannelResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class DisconnectChannelResponseAdapter extends ProtoAdapter<DisconnectChannelResponse> {
  public DisconnectChannelResponseAdapter(FieldEncoding fieldEncoding, Class<DisconnectChannelResponse> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(DisconnectChannelResponse value) {
    int size = 0;
    // success is counted without a null check; a bool on tag 1 costs one key byte plus one value
    // byte, so this adds 2 for true or false.
    size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, DisconnectChannelResponse value) throws IOException {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public DisconnectChannelResponse decode(ProtoReader reader) throws IOException {
    DisconnectChannelResponseBuilder _b = new DisconnectChannelResponseBuilder();
    long _token = reader.beginMessage();
    for (int _f; (_f = reader.nextTag()) != -1;) {
      switch (_f) {
        case 1: _b.success = ProtoAdapter.BOOL.decode(reader); break;
        default: {
          FieldEncoding _fe = reader.peekFieldEncoding();
          _b.addUnknownField(_f, _fe, _fe.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(_token);
    // Tag 1 is the only way success gets set, so input without it throws here; when tag 1 repeats,
    // the last value read wins.
    if (_b.success == null) throw Internal.missingRequiredFields(_b.success, "success");
    return new DisconnectChannelResponse(_b.success, _b.buildUnknownFields());
  }

  @Override
  public DisconnectChannelResponse redact(DisconnectChannelResponse value) {
    DisconnectChannelResponseBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
