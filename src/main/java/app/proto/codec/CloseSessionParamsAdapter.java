/*
 * Serializes and parses FuncParamsX3aa722f92ffa22b2 messages as a custom Wire ProtoAdapter.
 * encodedSize and encode walk the same four fields in the same tag order and then append the
 * retained unknown fields, so the size one reports matches the bytes the other writes. decode
 * reads tags until the reader returns -1 and fills a FuncParamsAsrCloseBuilder. It keeps any
 * unrecognized tag as an unknown field, so that field survives a later encode. redact keeps the
 * known fields and drops only the unknown ones.
 */
package app.proto.codec;

import axon.proto.AsrCloseScenario;
import axon.proto.FuncParamsX3aa722f92ffa22b2;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncParamsX3aa722f92ffa22b2: session id at tag 1, scenario at tag 2, close callback at
 * tag 3, and optional context bytes at tag 255.
 */
public final class CloseSessionParamsAdapter extends ProtoAdapter<FuncParamsX3aa722f92ffa22b2> {
  public CloseSessionParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX3aa722f92ffa22b2> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public int encodedSize(FuncParamsX3aa722f92ffa22b2 value) {
    FuncParamsX3aa722f92ffa22b2 params = value;
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, params.session_id);
    size += AsrCloseScenario.ADAPTER.encodedSizeWithTag(2, params.scenario);
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, params.close_callback);
    ByteString moltenCtx = params._molten_ctx;
    // Context bytes are counted only when present. For example, a 4-byte value at tag 255 adds 2
    // key bytes (field 255 with wire type 2 gives key 2042, a two-byte varint), 1 length byte and
    // 4 data bytes, 7 in all.
    size += moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0;
    return size + params.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX3aa722f92ffa22b2 value) throws IOException {
    FuncParamsX3aa722f92ffa22b2 params = value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, params.session_id);
    AsrCloseScenario.ADAPTER.encodeWithTag(writer, 2, params.scenario);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, params.close_callback);
    ByteString moltenCtx = params._molten_ctx;
    // This mirrors the null check in encodedSize; the two must agree or the size computed by
    // encodedSize will not match the bytes written.
    if (moltenCtx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
    // Unknown fields go last, after the known tags, so fields kept by decode are written back
    // unchanged.
    writer.writeBytes(params.unknownFields());
  }

  @Override
  public FuncParamsX3aa722f92ffa22b2 decode(ProtoReader reader) throws IOException {
    FuncParamsAsrCloseBuilder builder = new FuncParamsAsrCloseBuilder();
    // The token from beginMessage must be passed back to endMessage once the loop ends, which
    // closes this message's bounds in the reader.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.sessionId = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          // A scenario number with no matching AsrCloseScenario constant does not fail the decode;
          // its raw value is stored as a VARINT unknown field, so encode writes it back.
          try {
            builder.scenario = AsrCloseScenario.ADAPTER.decode(reader);
          } catch (EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        case 3:
          builder.closeCallback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        case 255:
          builder.ctx = ProtoAdapter.BYTES.decode(reader);
          break;
        // Any other tag is read with the raw adapter for its wire encoding and kept as an unknown
        // field. A known tag that repeats overwrites the builder field, so the last occurrence
        // wins.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FuncParamsX3aa722f92ffa22b2 redact(FuncParamsX3aa722f92ffa22b2 value) {
    FuncParamsAsrCloseBuilder builder = value.newBuilder();
    // Only unknown fields are cleared; the session id, scenario, callback and context pass through
    // as they are.
    builder.clearUnknownFields();
    return builder.build();
  }
}
