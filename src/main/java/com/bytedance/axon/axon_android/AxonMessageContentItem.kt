package com.bytedance.axon.axon_android

data class AxonMessageContentItem (
	var kind: ContentKind,
	var originKind: String?,
	var data: String,
	var thinkingTitle: String?,
	var taskInfo: AxonTaskInfo?,
	var actionTask: ActionTaskContent?,
	var files: List<AxonMessageFile>,
	var noteData: FlashNote?,
	var refText: String?,
	var fileInfo: AxonMessageFile?,
	var formData: AxonFormData?,
	var toolConfirmation: AxonToolConfirmation?,
	var toolConfirmationResponse: AxonToolConfirmationResponse?,
	var followUp: AxonFollowUp?
)
{
/**
 * Builds the proto form field by field. Nested types convert through their own into(), and a null
 * optional field stays null rather than getting a default.
 */
fun into(): axon.proto.AxonMessageContentItem
{
	return axon.proto.AxonMessageContentItem(
		kind = this.kind.into(),
		originKind = this.originKind,
		data = this.data,
		thinkingTitle = this.thinkingTitle,
		taskInfo = this.taskInfo?.let{ it.into() },
		actionTask = this.actionTask?.into(),
		files = this.files.map{ it.into() },
		noteData = this.noteData?.let { it.into() },
		refText = this.refText,
		fileInfo = this.fileInfo?.into(),
		formData = this.formData?.into(),
		toolConfirmation = this.toolConfirmation?.into(),
		toolConfirmationResponse = this.toolConfirmationResponse?.into(),
		followUp = this.followUp?.into()
	)
}
}
