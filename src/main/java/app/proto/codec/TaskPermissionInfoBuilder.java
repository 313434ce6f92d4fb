/*
 * Assembles a TaskPermissionInfo in which owner_id, is_mine, page_title and permission are
 * required and page_meta may be null.
 */
package app.proto.codec;

import axon.proto.PageMeta;
import axon.proto.PagePermission;
import axon.proto.TaskPermissionInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class TaskPermissionInfoBuilder extends Message.Builder<TaskPermissionInfo, TaskPermissionInfoBuilder> {
    public Boolean is_mine;

    public String owner_id;

    public PageMeta page_meta;

    public String page_title;

    public PagePermission permission;

    @Override
    public final TaskPermissionInfo build() {
        Boolean bool;
        String str2;
        PagePermission pagePermission;
        String str3 = this.owner_id;
        // All four required fields must be set. The constructor order is owner_id, is_mine,
        // page_title, page_meta, permission, which differs from the field order above.
        if (str3 != null && (bool = this.is_mine) != null && (str2 = this.page_title) != null && (pagePermission = this.permission) != null) {
            return new TaskPermissionInfo(this.owner_id, bool, str2, this.page_meta, pagePermission, super.buildUnknownFields());
        }
        // The error names each required field that is still null, using the snake_case field
        // names.
        throw Internal.missingRequiredFields(str3, "owner_id", this.is_mine, "is_mine", this.page_title, "page_title", this.permission, "permission");
    }
}
