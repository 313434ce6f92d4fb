/*
 * Seven kinds of form field, each bound to a fixed integer from 0 to 6. getValue returns that
 * integer, fromValue maps it back, and ADAPTER encodes the constants through Wire's enum support.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FormFieldKind implements WireEnum {

    VAR_FORM_FIELD_KIND_TEXT(0),

    VAR_FORM_FIELD_KIND_TEXTAREA(1),

    VAR_FORM_FIELD_KIND_NUMBER(2),

    VAR_FORM_FIELD_KIND_SINGLE_SELECT(3),

    VAR_FORM_FIELD_KIND_MULTI_SELECT(4),

    VAR_FORM_FIELD_KIND_SORTABLE_LIST(5),

    VAR_FORM_FIELD_KIND_OTHER(6);

    public static final ProtoAdapter<FormFieldKind> ADAPTER = ProtoAdapter.newEnumAdapter(FormFieldKind.class);

    private final int value;

    private FormFieldKind(int value) {
        this.value = value;
    }

    /**
     * Exact inverse of the constructor values: 5 returns VAR_FORM_FIELD_KIND_SORTABLE_LIST, while
     * 7 or -1 returns null. A new kind must be added both to the constants and here.
     */
    public static FormFieldKind fromValue(int value) {
        switch (value) {
        case 0: return VAR_FORM_FIELD_KIND_TEXT;
        case 1: return VAR_FORM_FIELD_KIND_TEXTAREA;
        case 2: return VAR_FORM_FIELD_KIND_NUMBER;
        case 3: return VAR_FORM_FIELD_KIND_SINGLE_SELECT;
        case 4: return VAR_FORM_FIELD_KIND_MULTI_SELECT;
        case 5: return VAR_FORM_FIELD_KIND_SORTABLE_LIST;
        case 6: return VAR_FORM_FIELD_KIND_OTHER;
        default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
