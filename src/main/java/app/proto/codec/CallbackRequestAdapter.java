/*
 * Converts FuncParamsCallback2 to and from protobuf wire bytes through Wire's ProtoAdapter hooks.
 * decode reads tagged fields into a CallbackParamsBuilder2 until the message ends, keeps
 * unrecognised tags as unknown fields, and rejects a message that has no callback. encode writes
 * the callback at tag 1, the context bytes at 255 when present, and then the unknown fields.
 * encodedSize must add up to exactly the bytes encode writes, and redact rebuilds the value
 * without its unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsCallback2;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncParamsCallback2: callback message at 1, optional bytes at 255.
 */
public final class CallbackRequestAdapter extends ProtoAdapter<FuncParamsCallback2> {
  public CallbackRequestAdapter(FieldEncoding fieldEncoding, Class<FuncParamsCallback2> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncParamsCallback2 decode(ProtoReader reader) throws IOException {
    CallbackParamsBuilder2 builder = new CallbackParamsBuilder2();
    // beginMessage returns a token that endMessage needs in order to check that reading stopped
    // exactly at this message's end; nextTag yields -1 once that end is reached.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          builder.moltenCtx = BYTES.decode(reader);
          break;
        }
        default: {
          // Fields this adapter does not know are read raw by their wire type and kept, so encode
          // writes them back after the known fields.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    MoltenFfiInstanceMsg callback = builder.callback;
    // Checked only after the loop, since tag 1 may come anywhere in the input; a missing callback
    // throws, naming callback.
    if (callback == null) {
      throw Internal.missingRequiredFields(callback, "callback");
    }
    return new FuncParamsCallback2(builder.callback, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsCallback2 value) throws IOException {
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.callback);
    ByteString ctx = value._molten_ctx;
    if (ctx != null) BYTES.encodeWithTag(writer, 255, ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncParamsCallback2 value) {
    // Tag 255 needs a two-byte key (255 << 3 | 2 = 2042 as a varint), so a 3-byte context adds 2 +
    // 1 length byte + 3 = 6.
    int size = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.callback)
        + (value._molten_ctx != null ? BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public FuncParamsCallback2 redact(FuncParamsCallback2 value) {
    CallbackParamsBuilder2 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
