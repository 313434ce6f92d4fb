/*
 * Translates notice kinds between integer codes 0 to 10, this enum and axon.proto.NoticeType.
 * fromInt decodes a code, into picks the proto constant and intoInt encodes back, so 7 gives
 * SharePageMention and returns 7. The three mappings are written out separately and have to agree.
 */
package com.bytedance.axon.axon_android

enum class NoticeType {
	Unknown,
	AddComment,
	AddReply,
	FinishComment,
	ReopenComment,
	AddReaction,
	AddWholeComment,
	SharePageMention,
	AdminAnnouncement,
	FinishWholeComment,
	ReopenWholeComment,
	;

	companion object {
		@JvmStatic
		fun fromInt(v: Int): NoticeType {
			return when (v) {
				0 -> Unknown
				1 -> AddComment
				2 -> AddReply
				3 -> FinishComment
				4 -> ReopenComment
				5 -> AddReaction
				6 -> AddWholeComment
				7 -> SharePageMention
				8 -> AdminAnnouncement
				9 -> FinishWholeComment
				10 -> ReopenWholeComment
				else -> throw RuntimeException("Unmatched primitive enum value: NoticeType with ")
			}
		}
	}

	/**
	 * The when lists every entry with no else branch, so adding an entry fails to compile until
	 * this mapping is extended.
	 */
	fun into(): axon.proto.NoticeType {
		return when (this) {
			NoticeType.Unknown -> axon.proto.NoticeType.VAR_NOTICE_TYPE_UNKNOWN
			NoticeType.AddComment -> axon.proto.NoticeType.VAR_NOTICE_TYPE_ADD_COMMENT
			NoticeType.AddReply -> axon.proto.NoticeType.VAR_NOTICE_TYPE_ADD_REPLY
			NoticeType.FinishComment -> axon.proto.NoticeType.VAR_NOTICE_TYPE_FINISH_COMMENT
			NoticeType.ReopenComment -> axon.proto.NoticeType.VAR_NOTICE_TYPE_REOPEN_COMMENT
			NoticeType.AddReaction -> axon.proto.NoticeType.VAR_NOTICE_TYPE_ADD_REACTION
			NoticeType.AddWholeComment -> axon.proto.NoticeType.VAR_NOTICE_TYPE_ADD_WHOLE_COMMENT
			NoticeType.SharePageMention -> axon.proto.NoticeType.VAR_NOTICE_TYPE_SHARE_PAGE_MENTION
			NoticeType.AdminAnnouncement -> axon.proto.NoticeType.VAR_NOTICE_TYPE_ADMIN_ANNOUNCEMENT
			NoticeType.FinishWholeComment -> axon.proto.NoticeType.VAR_NOTICE_TYPE_FINISH_WHOLE_COMMENT
			NoticeType.ReopenWholeComment -> axon.proto.NoticeType.VAR_NOTICE_TYPE_REOPEN_WHOLE_COMMENT
		}
	}

	/**
	 * Values match declaration order but are spelled out, so moving entries does not change the
	 * codes they produce.
	 */
	fun intoInt(): Int {
		return when (this) {
			NoticeType.Unknown -> 0
			NoticeType.AddComment -> 1
			NoticeType.AddReply -> 2
			NoticeType.FinishComment -> 3
			NoticeType.ReopenComment -> 4
			NoticeType.AddReaction -> 5
			NoticeType.AddWholeComment -> 6
			NoticeType.SharePageMention -> 7
			NoticeType.AdminAnnouncement -> 8
			NoticeType.FinishWholeComment -> 9
			NoticeType.ReopenWholeComment -> 10
		}
	}
}
