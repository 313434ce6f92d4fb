/*
 * Protobuf adapter for TemplatePromptFuncReturn: a required TemplatePrompt ret at tag 1 and
 * optional context bytes at tag 255. decode reads all tags into a TemplatePromptFuncReturnBuilder
 * and rejects the message if ret never arrived. encode writes ret, then the context when present,
 * then the unknown-field bytes, and encodedSize mirrors those steps.
 */
package app.proto.codec;

import axon.proto.TemplatePromptFuncReturn;
import axon.proto.TemplatePrompt;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class TemplatePromptReturnAdapter extends ProtoAdapter<TemplatePromptFuncReturn> {
  public TemplatePromptReturnAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public TemplatePromptFuncReturn decode(ProtoReader protoReader) throws IOException {
    TemplatePromptFuncReturnBuilder builder = new TemplatePromptFuncReturnBuilder();
    long token = protoReader.beginMessage();
    for (int tag; (tag = protoReader.nextTag()) != -1;) {
      switch (tag) {
        // The nested prompt is decoded by its own adapter; a second tag 1 replaces the first.
        case 1: builder.ret = TemplatePrompt.ADAPTER.decode(protoReader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader); break;
        default: {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(protoReader);
          builder.addUnknownField(tag, fieldEncoding, value);
          break;
        }
      }
    }
    protoReader.endMessage(token);

    TemplatePrompt ret = builder.ret;
    // The check runs after the whole message has been read, so a missing tag 1 fails with the
    // library's missing-required-field exception.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new TemplatePromptFuncReturn(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter protoWriter, TemplatePromptFuncReturn replacedValue) throws IOException {
    // ret is passed straight to the adapter with no null check, on the basis that decode and the
    // constructor treat it as required.
    TemplatePrompt.ADAPTER.encodeWithTag(protoWriter, 1, replacedValue.ret);
    ByteString _molten_ctx = replacedValue._molten_ctx;
    if (_molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, _molten_ctx);
    protoWriter.writeBytes(replacedValue.unknownFields());
  }

  @Override
  public int encodedSize(TemplatePromptFuncReturn replacedValue) {
    // The size of ret is always counted, while the optional context adds 0 when null, matching
    // encode.
    int tmp_ret = TemplatePrompt.ADAPTER.encodedSizeWithTag(1, replacedValue.ret);
    ByteString _molten_ctx = replacedValue._molten_ctx;
    int tmp__molten_ctx = _molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, _molten_ctx) : 0;
    return tmp_ret + tmp__molten_ctx + replacedValue.unknownFields().size();
  }

  @Override
  public TemplatePromptFuncReturn redact(TemplatePromptFuncReturn value) {
    // Keeps ret and the context and clears only unknown fields.
    TemplatePromptFuncReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
