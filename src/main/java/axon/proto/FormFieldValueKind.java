/*
 * Tags which slot of a FormFieldValue holds its value, as the integers 0 to 4. getValue and
 * fromValue convert between constant and integer.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FormFieldValueKind implements WireEnum {

    VAR_FORM_FIELD_VALUE_KIND_STRING(0),

    VAR_FORM_FIELD_VALUE_KIND_NUMBER(1),

    VAR_FORM_FIELD_VALUE_KIND_FLOAT(2),

    VAR_FORM_FIELD_VALUE_KIND_STRING_ARRAY(3),

    VAR_FORM_FIELD_VALUE_KIND_SORTABLE_ITEMS(4);

    public static final ProtoAdapter<FormFieldValueKind> ADAPTER = ProtoAdapter.newEnumAdapter(FormFieldValueKind.class);

    private final int value;

    private FormFieldValueKind(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 4, such as 5. The number 0 maps to STRING, which is
     * also FormFieldValue's default kind.
     */
    public static FormFieldValueKind fromValue(int value) {
        switch (value) {
        case 0: return VAR_FORM_FIELD_VALUE_KIND_STRING;
        case 1: return VAR_FORM_FIELD_VALUE_KIND_NUMBER;
        case 2: return VAR_FORM_FIELD_VALUE_KIND_FLOAT;
        case 3: return VAR_FORM_FIELD_VALUE_KIND_STRING_ARRAY;
        case 4: return VAR_FORM_FIELD_VALUE_KIND_SORTABLE_ITEMS;
        default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
