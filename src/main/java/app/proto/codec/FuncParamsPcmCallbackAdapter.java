/*
 * Converts FuncParamsX091cffd96bc90902 between objects and wire bytes: a list of float samples at
 * tag 1, a required MoltenFfiInstanceMsg callback at tag 2 and optional context bytes at tag 255.
 * encodedSize and encode process the fields in the same order, so the computed size equals what is
 * written. decode collects fields into CallbackParamsBuilder8 and then checks that the callback is
 * present.
 */
package app.proto.codec;

import axon.proto.FuncParamsX091cffd96bc90902;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncParamsPcmCallbackAdapter extends ProtoAdapter<FuncParamsX091cffd96bc90902> {
  public FuncParamsPcmCallbackAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX091cffd96bc90902> type) {
    super(fieldEncoding,  type);
  }

  @Override
  public int encodedSize(FuncParamsX091cffd96bc90902 funcParamsPcmCallback) {
    int size = 0;
    // asRepeated writes each float as its own fixed32 entry with a one-byte key, so 3 samples take
    // 3 × 5 = 15 bytes and an empty list takes none.
    size += ProtoAdapter.FLOAT.asRepeated().encodedSizeWithTag(1, funcParamsPcmCallback.pcm_samples);
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, funcParamsPcmCallback.callback);
    // A null context adds nothing to the size.
    size += funcParamsPcmCallback._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, funcParamsPcmCallback._molten_ctx) : 0;
    size += funcParamsPcmCallback.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX091cffd96bc90902 funcParamsPcmCallback) throws IOException {
    ProtoAdapter.FLOAT.asRepeated().encodeWithTag(writer, 1, funcParamsPcmCallback.pcm_samples);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, funcParamsPcmCallback.callback);
    if (funcParamsPcmCallback._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, funcParamsPcmCallback._molten_ctx);
    writer.writeBytes(funcParamsPcmCallback.unknownFields());
  }

  @Override
  public FuncParamsX091cffd96bc90902 decode(ProtoReader reader) throws IOException {
    CallbackParamsBuilder8 builder = new CallbackParamsBuilder8();
    long bookmark = reader.beginMessage();
    int item;
    while ((item = reader.nextTag()) != -1) {
      switch (item) {
        case 1:
          // One float is read per tag 1 entry and appended, which keeps the samples in order.
          builder.arguments.add(ProtoAdapter.FLOAT.decode(reader));
          break;
        case 2:
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(item, fieldEncoding, value);
      }
    }
    reader.endMessage(bookmark);
    // A message with no tag 2 is rejected here rather than producing params with a null callback.
    if (builder.callback == null) throw Internal.missingRequiredFields(builder.callback, "callback");
    // arguments becomes pcm_samples through the constructor's first parameter.
    return new FuncParamsX091cffd96bc90902(builder.arguments, builder.callback, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public FuncParamsX091cffd96bc90902 redact(FuncParamsX091cffd96bc90902 value) {
    CallbackParamsBuilder8 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
