/*
 * Mutable holder for a notice message's display fields that converts itself into the matching
 * axon.proto type.
 */
package com.bytedance.axon.axon_android

data class NoticeMessageUiRenderData(
	var quote: String?,
	var avatarUrl: String?,
	var name: String?,
	var userId: String?,
	var title: String?,
	var summary: List<TextContext>,
	var subAvatarUrl: String?,
	var subName: String?,
	var subUserId: String?,
) {
	/**
	 * Arguments are passed by position, so their order must follow the proto constructor, and each
	 * summary entry is converted one by one.
	 */
	fun into(): axon.proto.NoticeMessageUiRenderData {
		return axon.proto.NoticeMessageUiRenderData(
			this.quote,
			this.avatarUrl,
			this.name,
			this.userId,
			this.title,
			this.summary.map { it.into() },
			this.subAvatarUrl,
			this.subName,
			this.subUserId,
		)
	}
}
