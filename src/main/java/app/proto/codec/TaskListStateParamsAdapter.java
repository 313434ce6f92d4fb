/*
 * Converts FuncParamsXcd2c03da65f6eee9 values, made of a required FlashNoteTaskListState at tag 1
 * and optional context bytes at 255, to and from wire bytes. decode collects fields into a
 * StateParamsBuilder and constructs the result directly, rejecting input that never carried tag 1.
 * encode and encodedSize cover the same fields in the same order and then the unknown bytes.
 * redact copies the value without its unknown fields.
 */
package app.proto.codec;

import axon.proto.FlashNoteTaskListState;
import axon.proto.FuncParamsXcd2c03da65f6eee9;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class TaskListStateParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    StateParamsBuilder builder = new StateParamsBuilder();
    long token = reader.beginMessage();
    while (true) {
      int fieldNum = reader.nextTag();
      if (fieldNum == -1) { break; }
      switch (fieldNum) {
        case 1: {
          // If tag 1 appears more than once, the last decoded state replaces the earlier ones.
          builder.state = FlashNoteTaskListState.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        default: {
          // Other tags are read raw and kept, so re-encoding preserves them.
          int tag = fieldNum;
          FieldEncoding encoding = reader.peekFieldEncoding();
          ProtoAdapter rawAdapter = encoding.rawProtoAdapter();
          Object value = rawAdapter.decode(reader);
          builder.addUnknownField(tag, encoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The required check runs only after endMessage, so the whole message is consumed first; a
    // message holding only unknown tags fails here.
    if (builder.state == null) throw Internal.missingRequiredFields(builder.state, "state");
    return new FuncParamsXcd2c03da65f6eee9(builder.state, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    FuncParamsXcd2c03da65f6eee9 proto = (FuncParamsXcd2c03da65f6eee9) value;
    // state is written without a null check; decode already rejects input that lacks it.
    FlashNoteTaskListState.ADAPTER.encodeWithTag(writer, 1, proto.state);
    if (proto._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, proto._molten_ctx);
    }
    writer.writeBytes(proto.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncParamsXcd2c03da65f6eee9 proto = (FuncParamsXcd2c03da65f6eee9) value;
    int size = 0;
    size += FlashNoteTaskListState.ADAPTER.encodedSizeWithTag(1, proto.state);
    if (proto._molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, proto._molten_ctx);
    }
    // Unknown fields are held already encoded, so their raw length is their size.
    size += proto.unknownFields().size();
    return size;
  }

  public TaskListStateParamsAdapter(FieldEncoding fieldEncoding, Class messageType) {
    super(fieldEncoding, messageType);
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are cleared; state and context carry over into the copy.
    StateParamsBuilder builder = ((FuncParamsXcd2c03da65f6eee9) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
