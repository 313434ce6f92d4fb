/*
 * Serialises FuncParamsEditFlashNote. decode fills a RequestCallbackParamsBuilder tag by tag and
 * finishes with its build(). encode writes the request, the callback, the context and the
 * preserved unknown bytes, in that order. encodedSize must stay in step with encode field for
 * field, since its total stands for the bytes encode produces.
 */
package app.proto.codec;

import axon.proto.EditFlashNoteRequest;
import axon.proto.FuncParamsEditFlashNote;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncParamsEditFlashNote. request is tag 1, callback is tag 2 and the optional
 * molten context is tag 255.
 */
public final class EditFlashNoteRequestAdapter extends ProtoAdapter {
  public EditFlashNoteRequestAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    RequestCallbackParamsBuilder builder = new RequestCallbackParamsBuilder();
    long token = reader.beginMessage();
    // A repeated tag 1, 2 or 255 replaces the earlier decoded value rather than merging with it.
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: builder.request = EditFlashNoteRequest.ADAPTER.decode(reader); break;
        case 2: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        // Unknown tags are decoded according to their wire encoding and kept on the builder, so
        // re-encoding emits them again.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Decoding ends through the builder's build(), unlike ConnectorStatusListAdapter, which calls
    // the message constructor directly.
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    FuncParamsEditFlashNote msg = (FuncParamsEditFlashNote) value;
    EditFlashNoteRequest.ADAPTER.encodeWithTag(writer, 1, msg.request);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, msg.callback);
    ByteString _molten_ctx = msg._molten_ctx;
    if (_molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, _molten_ctx);
    }
    writer.writeBytes(msg.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncParamsEditFlashNote msg = (FuncParamsEditFlashNote) value;
    // The sizes are summed in the same field order that encode writes them; a field added to one
    // method has to be added to the other.
    int size = EditFlashNoteRequest.ADAPTER.encodedSizeWithTag(1, msg.request);
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, msg.callback);
    ByteString _molten_ctx = msg._molten_ctx;
    if (_molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, _molten_ctx);
    }
    size += msg.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    // Redaction here consists only of clearing the unknown fields before rebuilding.
    RequestCallbackParamsBuilder builder = ((FuncParamsEditFlashNote) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
