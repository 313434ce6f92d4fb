package com.bytedance.axon.axon_android

import axon.proto.MoltenFfiInstanceMsg

/**
 * The mapping goes by constant name, not ordinal, so reordering either enum leaves the results
 * unchanged. There is no else branch: a constant added to axon.proto.PlanType makes this when
 * non-exhaustive, and the build fails until it is mapped here.
 */
fun axon.proto.PlanType.into(): PlanType {
    return when (this) {
        axon.proto.PlanType.VAR_PLAN_TYPE_UNKNOWN -> PlanType.Unknown
        axon.proto.PlanType.VAR_PLAN_TYPE_FREE -> PlanType.Free
        axon.proto.PlanType.VAR_PLAN_TYPE_PRO -> PlanType.Pro
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX -> PlanType.Max
        axon.proto.PlanType.VAR_PLAN_TYPE_PLUS -> PlanType.Plus
        axon.proto.PlanType.VAR_PLAN_TYPE_PRO02 -> PlanType.Pro02
        axon.proto.PlanType.VAR_PLAN_TYPE_PRO03 -> PlanType.Pro03
        axon.proto.PlanType.VAR_PLAN_TYPE_PRO04 -> PlanType.Pro04
        axon.proto.PlanType.VAR_PLAN_TYPE_PRO05 -> PlanType.Pro05
        axon.proto.PlanType.VAR_PLAN_TYPE_PRO06 -> PlanType.Pro06
        axon.proto.PlanType.VAR_PLAN_TYPE_PRO07 -> PlanType.Pro07
        axon.proto.PlanType.VAR_PLAN_TYPE_PRO08 -> PlanType.Pro08
        // The numbered Pro and Max constants each map to their own PlanType value and are never
        // folded into Pro or Max, so checks against PlanType.Pro or PlanType.Max do not match
        // them.
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX09 -> PlanType.Max09
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX10 -> PlanType.Max10
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX11 -> PlanType.Max11
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX12 -> PlanType.Max12
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX13 -> PlanType.Max13
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX14 -> PlanType.Max14
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX15 -> PlanType.Max15
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX16 -> PlanType.Max16
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX17 -> PlanType.Max17
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX18 -> PlanType.Max18
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX19 -> PlanType.Max19
    }
}


/**
 * Both proto values are covered with no fallback, so a third value added to the proto enum stops
 * the build here.
 */
fun axon.proto.ReadStatus.into(): ReadStatus {
    return when (this) {
        axon.proto.ReadStatus.VAR_READ_STATUS_UNREAD -> ReadStatus.Unread
        axon.proto.ReadStatus.VAR_READ_STATUS_READ -> ReadStatus.Read
    }
}


/**
 * This is a one-to-one mapping with no else branch. Any new reward state in the proto has to be
 * added here before the code compiles.
 */
fun axon.proto.ReferralRewardType.into(): ReferralRewardType {
    return when (this) {
        axon.proto.ReferralRewardType.VAR_REFERRAL_REWARD_TYPE_NO_REWARD -> ReferralRewardType.NoReward
        axon.proto.ReferralRewardType.VAR_REFERRAL_REWARD_TYPE_HAS_REWARD -> ReferralRewardType.HasReward
    }
}


/**
 * VAR_REWARD_TYPE_UNKNOWN keeps its own Unknown value rather than being folded into another reward
 * type.
 */
fun axon.proto.RewardType.into(): RewardType {
    return when (this) {
        axon.proto.RewardType.VAR_REWARD_TYPE_UNKNOWN -> RewardType.Unknown
        axon.proto.RewardType.VAR_REWARD_TYPE_REFERRAL -> RewardType.Referral
        axon.proto.RewardType.VAR_REWARD_TYPE_REGISTRATION -> RewardType.Registration
        axon.proto.RewardType.VAR_REWARD_TYPE_CAMPAIGN -> RewardType.Campaign
    }
}


/**
 * Only user and assistant exist. A new proto role fails compilation here instead of being mapped
 * silently.
 */
fun axon.proto.Role.into(): Role {
    return when (this) {
        axon.proto.Role.VAR_ROLE_USER -> Role.User
        axon.proto.Role.VAR_ROLE_ASSISTANT -> Role.Assistant
    }
}


/**
 * SkillScope.All is its own value, not a combination of User and Project, so code that checks
 * scope must handle it separately.
 */
fun axon.proto.SkillScope.into(): SkillScope {
    return when (this) {
        axon.proto.SkillScope.VAR_SKILL_SCOPE_UNKNOWN -> SkillScope.Unknown
        axon.proto.SkillScope.VAR_SKILL_SCOPE_USER -> SkillScope.User
        axon.proto.SkillScope.VAR_SKILL_SCOPE_PROJECT -> SkillScope.Project
        axon.proto.SkillScope.VAR_SKILL_SCOPE_ALL -> SkillScope.All
    }
}


/**
 * Each sync state maps to the value with the same name. NoTask and Failed stay distinct, so the
 * absence of a task is never reported as a failure.
 */
fun axon.proto.SyncStatus.into(): SyncStatus {
    return when (this) {
        axon.proto.SyncStatus.VAR_SYNC_STATUS_NO_TASK -> SyncStatus.NoTask
        axon.proto.SyncStatus.VAR_SYNC_STATUS_SYNCING -> SyncStatus.Syncing
        axon.proto.SyncStatus.VAR_SYNC_STATUS_COMPLETED -> SyncStatus.Completed
        axon.proto.SyncStatus.VAR_SYNC_STATUS_FAILED -> SyncStatus.Failed
    }
}


/**
 * This is an exhaustive mapping of three states, with no unknown fallback on either side.
 */
fun axon.proto.TaskStatus.into(): TaskStatus {
    return when (this) {
        axon.proto.TaskStatus.VAR_TASK_STATUS_TODO -> TaskStatus.Todo
        axon.proto.TaskStatus.VAR_TASK_STATUS_IN_PROGRESS -> TaskStatus.InProgress
        axon.proto.TaskStatus.VAR_TASK_STATUS_COMPLETED -> TaskStatus.Completed
    }
}


/**
 * As with PlanType, the mapping is exhaustive and name-based, and adding a proto subtype breaks
 * compilation here until it gets a branch.
 */
fun axon.proto.TemplateSubType.into(): TemplateSubType {
    return when (this) {
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_DOCX -> TemplateSubType.Docx
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SLIDES -> TemplateSubType.AxonSlides
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SLIDES_STORYBOOK -> TemplateSubType.AxonSlidesStorybook
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_DATA_ANALYSIS -> TemplateSubType.AxonDataAnalysis
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT -> TemplateSubType.AxonSuperAgent
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT_DOC -> TemplateSubType.AxonSuperAgentDoc
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_AI_DESIGNER -> TemplateSubType.AxonAiDesigner
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_AI_DEVELOPER -> TemplateSubType.AxonAiDeveloper
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT_SLIDES -> TemplateSubType.AxonSuperAgentSlides
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT_DESIGN -> TemplateSubType.AxonSuperAgentDesign
        // Unknown comes last among the branches, but the order does not matter, because each
        // branch matches exactly one constant.
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_UNKNOWN -> TemplateSubType.Unknown
    }
}


/**
 * Plain and rich text stay distinct after conversion, with no default branch.
 */
fun axon.proto.TextContextType.into(): TextContextType {
    return when (this) {
        axon.proto.TextContextType.VAR_TEXT_CONTEXT_TYPE_TEXT -> TextContextType.Text
        axon.proto.TextContextType.VAR_TEXT_CONTEXT_TYPE_RICH_TEXT -> TextContextType.RichText
    }
}


/**
 * Only the two connectors listed here can be converted. A new proto key breaks the build until it
 * is mapped.
 */
fun axon.proto.ThirdPartyConnectorKey.into(): ThirdPartyConnectorKey {
    return when (this) {
        axon.proto.ThirdPartyConnectorKey.VAR_THIRD_PARTY_CONNECTOR_KEY_GOOGLE_DRIVE -> ThirdPartyConnectorKey.GoogleDrive
        axon.proto.ThirdPartyConnectorKey.VAR_THIRD_PARTY_CONNECTOR_KEY_SLACK -> ThirdPartyConnectorKey.Slack
    }
}


/**
 * Skipped is kept apart from Confirmed and Unconfirmed, so a skipped tool call never reads as
 * confirmed.
 */
fun axon.proto.ToolConfirmationStatus.into(): ToolConfirmationStatus {
    return when (this) {
        axon.proto.ToolConfirmationStatus.VAR_TOOL_CONFIRMATION_STATUS_UNCONFIRMED -> ToolConfirmationStatus.Unconfirmed
        axon.proto.ToolConfirmationStatus.VAR_TOOL_CONFIRMATION_STATUS_CONFIRMED -> ToolConfirmationStatus.Confirmed
        axon.proto.ToolConfirmationStatus.VAR_TOOL_CONFIRMATION_STATUS_SKIPPED -> ToolConfirmationStatus.Skipped
    }
}


/**
 * Cancelled maps to its own reason rather than to OtherFailed, so callers can tell a cancellation
 * from an error.
 */
fun axon.proto.UploadFailedReason.into(): UploadFailedReason {
    return when (this) {
        axon.proto.UploadFailedReason.VAR_UPLOAD_FAILED_REASON_UPLOAD_FAILED -> UploadFailedReason.UploadFailed
        axon.proto.UploadFailedReason.VAR_UPLOAD_FAILED_REASON_PARSE_FAILED -> UploadFailedReason.ParseFailed
        axon.proto.UploadFailedReason.VAR_UPLOAD_FAILED_REASON_OTHER_FAILED -> UploadFailedReason.OtherFailed
        axon.proto.UploadFailedReason.VAR_UPLOAD_FAILED_REASON_CANCELLED -> UploadFailedReason.Cancelled
    }
}


/**
 * The first argument takes the same place as the MoltenSDKImpl *_CLASS_INDEX constants used
 * further down, so this literal is the class index sent with the AddRecommendedSkillCallback
 * proxy. Every literal in this file is different, and pairing a proxy with another type's number
 * would label it as that type.
 */
fun AddRecommendedSkillCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -1391000481275452940L,
        AddRecommendedSkillCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * The overload of into() is chosen by the receiver's static type. An object that implements two of
 * these callback interfaces makes a plain call ambiguous, and a cast is needed to pick which index
 * and proxy it is sent with.
 */
fun AsrCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        8177975459555707667L,
        AsrCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * Each call builds a new message that wraps whatever AsrCloseCallbackProxy.obtain returns for this
 * callback, together with this type's literal class index.
 */
fun AsrCloseCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -8381496215199509224L,
        AsrCloseCallbackProxy.obtain(
            this
        ),
    )
}




fun AsrModelStatusCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -6242509319734793319L,
        AsrModelStatusCallbackProxy.obtain(
            this
        ),
    )
}




fun AsrTranscribeCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -4233766529036670214L,
        AsrTranscribeCallbackProxy.obtain(
            this
        ),
    )
}




fun AudioBackupListCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -3649801071498857776L,
        AudioBackupListCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * The literal here is the class index for BoolCallback and has to stay paired with
 * BoolCallbackProxy.
 */
fun BoolCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -4875985373090126860L,
        BoolCallbackProxy.obtain(
            this
        ),
    )
}




fun ChannelUpdateCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -4071352557312333784L,
        ChannelUpdateCallbackProxy.obtain(
            this
        ),
    )
}




fun ChatMessageCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        2454378889041506808L,
        ChatMessageCallbackProxy.obtain(
            this
        ),
    )
}




fun ChatMetaListener.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        7459611731891935476L,
        ChatMetaListenerProxy.obtain(
            this
        ),
    )
}




fun ClearUnreadCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        4045415798209817308L,
        ClearUnreadCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * The literal here is the class index for CountCallback and has to stay paired with
 * CountCallbackProxy.
 */
fun CountCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -6389761335696645940L,
        CountCallbackProxy.obtain(
            this
        ),
    )
}




fun DeleteMemoryCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -2672827752478469885L,
        DeleteMemoryCallbackProxy.obtain(
            this
        ),
    )
}




fun ExecuteRecommendCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        5278365348758959245L,
        ExecuteRecommendCallbackProxy.obtain(
            this
        ),
    )
}




fun FallbackDidCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        8922678780147658929L,
        FallbackDidCallbackProxy.obtain(
            this
        ),
    )
}




fun FeatureGatingKeysChangedListener.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -1728781805389860146L,
        FeatureGatingKeysChangedListenerProxy.obtain(
            this
        ),
    )
}




fun FileDownloadCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -2847662408182896261L,
        FileDownloadCallbackProxy.obtain(
            this
        ),
    )
}




fun FlashNoteCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -5290796597510225855L,
        FlashNoteCallbackProxy.obtain(
            this
        ),
    )
}




fun FlashNoteCountCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        4532198117593196594L,
        FlashNoteCountCallbackProxy.obtain(
            this
        ),
    )
}




fun FlashNoteDeleteCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        1335464591286304825L,
        FlashNoteDeleteCallbackProxy.obtain(
            this
        ),
    )
}




fun FlashNoteEditCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        7592182500645025512L,
        FlashNoteEditCallbackProxy.obtain(
            this
        ),
    )
}




fun FlashNoteOperationCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        5521259545055223182L,
        FlashNoteOperationCallbackProxy.obtain(
            this
        ),
    )
}




fun FlashNoteTaskListCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -6606462016544431759L,
        FlashNoteTaskListCallbackProxy.obtain(
            this
        ),
    )
}




fun FrontierConnectionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -420683169291825730L,
        FrontierConnectionCallbackProxy.obtain(
            this
        ),
    )
}




fun GlobalSettingCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -3196297241238123726L,
        GlobalSettingCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * The literal here is the class index for HttpCallback. Copying a neighbouring literal when
 * editing would send this proxy under another callback's index.
 */
fun HttpCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        5021537827476393175L,
        HttpCallbackProxy.obtain(
            this
        ),
    )
}




fun HybridTranscriptionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -5807474510875665439L,
        HybridTranscriptionCallbackProxy.obtain(
            this
        ),
    )
}




fun ImageBytesCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        7207778119921152967L,
        ImageBytesCallbackProxy.obtain(
            this
        ),
    )
}




fun ImageCompressCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        684412660513620698L,
        ImageCompressCallbackProxy.obtain(
            this
        ),
    )
}




fun ImageDownloadCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -8380783541146799981L,
        ImageDownloadCallbackProxy.obtain(
            this
        ),
    )
}




fun InvoicesCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -8467375196151500137L,
        InvoicesCallbackProxy.obtain(
            this
        ),
    )
}




fun LarkDocsExportCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        2931975739069582974L,
        LarkDocsExportCallbackProxy.obtain(
            this
        ),
    )
}




fun LibraryCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        3480954782889928225L,
        LibraryCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * This is the last callback in the file that uses a literal index. Everything after it reads its
 * index from MoltenSDKImpl.
 */
fun LogCompressionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -7723089838161922368L,
        LogCompressionCallbackProxy.obtain(
            this
        ),
    )
}




fun MarkReadCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        4637083737199791398L,
        MarkReadCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * From here on the class index comes from a named constant on MoltenSDKImpl instead of a literal.
 * The number is kept there, so a change to it belongs in MoltenSDKImpl and not in this function.
 */
fun MemoryProductConfigCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.MEMORY_PRODUCT_CONFIG_CALLBACK_CLASS_INDEX,
        MemoryProductConfigCallbackProxy.obtain(
            this
        ),
    )
}




fun MemorySearchCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.MEMORY_SEARCH_CALLBACK_CLASS_INDEX,
        MemorySearchCallbackProxy.obtain(
            this
        ),
    )
}




fun MemoryTabTitleCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.MEMORY_TAB_TITLE_CALLBACK_CLASS_INDEX,
        MemoryTabTitleCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * The index comes from MoltenSDKImpl.MET_LOG_CALLBACK_CLASS_INDEX and has to stay paired with
 * MetLogCallbackProxy.
 */
fun MetLogCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.MET_LOG_CALLBACK_CLASS_INDEX,
        MetLogCallbackProxy.obtain(
            this
        ),
    )
}




fun MultipleUserConfigsCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.MULTIPLE_USER_CONFIGS_CALLBACK_CLASS_INDEX,
        MultipleUserConfigsCallbackProxy.obtain(
            this
        ),
    )
}




fun MultipleUserProfileCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.MULTIPLE_USER_PROFILE_CALLBACK_CLASS_INDEX,
        MultipleUserProfileCallbackProxy.obtain(
            this
        ),
    )
}




fun MyComputerListener.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.MY_COMPUTER_LISTENER_CLASS_INDEX,
        MyComputerListenerProxy.obtain(
            this
        ),
    )
}




fun ObservabilityLogCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.OBSERVABILITY_LOG_CALLBACK_CLASS_INDEX,
        ObservabilityLogCallbackProxy.obtain(
            this
        ),
    )
}




fun OcrCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.OCR_CALLBACK_CLASS_INDEX,
        OcrCallbackProxy.obtain(
            this
        ),
    )
}




fun OpenUrlCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.OPEN_URL_CALLBACK_CLASS_INDEX,
        OpenUrlCallbackProxy.obtain(
            this
        ),
    )
}




fun PauseRecommendCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.PAUSE_RECOMMEND_CALLBACK_CLASS_INDEX,
        PauseRecommendCallbackProxy.obtain(
            this
        ),
    )
}




fun PauseSkillCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.PAUSE_SKILL_CALLBACK_CLASS_INDEX,
        PauseSkillCallbackProxy.obtain(
            this
        ),
    )
}




fun QuotasCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.QUOTAS_CALLBACK_CLASS_INDEX,
        QuotasCallbackProxy.obtain(
            this
        ),
    )
}




fun RecentlyUsedNotesCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.RECENTLY_USED_NOTES_CALLBACK_CLASS_INDEX,
        RecentlyUsedNotesCallbackProxy.obtain(
            this
        ),
    )
}




fun RemoveSkillTabCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.REMOVE_SKILL_TAB_CALLBACK_CLASS_INDEX,
        RemoveSkillTabCallbackProxy.obtain(
            this
        ),
    )
}




fun RewardHistoryCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.REWARD_HISTORY_CALLBACK_CLASS_INDEX,
        RewardHistoryCallbackProxy.obtain(
            this
        ),
    )
}




fun RustQuoteQuestionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.RUST_QUOTE_QUESTION_CALLBACK_CLASS_INDEX,
        RustQuoteQuestionCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * The index name and the proxy both carry the full callback name. The WithImage variant below uses
 * a different constant, and the two must not be swapped.
 */
fun SendMessageForCreateProjectCompleteCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.SEND_MESSAGE_FOR_CREATE_PROJECT_COMPLETE_CALLBACK_CLASS_INDEX,
        SendMessageForCreateProjectCompleteCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * This is a separate index from the plain SendMessageForCreateProjectComplete callback, so each
 * variant keeps its own type when it is sent.
 */
fun SendMessageForCreateProjectCompleteWithImageCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.SEND_MESSAGE_FOR_CREATE_PROJECT_COMPLETE_WITH_IMAGE_CALLBACK_CLASS_INDEX,
        SendMessageForCreateProjectCompleteWithImageCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * SetTitleCallback and SetTitleManualCallback have separate indexes and proxies, so they must not
 * be interchanged.
 */
fun SetTitleCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.SET_TITLE_CALLBACK_CLASS_INDEX,
        SetTitleCallbackProxy.obtain(
            this
        ),
    )
}




fun SetTitleManualCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.SET_TITLE_MANUAL_CALLBACK_CLASS_INDEX,
        SetTitleManualCallbackProxy.obtain(
            this
        ),
    )
}




fun SetupPartialSkillCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.SETUP_PARTIAL_SKILL_CALLBACK_CLASS_INDEX,
        SetupPartialSkillCallbackProxy.obtain(
            this
        ),
    )
}




fun SkillPageCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.SKILL_PAGE_CALLBACK_CLASS_INDEX,
        SkillPageCallbackProxy.obtain(
            this
        ),
    )
}




fun StopRecommendCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.STOP_RECOMMEND_CALLBACK_CLASS_INDEX,
        StopRecommendCallbackProxy.obtain(
            this
        ),
    )
}




fun TersePersonalityCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.TERSE_PERSONALITY_CALLBACK_CLASS_INDEX,
        TersePersonalityCallbackProxy.obtain(
            this
        ),
    )
}




fun TestCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.TEST_CALLBACK_CLASS_INDEX,
        TestCallbackProxy.obtain(
            this
        ),
    )
}




fun TokenCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.TOKEN_CALLBACK_CLASS_INDEX,
        TokenCallbackProxy.obtain(
            this
        ),
    )
}




fun TxnSaveCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.TXN_SAVE_CALLBACK_CLASS_INDEX,
        TxnSaveCallbackProxy.obtain(
            this
        ),
    )
}




fun UniquePvIdListener.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.UNIQUE_PV_ID_LISTENER_CLASS_INDEX,
        UniquePvIdListenerProxy.obtain(
            this
        ),
    )
}




fun UploadCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.UPLOAD_CALLBACK_CLASS_INDEX,
        UploadCallbackProxy.obtain(
            this
        ),
    )
}




fun UsageCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.USAGE_CALLBACK_CLASS_INDEX,
        UsageCallbackProxy.obtain(
            this
        ),
    )
}




fun UserListenerCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.USER_LISTENER_CALLBACK_CLASS_INDEX,
        UserListenerCallbackProxy.obtain(
            this
        ),
    )
}




fun VisibilityListener.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.VISIBILITY_LISTENER_CLASS_INDEX,
        VisibilityListenerProxy.obtain(
            this
        ),
    )
}




/**
 * The pattern is the same as the other callbacks: MoltenSDKImpl's constant for this type paired
 * with the proxy that WebsocketCallbackProxy.obtain returns.
 */
fun WebsocketCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.WEBSOCKET_CALLBACK_CLASS_INDEX,
        WebsocketCallbackProxy.obtain(
            this
        ),
    )
}
