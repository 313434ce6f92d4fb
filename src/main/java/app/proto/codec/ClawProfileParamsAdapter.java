/*
 * Converts FuncParamsX3456d7ca6ea1cca2 messages to and from the protobuf wire format through
 * Wire's ProtoAdapter contract. decode reads tagged fields into a ClawProfileBuilder until the
 * reader reports the end of the message, and encode writes them back in tag order. encodedSize
 * must return exactly the byte count encode produces, because Wire uses it for length prefixes
 * when this message is nested. Tags 1 and 3 are strings, tag 2 is a repeated string, tag 4 is a
 * nested GetAnyClawProfileResponse and tag 255 carries raw bytes. Unrecognised tags are kept and
 * written back after the known fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX3456d7ca6ea1cca2;
import axon.proto.GetAnyClawProfileResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncParamsX3456d7ca6ea1cca2. Each field must use the same tag and type in decode,
 * encode and encodedSize.
 */
public final class ClawProfileParamsAdapter extends ProtoAdapter {
  public ClawProfileParamsAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    ClawProfileBuilder clawProfileBuilder = new ClawProfileBuilder();
    // The token from beginMessage must be handed back to endMessage so the reader can check that
    // it stopped exactly at this message's end.
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return clawProfileBuilder.build();
      }
      if (nextTag == 1) {
        // A second occurrence of a scalar tag overwrites the earlier value; only tag 2
        // accumulates, one list entry per occurrence.
        clawProfileBuilder.clawToken = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag == 2) {
        clawProfileBuilder.tags.add(ProtoAdapter.STRING.decode(protoReader));
      } else if (nextTag == 3) {
        clawProfileBuilder.reason = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag == 4) {
        clawProfileBuilder.profile = GetAnyClawProfileResponse.ADAPTER.decode(protoReader);
      } else if (nextTag == 255) {
        clawProfileBuilder.moltenContext = ProtoAdapter.BYTES.decode(protoReader);
      } else {
        // Unknown tags are decoded by their wire type alone and stored, so a round trip through
        // this adapter keeps them.
        FieldEncoding encoding = protoReader.peekFieldEncoding();
        clawProfileBuilder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(protoReader));
      }
    }
  }

  @Override
  public final void encode(ProtoWriter w, Object value) throws IOException {
    FuncParamsX3456d7ca6ea1cca2 params = (FuncParamsX3456d7ca6ea1cca2) value;
    ProtoAdapter.STRING.encodeWithTag(w, 1, params.claw_token);
    ProtoAdapter.STRING.asRepeated().encodeWithTag(w, 2, params.sections);
    ProtoAdapter.STRING.encodeWithTag(w, 3, params.reason);
    GetAnyClawProfileResponse.ADAPTER.encodeWithTag(w, 4, params.profile);
    ByteString moltenContext = params._molten_ctx;
    // Tag 255 is written only when present; its key is (255 << 3) | 2 = 2042, which needs a
    // two-byte varint.
    if (moltenContext != null) {
      ProtoAdapter.BYTES.encodeWithTag(w, 255, moltenContext);
    }
    w.writeBytes(params.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncParamsX3456d7ca6ea1cca2 params = (FuncParamsX3456d7ca6ea1cca2) value;
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, params.claw_token) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, params.sections) + ProtoAdapter.STRING.encodedSizeWithTag(3, params.reason) + GetAnyClawProfileResponse.ADAPTER.encodedSizeWithTag(4, params.profile);
    ByteString moltenContext = params._molten_ctx;
    // Adds the unknown-field bytes and the optional tag-255 cost, so the total matches what encode
    // writes.
    return params.unknownFields().size() + size + (moltenContext != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenContext) : 0);
  }

  @Override
  public Object redact(Object value) {
    ClawProfileBuilder builder = ((FuncParamsX3456d7ca6ea1cca2) value).newBuilder();
    // Only unknown fields are dropped; the nested profile and every other field are copied
    // unchanged.
    builder.clearUnknownFields();
    return builder.build();
  }
}
