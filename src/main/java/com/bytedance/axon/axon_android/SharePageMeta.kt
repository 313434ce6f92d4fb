/*
 * Holds share-page metadata in mutable fields and copies them, in declaration order, into the
 * protobuf axon.proto.SharePageMeta.
 */
package com.bytedance.axon.axon_android

data class SharePageMeta(
  var pageId: String,
  var pageToken: String,
  var creatorId: String,
  var ownerId: String,
  var editorId: String,
  var status: Int,
  var title: String,
  var source: String,
  var parentId: String,
  var parentObjType: String,
  var subType: Int,
  var tenantId: String,
) {
  /**
   * Arguments are passed by position, so reordering fields here or in the proto constructor would
   * swap values of the same type.
   */
  fun into(): axon.proto.SharePageMeta {
    return axon.proto.SharePageMeta(
      pageId,
      pageToken,
      creatorId,
      ownerId,
      editorId,
      status,
      title,
      source,
      parentId,
      parentObjType,
      subType,
      tenantId,
    )
  }
}
