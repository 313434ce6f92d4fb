/*
 * Lists the kinds of conversation content and converts each kind between this Kotlin enum, the
 * generated axon.proto.ContentKind, and a plain Int code. into() and intoInt() are whens over
 * every constant and return from each branch, so a constant left out of either one stops that
 * function from compiling. fromInt() is the inverse of intoInt() for codes 0 through 17.
 */
package com.bytedance.axon.axon_android

enum class ContentKind {
    AgentText,
    UserText,
    Thinking,
    TaskData,
    ActionTask,
    Files,
    MobileInbox,
    FileSelectRange,
    Image,
    File,
    ShowForm,
    FormSubmission,
    FormSkip,
    PageRemix,
    ToolConfirmation,
    ToolConfirmationResponse,
    Followup,
    Other,
    ;

    /**
     * Maps each constant to the proto constant with the same name and the VAR_CONTENT_KIND_
     * prefix, so Kotlin values can be placed in proto messages.
     */
    fun into(): axon.proto.ContentKind {
        when(this) {
            AgentText -> return axon.proto.ContentKind.VAR_CONTENT_KIND_AGENT_TEXT
            UserText -> return axon.proto.ContentKind.VAR_CONTENT_KIND_USER_TEXT
            Thinking -> return axon.proto.ContentKind.VAR_CONTENT_KIND_THINKING
            TaskData -> return axon.proto.ContentKind.VAR_CONTENT_KIND_TASK_DATA
            ActionTask -> return axon.proto.ContentKind.VAR_CONTENT_KIND_ACTION_TASK
            Files -> return axon.proto.ContentKind.VAR_CONTENT_KIND_FILES
            MobileInbox -> return axon.proto.ContentKind.VAR_CONTENT_KIND_MOBILE_INBOX
            FileSelectRange -> return axon.proto.ContentKind.VAR_CONTENT_KIND_FILE_SELECT_RANGE
            Image -> return axon.proto.ContentKind.VAR_CONTENT_KIND_IMAGE
            File -> return axon.proto.ContentKind.VAR_CONTENT_KIND_FILE
            ShowForm -> return axon.proto.ContentKind.VAR_CONTENT_KIND_SHOW_FORM
            FormSubmission -> return axon.proto.ContentKind.VAR_CONTENT_KIND_FORM_SUBMISSION
            FormSkip -> return axon.proto.ContentKind.VAR_CONTENT_KIND_FORM_SKIP
            PageRemix -> return axon.proto.ContentKind.VAR_CONTENT_KIND_PAGE_REMIX
            ToolConfirmation -> return axon.proto.ContentKind.VAR_CONTENT_KIND_TOOL_CONFIRMATION
            ToolConfirmationResponse -> return axon.proto.ContentKind.VAR_CONTENT_KIND_TOOL_CONFIRMATION_RESPONSE
            Followup -> return axon.proto.ContentKind.VAR_CONTENT_KIND_FOLLOWUP
            Other -> return axon.proto.ContentKind.VAR_CONTENT_KIND_OTHER
        }
    }

    /**
     * The codes follow declaration order, so each code equals the constant's ordinal (Thinking is
     * 2, Other is 17). The codes are written out, so reordering the constants would not change
     * them. A new constant needs a code here and a matching branch in fromInt().
     */
    fun intoInt(): Int {
        when(this) {
            AgentText -> return 0
            UserText -> return 1
            Thinking -> return 2
            TaskData -> return 3
            ActionTask -> return 4
            Files -> return 5
            MobileInbox -> return 6
            FileSelectRange -> return 7
            Image -> return 8
            File -> return 9
            ShowForm -> return 10
            FormSubmission -> return 11
            FormSkip -> return 12
            PageRemix -> return 13
            ToolConfirmation -> return 14
            ToolConfirmationResponse -> return 15
            Followup -> return 16
            Other -> return 17
        }
    }

    companion object {
        /**
         * Exposed as a static method, so Java callers can use ContentKind.fromInt directly instead
         * of going through the Companion instance.
         */
        @JvmStatic
        fun fromInt(value: Int): ContentKind {
            // Reverses intoInt(), so fromInt(8) gives Image. Any code outside 0..17, such as -1 or
            // 18, falls to the else branch and throws a RuntimeException.
            when(value) {
                0 -> return AgentText
                1 -> return UserText
                2 -> return Thinking
                3 -> return TaskData
                4 -> return ActionTask
                5 -> return Files
                6 -> return MobileInbox
                7 -> return FileSelectRange
                8 -> return Image
                9 -> return File
                10 -> return ShowForm
                11 -> return FormSubmission
                12 -> return FormSkip
                13 -> return PageRemix
                14 -> return ToolConfirmation
                15 -> return ToolConfirmationResponse
                16 -> return Followup
                17 -> return Other
                else -> throw RuntimeException("Unmatched primitive enum value: ContentKind with ")
            }
        }
    }
}
