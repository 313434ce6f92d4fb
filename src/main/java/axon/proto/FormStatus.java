/*
 * Three form states, pending 0, submitted 1 and skipped 2, which getValue and fromValue convert to
 * and from their Wire integers.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FormStatus implements WireEnum {

    VAR_FORM_STATUS_PENDING(0),

    VAR_FORM_STATUS_SUBMITTED(1),

    VAR_FORM_STATUS_SKIPPED(2);

    public static final ProtoAdapter<FormStatus> ADAPTER = ProtoAdapter.newEnumAdapter(FormStatus.class);

    private final int value;

    private FormStatus(int value) {
        this.value = value;
    }

    /**
     * Any number other than 0, 1 or 2 gives null, so callers must handle a null result.
     */
    public static FormStatus fromValue(int value) {
        switch (value) {
        case 0: return VAR_FORM_STATUS_PENDING;
        case 1: return VAR_FORM_STATUS_SUBMITTED;
        case 2: return VAR_FORM_STATUS_SKIPPED;
        default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
