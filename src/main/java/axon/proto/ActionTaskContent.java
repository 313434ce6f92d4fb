/*
 * Immutable Wire message for one action task: a task_type from ActionTaskType, label and path
 * strings, and any unknown fields. ADAPTER converts it to and from bytes, and newBuilder copies it
 * into an ActionTaskContentBuilder so a changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ActionTaskContentAdapter;
import app.proto.codec.ActionTaskContentBuilder;

import okio.ByteString;

public final class ActionTaskContent extends Message<ActionTaskContent, ActionTaskContentBuilder> {
    public static final ProtoAdapter<ActionTaskContent> ADAPTER = new ActionTaskContentAdapter(FieldEncoding.LENGTH_DELIMITED, ActionTaskContent.class);
    /**
     * The default task type is the constant whose wire number is 0.
     */
    public static final ActionTaskType DEFAULT_TASK_TYPE = ActionTaskType.VAR_ACTION_TASK_TYPE_SANDBOX_READ_FILE;
    public static final String DEFAULT_LABEL = "";
    public static final String DEFAULT_PATH = "";
    private static final long serialVersionUID = 0;
    public final String label;
    public final String path;
    public final ActionTaskType task_type;

    /**
     * Passes ByteString.EMPTY, so no unknown fields are attached.
     */
    public ActionTaskContent(ActionTaskType actionTaskType, String str, String str2) {
        this(actionTaskType, str, str2, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Shows class name and hex hash only; task_type, label and path stay out of the string.
        return ActionTaskContent.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public ActionTaskContent(ActionTaskType actionTaskType, String str, String str2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.task_type = actionTaskType;
        this.label = str;
        this.path = str2;
    }

    @Override
    public ActionTaskContentBuilder newBuilder() {
        ActionTaskContentBuilder actionTaskContentBuilder = new ActionTaskContentBuilder();
        actionTaskContentBuilder.task_type = this.task_type;
        actionTaskContentBuilder.label = this.label;
        // The builder has no path field here: path is handed over as its description.
        actionTaskContentBuilder.description = this.path;
        // Unknown fields go to the builder too, so data this class does not model stays with the
        // copy.
        actionTaskContentBuilder.addUnknownFields(unknownFields());
        return actionTaskContentBuilder;
    }
}
