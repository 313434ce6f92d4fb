/*
 * Serializes FuncParamsFlashNoteState with Wire. decode collects fields into a
 * FlashNoteStateParamsBuilder, checks the required state itself and calls the message constructor
 * directly instead of build(). encode writes the state, then the context only when it is set, then
 * the unknown fields kept from decoding. encodedSize adds up the same pieces in the same order and
 * must equal what encode writes.
 */
package app.proto.codec;

import axon.proto.FlashNoteState;
import axon.proto.FuncParamsFlashNoteState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncParamsFlashNoteState. Tag 1 state is required and is read with
 * FlashNoteState.ADAPTER. Tag 255 _molten_ctx is optional.
 */
public final class StateParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    FlashNoteStateParamsBuilder flashNoteStateParamsBuilder = new FlashNoteStateParamsBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      // -1 ends the message. Leaving the loop lets endMessage run before the state check, which
      // may throw.
      if (tag == -1)
        break;
      if (tag != 1) {
        if (tag != 255) {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          // Unrecognised tags are kept with their wire encoding and are written again by encode
          // after the known fields.
          flashNoteStateParamsBuilder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
          continue;
        }
        // The context goes into the builder field named context here, and the constructor below
        // takes it as its second argument.
        flashNoteStateParamsBuilder.context = ProtoAdapter.BYTES.decode(protoReader);
        continue;
      }
      // A repeated tag 1 keeps only the last decoded state.
      flashNoteStateParamsBuilder.state = FlashNoteState.ADAPTER.decode(protoReader);
    }
    protoReader.endMessage(token);
    FlashNoteState flashNoteState = flashNoteStateParamsBuilder.state;
    // A null state means tag 1 never arrived. The message is then not built, and
    // missingRequiredFields supplies an exception naming "state".
    if (flashNoteState != null)
      return new FuncParamsFlashNoteState(flashNoteStateParamsBuilder.state, flashNoteStateParamsBuilder.context, flashNoteStateParamsBuilder.buildUnknownFields());
    throw Internal.missingRequiredFields(flashNoteState, "state");
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
    FuncParamsFlashNoteState flashNoteStateParams = (FuncParamsFlashNoteState)object;
    // The state is written with no null test because it is required.
    FlashNoteState.ADAPTER.encodeWithTag(protoWriter, 1, flashNoteStateParams.state);
    ByteString byteString = flashNoteStateParams._molten_ctx;
    if (byteString != null)
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    protoWriter.writeBytes(flashNoteStateParams.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    FuncParamsFlashNoteState flashNoteStateParams = (FuncParamsFlashNoteState)object;
    // Worked size: a state whose own encoding is 30 bytes costs 1 key byte + 1 length byte + 30 =
    // 32. A 4-byte context adds 2 + 1 + 4 = 7.
    int size = FlashNoteState.ADAPTER.encodedSizeWithTag(1, flashNoteStateParams.state);
    ByteString byteString = flashNoteStateParams._molten_ctx;
    if (byteString != null)
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
    return size + flashNoteStateParams.unknownFields().size();
  }

  public StateParamsAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    // Only the unknown fields are cleared; the state and the context are kept unchanged.
    FlashNoteStateParamsBuilder builder = ((FuncParamsFlashNoteState) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
