/*
 * Converts MoltenCallback messages to and from the protobuf wire format. Tag 1 carries a required
 * nested MoltenFfiInstanceMsg and tag 255 carries optional raw bytes. decode gathers fields into a
 * MoltenCallbackBuilder and, once the reader reports the end of the message, refuses to produce a
 * result without tag 1. encode and encodedSize must write and count the same fields so that nested
 * length prefixes stay correct.
 */
package app.proto.codec;

import axon.proto.MoltenCallback;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for MoltenCallback. Field 1 is required when decoding.
 */
public final class MoltenFfiCallbackParamsAdapter extends ProtoAdapter {
  public MoltenFfiCallbackParamsAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    MoltenCallbackBuilder moltenCallbackBuilder = new MoltenCallbackBuilder();
    long beginMessage = protoReader.beginMessage();
    // Stays null unless tag 1 was seen, which drives the required-field check below.
    MoltenFfiInstanceMsg callback = null;
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        MoltenFfiInstanceMsg decodedCallback = moltenCallbackBuilder.callback;
        if (decodedCallback != null) {
          callback = decodedCallback;
        }
        if (callback == null) {
          // A message without tag 1 fails here with the exception Wire builds naming the missing
          // "callback" field, instead of yielding an object whose callback is null.
          throw Internal.missingRequiredFields(callback, "callback");
        }
        // Built with the constructor rather than the builder, passing the collected unknown fields
        // so they survive re-encoding.
        return new MoltenCallback(moltenCallbackBuilder.callback, moltenCallbackBuilder.moltenContext, moltenCallbackBuilder.buildUnknownFields());
      }
      if (nextTag == 1) {
        moltenCallbackBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
      } else if (nextTag == 255) {
        moltenCallbackBuilder.moltenContext = ProtoAdapter.BYTES.decode(protoReader);
      } else {
        FieldEncoding encoding = protoReader.peekFieldEncoding();
        // Unknown tags are read by wire type and kept, so encode can write them back unchanged.
        moltenCallbackBuilder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(protoReader));
      }
    }
  }

  @Override
  public final void encode(ProtoWriter w, Object value) throws IOException {
    MoltenCallback params = (MoltenCallback) value;
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(w, 1, params.callback);
    ByteString moltenContext = params._molten_ctx;
    if (moltenContext != null) {
      // The tag-255 key takes two bytes, so even an empty byte string costs three bytes: two for
      // the key and one for the zero length.
      ProtoAdapter.BYTES.encodeWithTag(w, 255, moltenContext);
    }
    w.writeBytes(params.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    MoltenCallback params = (MoltenCallback) value;
    int size = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, params.callback);
    ByteString moltenContext = params._molten_ctx;
    return params.unknownFields().size() + size + (moltenContext != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenContext) : 0);
  }

  @Override
  public Object redact(Object value) {
    MoltenCallbackBuilder builder = ((MoltenCallback) value).newBuilder();
    // Drops only the unknown fields; the callback and the tag-255 bytes are kept.
    builder.clearUnknownFields();
    return builder.build();
  }
}
