/*
 * Holds a template id string and an opaque context byte string as an immutable Wire message,
 * encoded and decoded as length-delimited data by the shared ADAPTER. newBuilder copies both
 * fields and any unknown fields into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.TemplateIdParamsBuilder;
import app.proto.codec.TemplateParamsAdapter2;

import okio.ByteString;

public final class TemplateIdParams extends Message<TemplateIdParams, TemplateIdParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<TemplateIdParams> ADAPTER = new TemplateParamsAdapter2(FieldEncoding.LENGTH_DELIMITED, TemplateIdParams.class);

  /**
   * Empty is the declared default, but the constructors do not apply it, so null stays null.
   */
  public static final String DEFAULT_TEMPLATE_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String template_id;

  public final ByteString _molten_ctx;

  public TemplateIdParams(String template_id, ByteString _molten_ctx) {
    // Delegates with an empty unknown-field set for messages created in code.
    this(template_id, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public final String toString() {
    // Omits the template id; a hashCode of 64 prints as axon.proto.TemplateIdParams@40.
    return TemplateIdParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public TemplateIdParams(String template_id, ByteString _molten_ctx, ByteString unknownFields) {
    // Unknown fields reach the superclass so re-encoding a decoded message keeps them.
    super(ADAPTER, unknownFields);
    this.template_id = template_id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public TemplateIdParamsBuilder newBuilder() {
    TemplateIdParamsBuilder builder = new TemplateIdParamsBuilder();
    builder.templateId = template_id;
    // The builder keeps the context byte string in a field named context, so code that fills this
    // builder must use that name.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
