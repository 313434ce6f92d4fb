/*
 * Defines the three sharing levels with protobuf numbers 0 to 2 and converts numbers back to
 * constants through fromValue.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FileShareStatus implements WireEnum {
    VAR_FILE_SHARE_STATUS_SHARE_PUBLIC(0),
    VAR_FILE_SHARE_STATUS_SHARE_PRIVATE(1),
    VAR_FILE_SHARE_STATUS_SHARE_WORKSPACE(2);
    
    public static final ProtoAdapter<FileShareStatus> ADAPTER = ProtoAdapter.newEnumAdapter(FileShareStatus.class);
    private final int value;

    private FileShareStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for any number other than 0, 1 or 2, for example fromValue(-1).
     * FileShareInfoResponse keeps its status as a string rather than as this enum.
     */
    public static FileShareStatus fromValue(int value) {
        if (value == 0) {
            return VAR_FILE_SHARE_STATUS_SHARE_PUBLIC;
        }
        if (value == 1) {
            return VAR_FILE_SHARE_STATUS_SHARE_PRIVATE;
        }
        if (value != 2) {
            return null;
        }
        return VAR_FILE_SHARE_STATUS_SHARE_WORKSPACE;
    }
}
