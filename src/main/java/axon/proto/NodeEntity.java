/*
 * Holds one node record as an immutable Wire protobuf message. The record has tokens and ids that
 * link a node to its parent and its object, a title, owner and editor ids, create, edit and open
 * times, a delete flag, two nested extra messages, a sub type and an active-task flag. Values come
 * in through a constructor and are encoded and decoded by the shared ADAPTER. Because every field
 * is final, a change means copying the values into a NodeEntityBuilder through newBuilder and
 * building a new instance.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.NodeEntityAdapter;
import app.proto.codec.NodeEntityBuilder;

import okio.ByteString;

public final class NodeEntity extends Message<NodeEntity, NodeEntityBuilder> {
    /**
     * One adapter instance serves every NodeEntity and is handed to the Wire base class by each
     * constructor. LENGTH_DELIMITED is the protobuf wire type for a message, so this record can be
     * nested as a field of another message.
     */
    public static final ProtoAdapter<NodeEntity> ADAPTER = new NodeEntityAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            NodeEntity.class);

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants are protobuf zero values: empty strings, 0, 0L and false. Nothing in
     * this class applies them, so a field passed as null stays null.
     */
    public static final String DEFAULT_NODE_TOKEN = "";

    public static final String DEFAULT_PARENT_TOKEN = "";

    public static final String DEFAULT_OBJ_TOKEN = "";

    public static final String DEFAULT_OBJ_ID = "";

    public static final String DEFAULT_TITLE = "";

    public static final Integer DEFAULT_OBJ_TYPE = 0;

    public static final String DEFAULT_OWNER_ID = "";

    public static final String DEFAULT_EDITOR_ID = "";

    public static final Long DEFAULT_CREATE_TIME = 0L;

    public static final Long DEFAULT_EDIT_TIME = 0L;

    public static final Integer DEFAULT_DELETE_FLAG = 0;

    public static final Long DEFAULT_OPEN_TIME = 0L;

    public static final Integer DEFAULT_SUB_TYPE = 0;

    public static final Boolean DEFAULT_HAS_ACTIVE_TASK = false;

    public final String node_token;

    public final String parent_token;

    public final String obj_token;

    public final String obj_id;

    public final String title;

    public final Integer obj_type;

    /**
     * Document owner.
     */
    public final String owner_id;

    /**
     * Document editor.
     */
    public final String editor_id;

    public final Long create_time;

    public final Long edit_time;

    public final Integer delete_flag;

    public final Long open_time;

    public final ExtraInfo extra;

    public final RustExtra rust_extra;

    public final Integer sub_type;

    public final Boolean has_active_task;

    /**
     * Convenience form for a new message: it delegates with ByteString.EMPTY, meaning there are no
     * unknown fields to carry.
     */
    public NodeEntity(String node_token, String parent_token, String obj_token, String obj_id, String title,
            Integer obj_type, String owner_id, String editor_id, Long create_time, Long edit_time, Integer delete_flag,
            Long open_time, ExtraInfo extra, RustExtra rust_extra, Integer sub_type, Boolean has_active_task) {
        this(node_token, parent_token, obj_token, obj_id, title, obj_type, owner_id, editor_id, create_time, edit_time,
                delete_flag, open_time, extra, rust_extra, sub_type, has_active_task, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given, with no null checks and no defaults. unknownFields keeps tags
     * that have no field in this class, so re-encoding does not drop them.
     */
    public NodeEntity(String node_token, String parent_token, String obj_token, String obj_id, String title,
            Integer obj_type, String owner_id, String editor_id, Long create_time, Long edit_time, Integer delete_flag,
            Long open_time, ExtraInfo extra, RustExtra rust_extra, Integer sub_type, Boolean has_active_task,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.node_token = node_token;
        this.parent_token = parent_token;
        this.obj_token = obj_token;
        this.obj_id = obj_id;
        this.title = title;
        this.obj_type = obj_type;
        this.owner_id = owner_id;
        this.editor_id = editor_id;
        this.create_time = create_time;
        this.edit_time = edit_time;
        this.delete_flag = delete_flag;
        this.open_time = open_time;
        this.extra = extra;
        this.rust_extra = rust_extra;
        this.sub_type = sub_type;
        this.has_active_task = has_active_task;
    }

    /**
     * Copies every field into a fresh builder so a change can be made without touching this
     * instance. Several builder names differ: extra goes to extraInfo, and sub_type goes to the
     * builder's sortOrder.
     */
    @Override public NodeEntityBuilder newBuilder() {
        NodeEntityBuilder builder = new NodeEntityBuilder();
        builder.nodeToken = node_token;
        builder.parentToken = parent_token;
        builder.objToken = obj_token;
        builder.objId = obj_id;
        builder.title = title;
        builder.objType = obj_type;
        builder.ownerId = owner_id;
        builder.editorId = editor_id;
        builder.createTime = create_time;
        builder.editTime = edit_time;
        builder.deleteFlag = delete_flag;
        builder.openTime = open_time;
        builder.extraInfo = extra;
        builder.rustExtra = rust_extra;
        builder.sortOrder = sub_type;
        builder.hasActiveTask = has_active_task;
        // Carries the unknown tags over, so a message rebuilt from this builder encodes them
        // again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Prints only the class name and the hash code in hex, for example
     * axon.proto.NodeEntity@1b6d3586, so no tokens, ids or titles end up in logs.
     */
    @Override
    public String toString() {
        return NodeEntity.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
