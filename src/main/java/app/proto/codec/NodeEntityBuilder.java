/*
 * Collects sixteen fields for a NodeEntity and builds it after checking that fourteen of them are
 * set. extraInfo and sortOrder are the only optional ones. They reach the constructor even when
 * null, and leaving any of the other fields unset makes build throw.
 */
package app.proto.codec;

import axon.proto.ExtraInfo;
import axon.proto.NodeEntity;
import axon.proto.RustExtra;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class NodeEntityBuilder extends Message.Builder<NodeEntity, NodeEntityBuilder> {
  public String nodeToken;

  public String parentToken;

  public String objToken;

  public String objId;

  public String title;

  public Integer objType;

  public String ownerId;

  public String editorId;

  /**
   * createTime, editTime and openTime are boxed Longs, so 0 counts as set and only null counts as
   * missing.
   */
  public Long createTime;

  public Long editTime;

  public Integer deleteFlag;

  public Long openTime;

  /**
   * extraInfo is optional, unlike rustExtra, which build requires.
   */
  public ExtraInfo extraInfo;

  public RustExtra rustExtra;

  public Integer sortOrder;

  public Boolean hasActiveTask;

  @Override
  public NodeEntity build() {
    String nodeToken = this.nodeToken;
    String parentToken = this.parentToken;
    String objToken = this.objToken;
    String objId = this.objId;
    String title = this.title;
    Integer objType = this.objType;
    String ownerId = this.ownerId;
    String editorId = this.editorId;
    Long createTime = this.createTime;
    Long editTime = this.editTime;
    Integer deleteFlag = this.deleteFlag;
    Long openTime = this.openTime;
    // extraInfo and sortOrder get no local copy because they are never checked.
    RustExtra rustExtra = this.rustExtra;
    Boolean hasActiveTask = this.hasActiveTask;
    // One exception reports every missing field by its proto name; for example, unset title and
    // openTime give both title and open_time.
    if (nodeToken == null || parentToken == null || objToken == null || objId == null || title == null || objType == null || ownerId == null || editorId == null || createTime == null || editTime == null || deleteFlag == null || openTime == null || rustExtra == null || hasActiveTask == null) {
      throw Internal.missingRequiredFields(nodeToken, "node_token", parentToken, "parent_token", objToken, "obj_token", objId, "obj_id", title, "title", objType, "obj_type", ownerId, "owner_id", editorId, "editor_id", createTime, "create_time", editTime, "edit_time", deleteFlag, "delete_flag", openTime, "open_time", rustExtra, "rust_extra", hasActiveTask, "has_active_task");
    }
    return new NodeEntity(nodeToken, parentToken, objToken, objId, title, objType, ownerId, editorId, createTime, editTime, deleteFlag, openTime, extraInfo, rustExtra, sortOrder, hasActiveTask, super.buildUnknownFields());
  }
}
