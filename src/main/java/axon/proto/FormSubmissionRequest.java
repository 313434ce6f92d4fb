/*
 * Immutable message carrying a form id and a map of field values, encoded and decoded through the
 * shared ADAPTER. The two-argument constructor supplies empty unknown fields. The full constructor
 * freezes the map, and newBuilder hands back mutable copies, so edits on a builder never reach the
 * original message.
 */
package axon.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FormSubmissionRequestAdapter;
import app.proto.codec.FormSubmissionRequestBuilder;

import java.util.Map;

import okio.ByteString;

public final class FormSubmissionRequest extends Message<FormSubmissionRequest, FormSubmissionRequestBuilder> {
  public static final ProtoAdapter<FormSubmissionRequest> ADAPTER = new FormSubmissionRequestAdapter();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_FORM_ID = "";

  public final String form_id;

  public final Map<String, FormFieldValue> values;

  public FormSubmissionRequest(String form_id, Map<String, FormFieldValue> values) {
    this(form_id, values, ByteString.EMPTY);
  }

  public FormSubmissionRequest(String form_id, Map<String, FormFieldValue> values, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.form_id = form_id;
    // Freezes a copy of the map, and a null map fails here, so pass an empty map when there are no
    // values.
    this.values = Internal.immutableCopyOf("values", values);
  }

  @Override
  public FormSubmissionRequestBuilder newBuilder() {
    FormSubmissionRequestBuilder builder = new FormSubmissionRequestBuilder();
    builder.formId = form_id;
    // A mutable copy, so changes made through the builder leave this message's map as it was.
    builder.values = Internal.copyOf("values", values);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and a hex hash code, so field contents never reach logs.
    return FormSubmissionRequest.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
