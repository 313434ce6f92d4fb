/*
 * Wire enum whose five constants each carry a fixed protobuf number, 0 through 4, which ADAPTER
 * reads and writes in place of the name.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AcquireType implements WireEnum {
    VAR_ACQUIRE_TYPE_UNKNOWN(0),
    VAR_ACQUIRE_TYPE_TRIAL(1),
    VAR_ACQUIRE_TYPE_REFERRAL_PRO(2),
    VAR_ACQUIRE_TYPE_PURCHASE(3),
    VAR_ACQUIRE_TYPE_REFERRAL_MAX(4);
    
    public static final ProtoAdapter<AcquireType> ADAPTER = ProtoAdapter.newEnumAdapter(AcquireType.class);
    private final int value;

    AcquireType(int i) {
        this.value = i;
    }

    /**
     * Reverse lookup by wire number: 0 to 4 return their constants, and any other number, such as
     * 5 or -1, returns null, so callers must handle null.
     */
    public static AcquireType fromValue(int i) {
        if (i == 0) {
            return VAR_ACQUIRE_TYPE_UNKNOWN;
        }
        if (i == 1) {
            return VAR_ACQUIRE_TYPE_TRIAL;
        }
        if (i == 2) {
            return VAR_ACQUIRE_TYPE_REFERRAL_PRO;
        }
        if (i == 3) {
            return VAR_ACQUIRE_TYPE_PURCHASE;
        }
        if (i != 4) {
            return null;
        }
        return VAR_ACQUIRE_TYPE_REFERRAL_MAX;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
