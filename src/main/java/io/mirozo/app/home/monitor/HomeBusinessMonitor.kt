/*
 * Defines the fixed string labels for home-screen interactions, their sources and their outcomes.
 * Each nested enum pairs a constant with a lowercase `value`, so callers pick a typed entry and
 * read `value` when they need a plain string. Two enums also map a string back to an entry through
 * `fromValue`. The companion's `reportCreatePage` passes a create-page source and its details on
 * to `HomeMonitorEvents.trackCreatePageClick`. The outer class holds no state; all behaviour lives
 * in the enums and the companion.
 */
package io.mirozo.app.home.monitor

class HomeBusinessMonitor {

    /**
     * Each enum here has `value` as its only property, and that string, not the entry name or
     * ordinal, is what callers read. Renaming an entry leaves its string unchanged, but editing
     * the string changes it for every caller.
     */
    enum class TabbarClickType(val value: String) {
        ASSISTANT("assistant"),
        TASK("task"),
        MEMO("memo"),
    }

    enum class MainPageType(val value: String) {
        TASK_LIST("task_list"),
        CHAT("chat"),
        MEMO_LIST("memo_list"),
    }

    /**
     * The string "close" is also the value of TaskLinkDetectClickType.CLOSE and
     * MemoListOnboardingClickType.CLOSE, so a `value` alone does not tell which enum it came from.
     */
    enum class OnboardingClickType(val value: String) {
        NEXT("next"),
        START("start"),
        CLOSE("close"),
    }

    enum class SendType(val value: String) {
        VOICE("voice"),
        KEYBOARD("keyboard"),
    }

    enum class RecommendType(val value: String) {
        TEMPLATE("template"),
        QUERY("query"),
        URL("url"),
    }

    enum class RecommendPosition(val value: String) {
        ACTIVITY("activity"),
        QUICK_ACTION("quick_action"),
    }

    /**
     * Blank lines only group the entries visually. Ordinals and the order of `entries` follow the
     * listed order straight through.
     */
    enum class ChatPageClickType(val value: String) {
        SIDEBAR("sidebar"),
        CREDIT("credit"),
        INVITE("invite"),
        DAILY_REWARD("daily_reward"),
        UPGRADE("upgrade"),
        /**
         * MEMO is deprecated but is still a full entry, with its value and its place in `entries`.
         * Removing it would shift the ordinal of every entry after it.
         */
        @Deprecated("")
        MEMO("memo"),
        RECORDING("recording"),
        MEETING_NOTE("meeting_note"),
        VOICE_MODE("voice_mode"),
        SLIDES_TEMPLATE("slides_template"),
        STORYBOOK_TEMPLATE("storybook_template"),
        DOC_TEMPLATE("doc_template"),
        DESIGN_TEMPLATE("design_template"),

        INPUT_PLUS("input_plus"),
        INPUT_VOICE("input_voice"),
        INPUT_KEYBOARD("input_keyboard"),
        INPUT_LONGVOICE("input_longvoice"),

        NEW_TASK("new_task"),
        SHARE("share"),
        MORE("more"),
        REPORT("report"),
        UPLOAD_AUDIO("upload_audio"),
        DELETE("delete"),

        SEND_MESSAGE("send_message"),
        STOP_MESSAGE("stop_message"),

        COPY_MESSAGE("copy_message"),
        LIKE_MESSAGE("like_message"),
        DISLIKE_MESSAGE("dislike_message"),
        REGENERATE_MESSAGE("regenerate_message"),
        SHARE_MESSAGE("share_message"),
        ADD_LINK("add_link"),
    }

    enum class PageClickType(val value: String) {
        SEND("send"),
        KEYBOARD_INPUT_ICON("keyboard_input_icon"),
        VOICE_INPUT_ICON("voice_input_icon"),
        HISTORY_CHAT("history_chat"),
    }

    enum class TaskListClickType(val value: String) {
        AVATAR("avatar"),
        NEW_TASK("new_task"),
        TASK_ITEM("task_item"),
        /**
         * Deprecated like ChatPageClickType.MEMO, yet still listed in `entries` with its ordinal.
         */
        @Deprecated("")
        NEXT_PAGE("next_page"),
        SEARCH("search"),
        INVITE_CARD("invite_card"),
        INVITE_CARD_CLOSE("invite_card_close"),
        NOTICE_CENTER("notice_center"),
    }

    enum class MemoListClickType(val value: String) {
        @Deprecated("")
        PREVIOUS("previous"),
        SIDEBAR("sidebar"),

        BOTTOM_PLUS("bottom_plus"),
        INPUT_KEYBOARD("input_keyboard"),
        INPUT_LONGVOICE("input_longvoice"),

        TAKE_PHOTO("take_photo"),
        UPLOAD_IMAGE("upload_image"),
        ADD_LINK("add_link"),
        RECORDING("recording"),
        MEETING_NOTE("meeting_note"),
        UPLOAD_AUDIO("upload_audio"),
    }

    enum class MemoDetailClickType(val value: String) {
        EDIT("edit"),

        SHARE_ICON("share_icon"),
        SHARE_IMAGE("share_image"),
        SHARE_SAVE_IMAGE("share_save_image"),

        CREATE_PAGE("create_page"),
        DELETE("delete")
    }

    enum class NotificationTipClickType(val value: String) {
        GOT_IT("got_it"),
        ANOTHER_TIME("another_time"),
        ENABLE_NOTIFICATIONS("enable_notifications"),
    }

    enum class SkillsClickType(val value: String) {
        SKILL_ITEM("skill_item"),
        MANAGE("manage"),
        OFFICIAL("official"),
        CREATE_VIA_CHAT("create_via_chat"),
        UPLOAD_SKILL("upload_skill"),
    }

    enum class MessageSkillInstallClickType(val value: String) {
        DOWNLOAD("download"),
        ADD_BUTTON("add_button"),
        ADD_PERSONAL("add_personal"),
        ADD_PROJECT("add_project"),
    }

    /**
     * Download and install each have a success and a fail entry, so one entry names both the stage
     * and its outcome.
     */
    enum class MessageSkillInstallResultType(val value: String) {
        DOWNLOAD_SUCCESS("download_success"),
        DOWNLOAD_FAIL("download_fail"),
        INSTALL_SUCCESS("install_success"),
        INSTALL_FAIL("install_fail"),
    }

    enum class TaskLinkDetectClickType(val value: String) {
        OPEN_TASK("open_task"),
        CLOSE("close"),
    }

    enum class TemplateListClickType(val value: String) {
        CATEGORY_TAB("category_tab"),
        TEMPLATE_ITEM("template_item"),
        USE_TEMPLATE("use_template"),
    }

    enum class WidgetClickType(val value: String) {
        LONG_VOICE("long_voice"),
        MEETING_NOTE("meeting_note"),
    }

    /**
     * WidgetSourceType.WIDGET_HOME and CreateMemoSubSourceType.WIDGET_HOME share the value
     * "widget_home" but are distinct types.
     */
    enum class WidgetSourceType(val value: String) {
        WIDGET_HOME("widget_home"),
    }

    enum class MemoListOnboardingClickType(val value: String) {
        CLOSE("close"),
        CARD("card"),
    }

    enum class MemoOnboardingClickType(val value: String) {
        VOICE_MEMO("voice_memo"),
        LINK_SUMMARY("link_summary"),
        IMAGE_MEMO("image_memo"),
        QUICK_NOTES("quick_notes"),
    }

    enum class CreateMemoSourceType(val value: String) {
        LONG_VOICE("long_voice"),
        SHORT_VOICE("short_voice"),
        KEYBOARD("keyboard"),
        UPLOAD_IMAGE("upload_image"),
        UPLOAD_AUDIO("upload_audio"),
        TAKE_PHOTO("take_photo"),
        ADD_LINK("add_link"),
        RECOGNIZE_CLIPBOARD("recognize_clipboard"),
        SYSTEM_SHARE("system_share"),
        MEETING_NOTE("meeting_note"),
        RECENT_LIST("recent_list"),
        /**
         * The semicolon ends the entry list, which Kotlin requires before the companion object's
         * members can follow.
         */
        CHAT_SELECTION("chat_selection");

        companion object {
            /**
             * Returns the first entry whose value equals the argument exactly, or null when none
             * does. No value here is null, so a null argument also yields null. For example,
             * "keyboard" gives KEYBOARD, while "Keyboard" gives null because the comparison is
             * case-sensitive. The values are distinct, so at most one entry can match.
             */
            fun fromValue(value: String?) = entries.find { entry -> entry.value == value }
        }
    }

    /**
     * Unlike CreateMemoSourceType, this enum has no `fromValue`, so mapping a string back to one
     * of its entries would need its own lookup.
     */
    enum class CreateMemoSubSourceType(val value: String) {
        NOTE_LIST_MENU("note_list_menu"),
        QUICK_ACTION("quick_action"),
        WIDGET_HOME("widget_home"),
        ANDROID_TILE("android_tile")
    }

    enum class VoiceCallClickType(val value: String) {
        CREATE_PAGE("create_page"),
        MUTE("mute"),
        UNMUTE("unmute"),
    }

    enum class CreatePageSourceType(val value: String) {
        VOICE("voice"),
        KEYBOARD("keyboard"),
        VOICE_CALL("voice_call"),
        MEMO_DETAIL("memo_detail"),
        DETAIL_FLOAT_BUTTON("detail_float_button"),
        MEMO_MUTI_SELECT("memo_muti_select"),
        TAG_MEMO_MULTI_SELECT("tag_memo_multi_select"),
        SYSTEM_SHARE("system_share"),
        TEMPLATES("templates"),
        RECOGNIZE_CLIPBOARD("recognize_clipboard");

        companion object {
            /**
             * Same exact, case-sensitive lookup as CreateMemoSourceType.fromValue, but over this
             * enum. For example, "voice_call" yields VOICE_CALL, while an unknown or null string
             * yields null, which callers must handle.
             */
            fun fromValue(value: String?) = entries.find { entry -> entry.value == value }
        }
    }

    enum class FilePageClickType(val value: String) {
        SHARE("share"),
        EXPORT("export"),
        SHARE_IMAGE("share-image"),
        DOWNLOAD("download"),
        DOWNLOAD_SAVE("download_save"),
    }

    enum class ShareFileImageType(val value: String) {
        CARD("card"),
        LONG("long"),
    }

    enum class ShareFilePageClickType(val value: String) {
        SAVE("save"),
        SHARE("share"),
    }

    enum class ShareMessageClickType(val value: String) {
        SAVE("save"),
        SHARE("share"),
    }

    /**
     * LanguageClickType has a single entry, so its `entries` hold only CONFIRM.
     */
    enum class LanguageClickType(val value: String) {
        CONFIRM("confirm"),
    }

    /**
     * Enabling and disabling are two separate entries rather than one toggle value with a state
     * attached.
     */
    enum class ClickActionType(val value: String) {
        CONNECT("connect"),
        EDIT("edit"),
        OPEN_ADD_PAGE("open_add_page"),
        OPEN_MANAGE("open_manage"),
        TOGGLE_ENABLE("toggle_enable"),
        TOGGLE_DISABLE("toggle_disable"),
    }
    /**
     * The companion lets callers use reportCreatePage on the class without an instance. It hands
     * each argument straight on under the callee's parameter names: type as source, pageToken as
     * pageId, selectedMemoCount as memoNum and appendToLatestPage as isNanaBanana.
     * recordingDuration and quickActionId go through as given, including null. Its result is
     * whatever trackCreatePageClick returns.
     */
    companion object {
        /** Reports a page created from notes; the event itself is HomeMonitorEvents.trackCreatePageClick. */
        fun reportCreatePage(
            type: CreatePageSourceType,
            pageToken: String,
            recordingDuration: Int?,
            selectedMemoCount: Int,
            appendToLatestPage: Boolean,
            quickActionId: String?,
        ) = app.home.events.HomeMonitorEvents.trackCreatePageClick(
            source = type,
            pageId = pageToken,
            recordingDuration = recordingDuration,
            memoNum = selectedMemoCount,
            isNanaBanana = appendToLatestPage,
            quickActionId = quickActionId,
        )
    }
}
