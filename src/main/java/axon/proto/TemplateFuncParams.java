/*
 * Holds a template reference as an immutable protobuf message: a template id string, a
 * TemplateSubType enum value and an opaque context byte string, serialized by its static adapter.
 * The constructors assign these fields unchanged, and newBuilder copies them and any unknown
 * fields onto a builder for edited copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsTemplateBuilder;
import app.proto.codec.TemplateParamsAdapter;

import okio.ByteString;

public final class TemplateFuncParams extends Message<TemplateFuncParams, FuncParamsTemplateBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<TemplateFuncParams> ADAPTER = new TemplateParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      TemplateFuncParams.class
  );

  public static final String DEFAULT_TEMPLATE_ID = "";

  /**
   * The DOCX sub type is exposed as the default, but the constructors do not apply it, so a null
   * sub_type stays null.
   */
  public static final TemplateSubType DEFAULT_SUB_TYPE = TemplateSubType.VAR_TEMPLATE_SUB_TYPE_DOCX;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String template_id;

  public final TemplateSubType sub_type;

  public final ByteString _molten_ctx;

  public TemplateFuncParams(String template_id, TemplateSubType sub_type, ByteString _molten_ctx) {
    this(template_id, sub_type, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * The superclass keeps the unknown fields so they are written again on re-encoding; the other
   * arguments are stored unchecked.
   */
  public TemplateFuncParams(String template_id, TemplateSubType sub_type, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.template_id = template_id;
    this.sub_type = sub_type;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsTemplateBuilder newBuilder() {
    // template_id maps to templateId and sub_type to subType on the builder.
    FuncParamsTemplateBuilder builder = new FuncParamsTemplateBuilder();
    builder.templateId = template_id;
    builder.subType = sub_type;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return TemplateFuncParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
