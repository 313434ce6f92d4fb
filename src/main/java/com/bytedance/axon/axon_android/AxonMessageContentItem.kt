/*
 * Holds one message content item and converts it to the axon.proto form, passing plain fields
 * through and converting nested values with their own into().
 */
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
 * Arguments go by position, so their order must match the proto constructor; null nested values
 * stay null, and files is mapped element by element.
 */
fun into(): axon.proto.AxonMessageContentItem
{
	return axon.proto.AxonMessageContentItem(
		this.kind.into(),
		this.originKind,
		this.data,
		this.thinkingTitle,
		this.taskInfo?.let{ it.into() },
		this.actionTask?.into(),
		this.files.map{ it.into() },
		this.noteData?.let { it.into() },
		this.refText,
		this.fileInfo?.into(),
		this.formData?.into(),
		this.toolConfirmation?.into(),
		this.toolConfirmationResponse?.into(),
		this.followUp?.into(),
	)
}
}
