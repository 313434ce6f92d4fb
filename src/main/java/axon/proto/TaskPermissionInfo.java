/*
 * Immutable Wire protobuf message with an owner id, an is_mine flag, a page title, a nested page
 * metadata message and a permission level. It has no list fields, so the constructors store every
 * argument as given. newBuilder moves each value, plus any unknown fields, into the builder field
 * of the same name, and editing that builder leaves this instance unchanged.
 */
package axon.proto;

import app.proto.codec.TaskPermissionInfoAdapter;
import app.proto.codec.TaskPermissionInfoBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class TaskPermissionInfo extends Message<TaskPermissionInfo, TaskPermissionInfoBuilder> {
    /**
     * LENGTH_DELIMITED is the encoding protobuf uses for any embedded message.
     */
    public static final ProtoAdapter<TaskPermissionInfo> ADAPTER = new TaskPermissionInfoAdapter(FieldEncoding.LENGTH_DELIMITED, TaskPermissionInfo.class);

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_OWNER_ID = "";

    public static final Boolean DEFAULT_IS_MINE = false;

    /**
     * Callers that fall back to this default get VAR_PAGE_PERMISSION_NO_PERMISSION rather than
     * null, but the constructors never apply it on their own.
     */
    public static final PagePermission DEFAULT_PERMISSION = PagePermission.VAR_PAGE_PERMISSION_NO_PERMISSION;

    public static final String DEFAULT_PAGE_TITLE = "";

    public final String owner_id;

    public final Boolean is_mine;

    public final String page_title;

    /**
     * A nested message with no DEFAULT_ constant, so when it is absent the field is simply null.
     */
    public final PageMeta page_meta;

    public final PagePermission permission;

    public TaskPermissionInfo(String owner_id, Boolean is_mine,
                              String page_title, PageMeta page_meta,
                              PagePermission permission) {
        this(owner_id, is_mine, page_title, page_meta, permission, ByteString.EMPTY);
    }

    public TaskPermissionInfo(String owner_id, Boolean is_mine,
                              String page_title, PageMeta page_meta,
                              PagePermission permission, ByteString unknownFields) {
        // super must run first, because it records ADAPTER and the unknown fields for the base
        // Message before the fields are assigned.
        super(ADAPTER, unknownFields);
        this.owner_id = owner_id;
        this.is_mine = is_mine;
        this.page_title = page_title;
        this.page_meta = page_meta;
        this.permission = permission;
    }

    @Override
    public TaskPermissionInfoBuilder newBuilder() {
        TaskPermissionInfoBuilder builder = new TaskPermissionInfoBuilder();
        builder.owner_id = owner_id;
        builder.is_mine = is_mine;
        builder.page_title = page_title;
        builder.page_meta = page_meta;
        builder.permission = permission;
        // Unknown fields from decoding are carried over, so a rebuilt message re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Only the class name and hash are printed, never the owner id or title.
        return TaskPermissionInfo.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
