/*
 * Wire message with final fields that carries a Template as ret and a _molten_ctx byte string,
 * encoded through ADAPTER. newBuilder fills a FuncReturnTemplateBuilder, storing ret under the
 * builder field name template.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnTemplateAdapter;
import app.proto.codec.FuncReturnTemplateBuilder;

import okio.ByteString;

public final class TemplateFuncReturn extends Message<TemplateFuncReturn, FuncReturnTemplateBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * Single length-delimited adapter, passed to super by every constructor.
   */
  public static final ProtoAdapter<TemplateFuncReturn> ADAPTER = new FuncReturnTemplateAdapter(FieldEncoding.LENGTH_DELIMITED, TemplateFuncReturn.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Template ret;
  public final ByteString _molten_ctx;

  public TemplateFuncReturn(Template ret, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY as unknown fields.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public TemplateFuncReturn(Template ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnTemplateBuilder newBuilder() {
    FuncReturnTemplateBuilder builder = new FuncReturnTemplateBuilder();
    // The builder calls this field template rather than ret.
    builder.template = ret;
    builder.moltenCtx = _molten_ctx;
    // Keeps undeclared fields so they survive a rebuild and re-encode.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // No field values appear in the string.
    return TemplateFuncReturn.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
