/*
 * An immutable Wire protobuf message describing template parameters: a TemplateSubType, an integer
 * category, global and reload flags, and an opaque _molten_ctx payload. ADAPTER encodes and
 * decodes it. newBuilder copies all fields plus unknown fields into a TemplateParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.TemplateParamsBuilder;
import app.proto.codec.TemplateListParamsAdapter2;

import okio.ByteString;

public final class TemplateParams extends Message<TemplateParams, TemplateParamsBuilder> {
  public static final ProtoAdapter<TemplateParams> ADAPTER = new TemplateListParamsAdapter2(
      FieldEncoding.LENGTH_DELIMITED, 
      TemplateParams.class);

  private static final long serialVersionUID = 0L;

  /**
   * Declared defaults are not applied by the constructors. Each field keeps whatever the caller
   * passes, null included.
   */
  public static final TemplateSubType DEFAULT_SUB_TYPE = TemplateSubType.VAR_TEMPLATE_SUB_TYPE_DOCX;

  public static final Integer DEFAULT_CATEGORY = 0;

  public static final Boolean DEFAULT_IS_GLOBAL = false;

  /**
   * Takes its value from DEFAULT_IS_GLOBAL, so both defaults are false and stay equal.
   */
  public static final Boolean DEFAULT_RELOAD = DEFAULT_IS_GLOBAL;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final TemplateSubType sub_type;

  /**
   * Boxed integer, so null is possible alongside zero.
   */
  public final Integer category;

  public final Boolean is_global;

  public final Boolean reload;

  public final ByteString _molten_ctx;

  public TemplateParams(TemplateSubType sub_type, Integer category, Boolean is_global,
      Boolean reload, ByteString _molten_ctx) {
    // Delegates with an empty unknown-field set. The argument order is sub_type, category,
    // is_global, reload, then context.
    this(sub_type, category, is_global, reload, _molten_ctx, ByteString.EMPTY);
  }

  public TemplateParams(TemplateSubType sub_type, Integer category, Boolean is_global,
      Boolean reload, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.sub_type = sub_type;
    this.category = category;
    this.is_global = is_global;
    this.reload = reload;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public TemplateParamsBuilder newBuilder() {
    TemplateParamsBuilder builder = new TemplateParamsBuilder();
    builder.subType = sub_type;
    // The category value is stored in the builder's templateVersion field, so code reading the
    // builder must look there for it.
    builder.templateVersion = category;
    builder.isGlobal = is_global;
    builder.reload = reload;
    builder.context = _molten_ctx;
    // Keeps wire data this class does not model when a message is rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // No field values appear here, only the class name and hash.
    return TemplateParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
