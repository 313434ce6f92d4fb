/*
 * Turns TemplateFuncReturn into protobuf bytes and back, passing the Template payload to
 * Template.ADAPTER. decode reads tags 1 and 255 into a builder, keeps any other tag as an unknown
 * field, and constructs the message only if tag 1 has been seen. encode writes tag 1, tag 255 when
 * it is non-null, and then the unknown fields, while encodedSize adds up the same three parts.
 * redact drops unknown fields only.
 */
package app.proto.codec;

import axon.proto.TemplateFuncReturn;
import axon.proto.Template;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for TemplateFuncReturn. Tag 1 holds a required Template message, and tag 255 holds
 * optional bytes.
 */
public final class FuncReturnTemplateAdapter extends ProtoAdapter<TemplateFuncReturn> {
  public FuncReturnTemplateAdapter(FieldEncoding fieldEncoding, Class<TemplateFuncReturn> type) {
    super(fieldEncoding, type);
  }

  @Override
  public TemplateFuncReturn decode(ProtoReader reader) throws IOException {
    FuncReturnTemplateBuilder builder = new FuncReturnTemplateBuilder();
    // The token from beginMessage must be handed back to endMessage, which returns the reader to
    // the bounds of the enclosing message.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.template = Template.ADAPTER.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        // peekFieldEncoding reads the wire type of the current tag without consuming it, so the
        // raw adapter knows how many bytes to read.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    if (builder.template == null) {
      // The error names the proto field ret, which the builder holds as template. The message
      // constructor is reached only once this check passes.
      throw Internal.missingRequiredFields(builder.template, "ret");
    }
    return new TemplateFuncReturn(builder.template, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, TemplateFuncReturn value) throws IOException {
    Template.ADAPTER.encodeWithTag(writer, 1, value.ret);
    ByteString _molten_ctx = value._molten_ctx;
    if (_molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, _molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(TemplateFuncReturn value) {
    int result = 0;
    result += Template.ADAPTER.encodedSizeWithTag(1, value.ret);
    ByteString _molten_ctx = value._molten_ctx;
    // The tag-255 term matches the condition in encode. A null context adds 0, and a set one adds
    // 2 key bytes plus its length prefix and data.
    result += _molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, _molten_ctx) : 0;
    result += value.unknownFields().size();
    return result;
  }

  @Override
  public TemplateFuncReturn redact(TemplateFuncReturn value) {
    FuncReturnTemplateBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
