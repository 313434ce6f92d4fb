/*
 * Wire enum of four sync states numbered 0 to 3. fromValue turns a wire number into a constant and
 * getValue returns the number for encoding, while ADAPTER is built from the enum class.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SyncStatus implements WireEnum {
    VAR_SYNC_STATUS_NO_TASK(0),
    VAR_SYNC_STATUS_SYNCING(1),
    VAR_SYNC_STATUS_COMPLETED(2),
    VAR_SYNC_STATUS_FAILED(3);

    public static final ProtoAdapter<SyncStatus> ADAPTER = ProtoAdapter.newEnumAdapter(SyncStatus.class);

    private final int value;

    private SyncStatus(int value) {
        this.value = value;
    }

    /**
     * Nested checks for 0 to 3: for example, 2 gives VAR_SYNC_STATUS_COMPLETED and 7 gives null.
     */
    public static SyncStatus fromValue(int value) {
        if (value != 0){
          if(value != 1){
            if(value != 2){
                if(value != 3){
                    return null;
                } else {
                    return VAR_SYNC_STATUS_FAILED;
                }
            } else {
                return VAR_SYNC_STATUS_COMPLETED;
            }
          } else {
              return VAR_SYNC_STATUS_SYNCING;
          }
        } else {
            return VAR_SYNC_STATUS_NO_TASK;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
