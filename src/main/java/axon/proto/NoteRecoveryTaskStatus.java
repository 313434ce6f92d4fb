/*
 * Lists the states a note recovery task can be in as protobuf enum numbers 0 to 3. It comes with a
 * Wire adapter to encode them and fromValue to map a number back to its state.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum NoteRecoveryTaskStatus implements WireEnum {
    VAR_NOTE_RECOVERY_TASK_STATUS_PENDING(0),

    VAR_NOTE_RECOVERY_TASK_STATUS_PROCESSING(1),

    VAR_NOTE_RECOVERY_TASK_STATUS_COMPLETED(2),

    VAR_NOTE_RECOVERY_TASK_STATUS_FAILED(3);

    public static final ProtoAdapter<NoteRecoveryTaskStatus> ADAPTER = ProtoAdapter.newEnumAdapter(NoteRecoveryTaskStatus.class);

    private final int value;

    NoteRecoveryTaskStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Maps a wire number to its constant. Any other number, for example 4 or -1, returns null, so
     * callers must check for null.
     */
    public static NoteRecoveryTaskStatus fromValue(int value) {
        switch(value) {
            case 0: return VAR_NOTE_RECOVERY_TASK_STATUS_PENDING;
            case 1: return VAR_NOTE_RECOVERY_TASK_STATUS_PROCESSING;
            case 2: return VAR_NOTE_RECOVERY_TASK_STATUS_COMPLETED;
            case 3: return VAR_NOTE_RECOVERY_TASK_STATUS_FAILED;
            default: return null;
        }
    }
}
