/*
 * Immutable Wire message for one form field: a caption, a FormFieldKind, a list of
 * AxonFormFieldOption, three string lists and four other strings. The constructors freeze the
 * lists and keep unknown-field bytes, so re-encoding through ADAPTER preserves them. newBuilder
 * moves every value into a FormFieldBuilder for editing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.AxonFormFieldAdapter;
import app.proto.codec.FormFieldBuilder;

import java.util.List;

import okio.ByteString;

public final class AxonFormField extends Message<AxonFormField, FormFieldBuilder> {
  /**
   * Shared codec for this type; each constructor hands it to Message.
   */
  public static final ProtoAdapter<AxonFormField> ADAPTER = new AxonFormFieldAdapter(FieldEncoding.LENGTH_DELIMITED,
      AxonFormField.class);

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for absent fields. The constructors don't apply them, so a null argument stays null.
   */
  public static final String DEFAULT_CAPTION = "";

  public static final FormFieldKind DEFAULT_KIND = FormFieldKind.VAR_FORM_FIELD_KIND_TEXT;

  public static final String DEFAULT_COMMENT = "";

  public static final String DEFAULT_REASON = "";

  public static final String DEFAULT_VARIANT = "";

  public static final String DEFAULT_OPTION_FORMAT = "";

  public final String caption;

  public final FormFieldKind kind;

  public final List<AxonFormFieldOption> options;

  public final List<String> default_values;

  public final String comment;

  public final String reason;

  public final List<String> submitted_values;

  public final String variant;

  public final String option_format;

  public AxonFormField(String caption, FormFieldKind kind, List<AxonFormFieldOption> options,
      List<String> default_values, String comment, String reason, List<String> submitted_values,
      String variant, String option_format) {
    this(caption, kind, options, default_values, comment, reason, submitted_values, variant, option_format, ByteString.EMPTY);
  }

  public AxonFormField(String caption, FormFieldKind kind, List<AxonFormFieldOption> options,
      List<String> default_values, String comment, String reason, List<String> submitted_values,
      String variant, String option_format, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.caption = caption;
    this.kind = kind;
    // Each list is held as an immutable copy, so later changes to the caller's list don't alter
    // this message.
    this.options = Internal.immutableCopyOf("options", options);
    this.default_values = Internal.immutableCopyOf("default_values", default_values);
    this.comment = comment;
    this.reason = reason;
    this.submitted_values = Internal.immutableCopyOf("submitted_values", submitted_values);
    this.variant = variant;
    this.option_format = option_format;
  }

  @Override
  public FormFieldBuilder newBuilder() {
    FormFieldBuilder builder = new FormFieldBuilder();
    builder.caption = caption;
    builder.kind = kind;
    // The builder gets its own mutable copies, and its field names don't match this class's.
    // Options go to tags, default_values to options, comment to placeholder and reason to
    // defaultValue. Submitted_values go to validators, variant to hint and option_format to name.
    builder.tags = Internal.copyOf("options", options);
    builder.options = Internal.copyOf("default_values", default_values);
    builder.placeholder = comment;
    builder.defaultValue = reason;
    builder.validators = Internal.copyOf("submitted_values", submitted_values);
    builder.hint = variant;
    builder.name = option_format;
    // Carries undecoded tags over so a rebuilt message still holds them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and the hashCode in hex, never any field values.
    return AxonFormField.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
