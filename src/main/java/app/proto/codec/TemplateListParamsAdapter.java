/*
 * Converts FuncParamsX4c6e087401503474 messages to and from the protobuf wire format: tag 1 holds
 * a required nested TemplateListState and tag 255 holds optional raw bytes. decode gathers fields
 * into a TemplateListStateBuilder and throws once the message ends if tag 1 never appeared.
 * Otherwise it constructs the message directly from the state, the bytes and the collected unknown
 * fields. encode and encodedSize cover the same two tags plus unknown fields, and their byte
 * counts must agree.
 */
package app.proto.codec;

import axon.proto.FuncParamsX4c6e087401503474;
import axon.proto.TemplateListState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncParamsX4c6e087401503474. Field 1, the state, is required when decoding.
 */
public final class TemplateListParamsAdapter extends ProtoAdapter {
  public TemplateListParamsAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    TemplateListStateBuilder templateListStateBuilder = new TemplateListStateBuilder();
    long beginMessage = protoReader.beginMessage();
    // Stays null unless tag 1 was decoded, and this drives the required-field check.
    TemplateListState templateListState = null;
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        TemplateListState decodedState = templateListStateBuilder.state;
        if (decodedState != null) {
          templateListState = decodedState;
        }
        if (templateListState == null) {
          // A message lacking tag 1 fails here with Wire's missing-required-field exception naming
          // "state", rather than producing a message with a null state.
          throw Internal.missingRequiredFields(templateListState, "state");
        }
        return new FuncParamsX4c6e087401503474(templateListStateBuilder.state, templateListStateBuilder.moltenContext, templateListStateBuilder.buildUnknownFields());
      }
      if (nextTag == 1) {
        // If tag 1 repeats, the last decoded state wins.
        templateListStateBuilder.state = TemplateListState.ADAPTER.decode(protoReader);
      } else if (nextTag == 255) {
        templateListStateBuilder.moltenContext = ProtoAdapter.BYTES.decode(protoReader);
      } else {
        FieldEncoding encoding = protoReader.peekFieldEncoding();
        // Unrecognised tags are read by wire type and stored, so re-encoding writes them back.
        templateListStateBuilder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(protoReader));
      }
    }
  }

  @Override
  public final void encode(ProtoWriter w, Object value) throws IOException {
    FuncParamsX4c6e087401503474 params = (FuncParamsX4c6e087401503474) value;
    TemplateListState.ADAPTER.encodeWithTag(w, 1, params.state);
    ByteString moltenContext = params._molten_ctx;
    if (moltenContext != null) {
      // The bytes are written only when present; the tag-255 key itself takes two bytes.
      ProtoAdapter.BYTES.encodeWithTag(w, 255, moltenContext);
    }
    w.writeBytes(params.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncParamsX4c6e087401503474 params = (FuncParamsX4c6e087401503474) value;
    int size = TemplateListState.ADAPTER.encodedSizeWithTag(1, params.state);
    ByteString moltenContext = params._molten_ctx;
    // The unknown-field bytes and the optional tag-255 cost are added so that the result equals
    // what encode writes.
    return params.unknownFields().size() + size + (moltenContext != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenContext) : 0);
  }

  @Override
  public Object redact(Object value) {
    TemplateListStateBuilder builder = ((FuncParamsX4c6e087401503474) value).newBuilder();
    // Drops unknown fields only; the state and the tag-255 bytes are kept.
    builder.clearUnknownFields();
    return builder.build();
  }
}
