/*
 * Immutable protobuf message pairing a template id string with a nested Template message;
 * QuickActionItem uses it as its template field.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RecommendTemplateBuilder;
import app.proto.codec.RecommendTemplateAdapter;

import okio.ByteString;

public final class RecommendTemplate extends Message<RecommendTemplate, RecommendTemplateBuilder> {
  public static final ProtoAdapter<RecommendTemplate> ADAPTER = new RecommendTemplateAdapter(FieldEncoding.LENGTH_DELIMITED, 
      RecommendTemplate.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TEMPLATE_ID = "";

  public final String template_id;

  /**
   * Nested Template message; the builder names it template and receives the same instance, not a
   * copy.
   */
  public final Template template_struct;

  public RecommendTemplate(String template_id, Template template_struct) {
    this(template_id, template_struct, ByteString.EMPTY);
  }

  public RecommendTemplate(String template_id, Template template_struct, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.template_id = template_id;
    this.template_struct = template_struct;
  }

  @Override
  public RecommendTemplateBuilder newBuilder() {
    RecommendTemplateBuilder result = new RecommendTemplateBuilder();
    result.templateId = template_id;
    result.template = template_struct;
    // Carries unknown fields into the builder as well.
    result.addUnknownFields(unknownFields());
    return result;
  }

  @Override
  public String toString() {
    return RecommendTemplate.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
