/*
 * Wire enum of action task kinds, from sandbox file read, write and edit through command
 * execution, browser use, web search and ACP execution, each bound to a protobuf number 0 through
 * 6 that ADAPTER uses on the wire.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ActionTaskType implements WireEnum {
    VAR_ACTION_TASK_TYPE_SANDBOX_READ_FILE(0),
    VAR_ACTION_TASK_TYPE_SANDBOX_WRITE_FILE(1),
    VAR_ACTION_TASK_TYPE_SANDBOX_EDIT_FILE(2),
    VAR_ACTION_TASK_TYPE_SANDBOX_EXEC_COMMAND(3),
    VAR_ACTION_TASK_TYPE_BROWSER_USE(4),
    VAR_ACTION_TASK_TYPE_SEARCH_WEB(5),
    VAR_ACTION_TASK_TYPE_ACP_EXEC(6);
    
    public static final ProtoAdapter<ActionTaskType> ADAPTER = ProtoAdapter.newEnumAdapter(ActionTaskType.class);
    /**
     * Wire number returned by getValue; here it equals the constant's position in the declaration.
     */
    private final int value;

    ActionTaskType(int i) {
        this.value = i;
    }

    /**
     * Switch over wire numbers 0 to 6; any other number, for instance 7, returns null instead of
     * throwing, so callers must check for null.
     */
    public static ActionTaskType fromValue(int i) {
        switch (i) {
            case 0:
                return VAR_ACTION_TASK_TYPE_SANDBOX_READ_FILE;
            case 1:
                return VAR_ACTION_TASK_TYPE_SANDBOX_WRITE_FILE;
            case 2:
                return VAR_ACTION_TASK_TYPE_SANDBOX_EDIT_FILE;
            case 3:
                return VAR_ACTION_TASK_TYPE_SANDBOX_EXEC_COMMAND;
            case 4:
                return VAR_ACTION_TASK_TYPE_BROWSER_USE;
            case 5:
                return VAR_ACTION_TASK_TYPE_SEARCH_WEB;
            case 6:
                return VAR_ACTION_TASK_TYPE_ACP_EXEC;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
