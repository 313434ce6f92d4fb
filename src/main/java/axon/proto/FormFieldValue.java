/*
 * Immutable Wire message for one form answer. It has a FormFieldValueKind tag plus slots for a
 * string, a long, a double, a string list and a SortableItem list. The constructors store every
 * slot as given and check none against kind, so a value tagged as a string may still carry a
 * number. newBuilder copies every slot into a FormFieldValueBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FormFieldValueAdapter;
import app.proto.codec.FormFieldValueBuilder;

import java.util.List;

import okio.ByteString;

public final class FormFieldValue extends Message<FormFieldValue, FormFieldValueBuilder> {

    public static final ProtoAdapter<FormFieldValue> ADAPTER = new FormFieldValueAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FormFieldValue.class
    );

    private static final long serialVersionUID = 0L;

    /**
     * The defaults are kind STRING (wire value 0), an empty string and zeros. The constructor
     * stores nulls rather than these defaults.
     */
    public static final FormFieldValueKind DEFAULT_KIND = FormFieldValueKind.VAR_FORM_FIELD_VALUE_KIND_STRING;

    public static final String DEFAULT_STRING_VALUE = "";

    public static final Long DEFAULT_NUMBER_VALUE = 0L;

    public static final Double DEFAULT_FLOAT_VALUE = 0.0;

    public final FormFieldValueKind kind;

    public final String string_value;

    public final Long number_value;

    public final Double float_value;

    public final List<String> string_array;

    public final List<SortableItem> sortable_items;

    public FormFieldValue(FormFieldValueKind kind, String string_value, Long number_value, Double float_value, List<String> string_array, List<SortableItem> sortable_items) {
        this(kind, string_value, number_value, float_value, string_array, sortable_items, ByteString.EMPTY);
    }

    public FormFieldValue(FormFieldValueKind kind, String string_value, Long number_value, Double float_value, List<String> string_array, List<SortableItem> sortable_items, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.kind = kind;
        this.string_value = string_value;
        this.number_value = number_value;
        this.float_value = float_value;
        // Both list slots are stored as unmodifiable copies even when kind selects a scalar.
        // Passing null throws, so pass empty lists for unused slots.
        this.string_array = Internal.immutableCopyOf("string_array", string_array);
        this.sortable_items = Internal.immutableCopyOf("sortable_items", sortable_items);
    }

    @Override
    public String toString() {
        return FormFieldValue.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    @Override
    public FormFieldValueBuilder newBuilder() {
        FormFieldValueBuilder builder = new FormFieldValueBuilder();
        builder.kind = this.kind;
        builder.stringValue = this.string_value;
        // Renamed in the builder: number_value goes to longValue, float_value to doubleValue,
        // string_array to elements and sortable_items to extras.
        builder.longValue = this.number_value;
        builder.doubleValue = this.float_value;
        builder.elements = Internal.copyOf("string_array", this.string_array);
        builder.extras = Internal.copyOf("sortable_items", this.sortable_items);
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
