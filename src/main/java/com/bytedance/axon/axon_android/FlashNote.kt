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
	 * Copies each field into the proto message. extra is always converted, while a null content
	 * stays null and llmPolished passes through unchanged, null included.
	 */
	fun into(): axon.proto.FlashNote =
		axon.proto.FlashNote(
			node_token = this.nodeToken,
			parent_token = this.parentToken,
			obj_token = this.objToken,
			obj_id = this.objId,
			title = this.title,
			obj_type = this.objType,
			owner_id = this.ownerId,
			editor_id = this.editorId,
			create_time = this.createTime,
			edit_time = this.editTime,
			delete_flag = this.deleteFlag,
			open_time = this.openTime,
			extra = this.extra.into(),
			sub_type = this.subType,
			content = this.content?.into(),
			content_loaded = this.contentLoaded,
			llm_polished = this.llmPolished
		)
}
