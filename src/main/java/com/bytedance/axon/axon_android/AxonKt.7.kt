/*
 * Converts each of a set of callback and listener interfaces into a MoltenFfiInstanceMsg through
 * an overloaded into() extension. Every function has the same shape. It takes a class-index
 * constant from MoltenSDKImpl named after the receiver type and passes the receiver to the proxy
 * of the same name through obtain. It then builds the message from those two values, in that
 * order. No state is shared here, so the calls can come in any order; anything obtain keeps
 * between calls lives in the proxy classes.
 */
package com.bytedance.axon.axon_android

import axon.proto.MoltenFfiInstanceMsg




/**
 * The message holds what MemoryProductConfigCallbackProxy.obtain returns for this callback, not
 * the callback itself, paired with MEMORY_PRODUCT_CONFIG_CALLBACK_CLASS_INDEX.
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
 * Kotlin picks an into() overload from the static type of the receiver. An object that implements
 * more than one of these interfaces must therefore be cast to the type it should be sent as, or
 * the call is ambiguous.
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




/**
 * Listeners take the same path as callbacks. The index and the proxy must both belong to
 * MyComputerListener. Every pair feeds the same two constructor parameters, so the compiler would
 * not catch one type's constant mixed with another type's proxy.
 */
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




/**
 * Each call builds a new message. If into() runs twice on the same OpenUrlCallback, whether both
 * messages carry the same proxy value depends on OpenUrlCallbackProxy.obtain.
 */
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




/**
 * The return type is non-null, so every QuotasCallback passed in yields a message. A failure could
 * only surface as an exception from obtain or from the constructor.
 */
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




/**
 * The trailing comma after the proxy argument is allowed by Kotlin and changes nothing; the
 * constructor still gets exactly two arguments.
 */
fun RustQuoteQuestionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.RUST_QUOTE_QUESTION_CALLBACK_CLASS_INDEX,
        RustQuoteQuestionCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * This type and the WithImage variant below each have their own constant and proxy, so each is
 * sent under its own index.
 */
fun SendMessageForCreateProjectCompleteCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.SEND_MESSAGE_FOR_CREATE_PROJECT_COMPLETE_CALLBACK_CLASS_INDEX,
        SendMessageForCreateProjectCompleteCallbackProxy.obtain(
            this
        ),
    )
}




fun SendMessageForCreateProjectCompleteWithImageCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.SEND_MESSAGE_FOR_CREATE_PROJECT_COMPLETE_WITH_IMAGE_CALLBACK_CLASS_INDEX,
        SendMessageForCreateProjectCompleteWithImageCallbackProxy.obtain(
            this
        ),
    )
}




fun SetTitleCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.SET_TITLE_CALLBACK_CLASS_INDEX,
        SetTitleCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * SetTitleManualCallback has an index and proxy separate from SetTitleCallback above, so the two
 * never share a conversion.
 */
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




/**
 * TestCallback goes through the same conversion with TEST_CALLBACK_CLASS_INDEX; nothing here
 * handles it differently from the other types.
 */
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




/**
 * To add another type, define its constant in MoltenSDKImpl and a proxy with obtain, then copy
 * this shape with both names matching the new receiver.
 */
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
 * Like the others, this only builds the message and sends it nowhere; the caller decides where the
 * returned MoltenFfiInstanceMsg goes.
 */
fun WebsocketCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        MoltenSDKImpl.WEBSOCKET_CALLBACK_CLASS_INDEX,
        WebsocketCallbackProxy.obtain(
            this
        ),
    )
}
