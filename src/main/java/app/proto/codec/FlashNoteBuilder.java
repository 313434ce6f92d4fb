/*
 * Holds the seventeen fields of a FlashNote and builds it after checking fifteen of them. content
 * and extraFlag are the only fields left optional.
 */
package app.proto.codec;

import axon.proto.FlashNote;
import axon.proto.FlashNoteContent;
import axon.proto.FlashNoteExtra;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class FlashNoteBuilder extends Message.Builder<FlashNote, FlashNoteBuilder> {
  public String nodeToken;
  
  public String parentToken;
  
  public String objToken;
  
  public String objId;
  
  public String title;
  
  public Integer objType;
  
  public String ownerId;
  
  public String editorId;
  
  public Long createTime;
  
  public Long editTime;
  
  public Integer deleteFlag;
  
  public Long openTime;
  
  /**
   * extra is required even though it is a nested message, while content below it is optional.
   */
  public FlashNoteExtra extra;
  
  public Integer subType;
  
  public FlashNoteContent content;
  
  public Boolean contentLoaded;
  
  public Boolean extraFlag;
  
  @Override
  public final FlashNote build() {
    // Numeric and flag fields are boxed, so a deleteFlag of 0 or a contentLoaded of false is
    // accepted. For example, setting every field except editTime throws with only edit_time
    // listed.
    if (this.nodeToken == null || this.parentToken == null || this.objToken == null || this.objId == null || this.title == null || this.objType == null || this.ownerId == null || this.editorId == null || this.createTime == null || this.editTime == null || this.deleteFlag == null || this.openTime == null || this.extra == null || this.subType == null || this.contentLoaded == null)
      throw Internal.missingRequiredFields(this.nodeToken, "node_token", this.parentToken, "parent_token", this.objToken, "obj_token", this.objId, "obj_id", this.title, "title", this.objType, "obj_type", this.ownerId, "owner_id", this.editorId, "editor_id", this.createTime, "create_time", this.editTime, "edit_time", this.deleteFlag, "delete_flag", this.openTime, "open_time", this.extra, "extra", this.subType, "sub_type", this.contentLoaded, "content_loaded"); 
    // Arguments follow the field declaration order, and the unknown fields from the builder come
    // last.
    return new FlashNote(this.nodeToken, this.parentToken, this.objToken, this.objId, this.title, this.objType, this.ownerId, this.editorId, this.createTime, this.editTime, this.deleteFlag, this.openTime, this.extra, this.subType, this.content, this.contentLoaded, this.extraFlag, buildUnknownFields());
  }
}
