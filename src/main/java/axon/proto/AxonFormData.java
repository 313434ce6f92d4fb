/*
 * Immutable Wire message for a form: an id, a form type, a list of AxonFormField entries and a
 * FormStatus, with PENDING as the default status. The field list is frozen on construction.
 * newBuilder hands the builder copies under different names: id becomes formId and fields becomes
 * items.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.AxonFormDataAdapter;
import app.proto.codec.AxonFormDataBuilder;

import java.util.List;

import okio.ByteString;

public final class AxonFormData extends Message<AxonFormData, AxonFormDataBuilder> {
  public static final ProtoAdapter<AxonFormData> ADAPTER = new AxonFormDataAdapter(FieldEncoding.LENGTH_DELIMITED, AxonFormData.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_FORM_TYPE = "";

  public static final FormStatus DEFAULT_STATUS = FormStatus.VAR_FORM_STATUS_PENDING;

  public final String id;

  public final String form_type;

  public final List<AxonFormField> fields;

  public final FormStatus status;

  public AxonFormData(String id, String form_type, List<AxonFormField> fields, FormStatus status) {
    this(id, form_type, fields, status, ByteString.EMPTY);
  }

  public AxonFormData(String id, String form_type, List<AxonFormField> fields, FormStatus status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.form_type = form_type;
    // immutableCopyOf stores an unmodifiable copy of the caller's list; the name string labels the
    // field in any error it raises.
    this.fields = Internal.immutableCopyOf("fields", fields);
    this.status = status;
  }

  @Override
  public AxonFormDataBuilder newBuilder() {
    AxonFormDataBuilder builder = new AxonFormDataBuilder();
    builder.formId = id;
    builder.formType = form_type;
    // copyOf gives the builder a mutable list of its own under the name items, so editing it
    // leaves this.fields unchanged.
    builder.items = Internal.copyOf("fields", fields);
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, never the form's fields.
    return AxonFormData.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
