/*
 * Maps notice status codes 0 to 5 both ways between integers, this enum and
 * axon.proto.NoticeStatus. fromInt and intoInt are inverses, so a code read with fromInt comes
 * back unchanged through intoInt.
 */
package com.bytedance.axon.axon_android

enum class NoticeStatus {
	Normal,
	CommentDeleted,
	CommentFinish,
	WholeCommentFinish,
	FinishToReopen,
	ReopenToFinish,
	;

	companion object {
		@JvmStatic
		fun fromInt(v: Int): NoticeStatus {
			return when (v) {
				0 -> Normal
				1 -> CommentDeleted
				2 -> CommentFinish
				3 -> WholeCommentFinish
				4 -> FinishToReopen
				5 -> ReopenToFinish
				else -> throw RuntimeException("Unmatched primitive enum value: NoticeStatus with ")
			}
		}
	}

	fun into(): axon.proto.NoticeStatus {
		return when (this) {
			NoticeStatus.Normal -> axon.proto.NoticeStatus.VAR_NOTICE_STATUS_NORMAL
			NoticeStatus.CommentDeleted -> axon.proto.NoticeStatus.VAR_NOTICE_STATUS_COMMENT_DELETED
			NoticeStatus.CommentFinish -> axon.proto.NoticeStatus.VAR_NOTICE_STATUS_COMMENT_FINISH
			NoticeStatus.WholeCommentFinish -> axon.proto.NoticeStatus.VAR_NOTICE_STATUS_WHOLE_COMMENT_FINISH
			NoticeStatus.FinishToReopen -> axon.proto.NoticeStatus.VAR_NOTICE_STATUS_FINISH_TO_REOPEN
			NoticeStatus.ReopenToFinish -> axon.proto.NoticeStatus.VAR_NOTICE_STATUS_REOPEN_TO_FINISH
		}
	}

	/**
	 * Codes are written out explicitly, so reordering entries keeps them stable, but they must
	 * stay in step with fromInt.
	 */
	fun intoInt(): Int {
		return when (this) {
			NoticeStatus.Normal -> 0
			NoticeStatus.CommentDeleted -> 1
			NoticeStatus.CommentFinish -> 2
			NoticeStatus.WholeCommentFinish -> 3
			NoticeStatus.FinishToReopen -> 4
			NoticeStatus.ReopenToFinish -> 5
		}
	}
}
