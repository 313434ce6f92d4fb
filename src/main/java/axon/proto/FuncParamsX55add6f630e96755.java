/*
 * Immutable Wire protobuf message holding a TemplateSubType, an Integer category, an is_global
 * flag and an opaque _molten_ctx byte string. ADAPTER encodes and decodes it. newBuilder copies
 * these fields and the unknown fields into a TemplateParamsBuilder2, where category appears under
 * a different name.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.TemplateParamsBuilder2;
import app.proto.codec.TemplateParamsAdapter3;

import okio.ByteString;

public final class FuncParamsX55add6f630e96755 extends Message<FuncParamsX55add6f630e96755, TemplateParamsBuilder2> {

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX55add6f630e96755> ADAPTER = new TemplateParamsAdapter3(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX55add6f630e96755.class);

  /**
   * Default sub type constant; the constructors do not substitute it for null.
   */
  public static final TemplateSubType DEFAULT_SUB_TYPE = TemplateSubType.VAR_TEMPLATE_SUB_TYPE_DOCX;

  /**
   * Boxed default 0; category is an Integer stored as given, so it may be null and is not replaced
   * by this value.
   */
  public static final Integer DEFAULT_CATEGORY = 0;

  /**
   * Boxed false default for is_global, likewise not applied by the constructors.
   */
  public static final Boolean DEFAULT_IS_GLOBAL = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final TemplateSubType sub_type;

  public final Integer category;

  public final Boolean is_global;

  public final ByteString _molten_ctx;

  public FuncParamsX55add6f630e96755(TemplateSubType sub_type, Integer category,
      Boolean is_global, ByteString _molten_ctx) {
    // Delegates with empty unknown fields.
    this(sub_type, category, is_global, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsX55add6f630e96755.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsX55add6f630e96755(TemplateSubType sub_type, Integer category,
      Boolean is_global, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.sub_type = sub_type;
    this.category = category;
    this.is_global = is_global;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public TemplateParamsBuilder2 newBuilder() {
    TemplateParamsBuilder2 builder = new TemplateParamsBuilder2();
    builder.subType = sub_type;
    // category is copied into the builder field named priority, so code editing the builder sets
    // priority to change category.
    builder.priority = category;
    builder.isGlobal = is_global;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

}
