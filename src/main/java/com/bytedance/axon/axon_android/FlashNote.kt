/*
 * Holds a flash note's tokens, ids, timestamps, flags and optional content, and converts it to the
 * generated proto type.
 */
package com.bytedance.axon.axon_android

data class FlashNote (
	var nodeToken: String,
	var parentToken: String,
	var objToken: String,
	var objId: String,
	var title: String,
	var objType: Int,
	var ownerId: String,
	var editorId: String,
	var createTime: Long,
	var editTime: Long,
	var deleteFlag: Int,
	var openTime: Long,
	var extra: FlashNoteExtra,
	var subType: Int,
	var content: FlashNoteContent?,
	var contentLoaded: Boolean,
	var llmPolished: Boolean?
) {
	/**
	 * Arguments are positional, so their order must match the proto constructor's parameters.
	 * extra is always converted, content only when it is non-null, and a null llmPolished passes
	 * through as null.
	 */
	fun into(): axon.proto.FlashNote =
		axon.proto.FlashNote(
			this.nodeToken,
			this.parentToken,
			this.objToken,
			this.objId,
			this.title,
			this.objType,
			this.ownerId,
			this.editorId,
			this.createTime,
			this.editTime,
			this.deleteFlag,
			this.openTime,
			this.extra.into(),
			this.subType,
			this.content?.into(),
			this.contentLoaded,
			this.llmPolished
		)
}
