package com.bytedance.axon.axon_android

import axon.proto.MoltenFfiInstanceMsg

/**
 * Every into() here has the same shape: the receiver goes through its own interface's
 * Proxy.obtain, and a fixed Long literal goes alongside it into the MoltenFfiInstanceMsg. The Long
 * and the Proxy type must stay matched to the receiver interface. The compiler checks the proxy
 * type but not the constant, since any Long fits, so a constant copied into the wrong function
 * still compiles. When adding an interface, give it its own function with its own constant rather
 * than reusing one from here.
 */
fun McpServersObserver.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(8979850289335212971L, McpServersObserverProxy.obtain(this))
}

fun MemoShareCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(4567584209460157847L, MemoShareCallbackProxy.obtain(this))
}

fun MemoTagAddCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-5434245982087770411L, MemoTagAddCallbackProxy.obtain(this))
}

fun MemoTagDeleteCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-4097202972734440362L, MemoTagDeleteCallbackProxy.obtain(this))
}

fun MemoriesListCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-2508020946154384709L, MemoriesListCallbackProxy.obtain(this))
}

fun MemoryItemCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(3350665996837213224L, MemoryItemCallbackProxy.obtain(this))
}

fun MicPcmCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-168775975404124293L, MicPcmCallbackProxy.obtain(this))
}

fun NoteRecoveryCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(1725080954671605350L, NoteRecoveryCallbackProxy.obtain(this))
}

fun NotificationListCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(9077956594459823168L, NotificationListCallbackProxy.obtain(this))
}

fun NotificationObserver.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-7593190431142856166L, NotificationObserverProxy.obtain(this))
}

fun NotificationPermissionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(1817980834167291504L, NotificationPermissionCallbackProxy.obtain(this))
}

fun OnboardingTaskCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-8570579816014394363L, OnboardingTaskCallbackProxy.obtain(this))
}

fun OperationCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-3731504904442293455L, OperationCallbackProxy.obtain(this))
}

fun PageConversationCreationCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-8271812411156359434L, PageConversationCreationCallbackProxy.obtain(this))
}

fun PageCreateCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7576765887455151596L, PageCreateCallbackProxy.obtain(this))
}

fun PageCreationCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(1760833022848970628L, PageCreationCallbackProxy.obtain(this))
}

fun PageTokenCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-2492404179531745608L, PageTokenCallbackProxy.obtain(this))
}

fun PersonalizationSettingsCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(3877407336554932725L, PersonalizationSettingsCallbackProxy.obtain(this))
}

fun PlansCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(6933899623975293473L, PlansCallbackProxy.obtain(this))
}

fun PlansChangedListener.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7397495920447027861L, PlansChangedListenerProxy.obtain(this))
}

/**
 * Unlike the Callback and Listener entries around them, the Platform*Service receivers are wrapped
 * in exactly the same way. Nothing in this function treats a service differently from a callback.
 */
fun PlatformBrowserService.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(2586696285696597226L, PlatformBrowserServiceProxy.obtain(this))
}

fun PlatformEventService.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(4521152235880888276L, PlatformEventServiceProxy.obtain(this))
}

fun PlatformNotificationService.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(2670173179146779264L, PlatformNotificationServiceProxy.obtain(this))
}

fun ProfileUpdateCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-2715825713367473577L, ProfileUpdateCallbackProxy.obtain(this))
}

fun RealtimeDelegate.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-899185767938749535L, RealtimeDelegateProxy.obtain(this))
}

fun RecentDocumentsCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(2604224558428895598L, RecentDocumentsCallbackProxy.obtain(this))
}

fun RecommendCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(483107245627820027L, RecommendCallbackProxy.obtain(this))
}

fun RecommendChangedListener.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7161183007897175123L, RecommendChangedListenerProxy.obtain(this))
}

fun RecommendedSkillsCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-1175774369413482855L, RecommendedSkillsCallbackProxy.obtain(this))
}

fun RecoverAudioToMemoCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(3421989752298101942L, RecoverAudioToMemoCallbackProxy.obtain(this))
}

fun ReferralHistoryCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-5204143226265292889L, ReferralHistoryCallbackProxy.obtain(this))
}

fun RegionCheckCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(8335217215865933777L, RegionCheckCallbackProxy.obtain(this))
}

fun RegionUnavailableCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-3019543744028585302L, RegionUnavailableCallbackProxy.obtain(this))
}

fun RestoreAudioCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-1033870759607118107L, RestoreAudioCallbackProxy.obtain(this))
}

fun RewardsHistoryCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(4948908160796018052L, RewardsHistoryCallbackProxy.obtain(this))
}

fun ScheduleUpdateCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-168902093588807756L, ScheduleUpdateCallbackProxy.obtain(this))
}

fun SearchCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7997833349449814755L, SearchCallbackProxy.obtain(this))
}

fun SessionExpiredCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(3606824919282897913L, SessionExpiredCallbackProxy.obtain(this))
}

fun SettingsChangeListener.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(8842552566678084278L, SettingsChangeListenerProxy.obtain(this))
}

fun SettingsSyncListener.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-8233761771106468281L, SettingsSyncListenerProxy.obtain(this))
}

fun SingleNoteUpdateCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-3870331558613218839L, SingleNoteUpdateCallbackProxy.obtain(this))
}

fun SkillContentCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(8929690395708162930L, SkillContentCallbackProxy.obtain(this))
}

fun SkillOperationCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(2921770689351235333L, SkillOperationCallbackProxy.obtain(this))
}

fun SkillsCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-2097272191076573862L, SkillsCallbackProxy.obtain(this))
}

fun SkusCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-9000584399953356954L, SkusCallbackProxy.obtain(this))
}

fun SystemAudioPermissionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7300399753655682643L, SystemAudioPermissionCallbackProxy.obtain(this))
}

fun TaskPermissionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-3084349343591255706L, TaskPermissionCallbackProxy.obtain(this))
}

fun TemplateListCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-2627896353152262384L, TemplateListCallbackProxy.obtain(this))
}

fun ThirdPartyConnectorConnectCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-7241597113735848133L, ThirdPartyConnectorConnectCallbackProxy.obtain(this))
}

fun ThirdPartyConnectorStateCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(3173931928363535629L, ThirdPartyConnectorStateCallbackProxy.obtain(this))
}

fun ThirdPartyConnectorSyncObserver.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-5628996258434360207L, ThirdPartyConnectorSyncObserverProxy.obtain(this))
}

fun UnreadCountCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-1566349643182018152L, UnreadCountCallbackProxy.obtain(this))
}

fun UploadProgressCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-4065738259375749205L, UploadProgressCallbackProxy.obtain(this))
}

fun UploadSkillCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7150257662602113853L, UploadSkillCallbackProxy.obtain(this))
}

fun UrlMetadataCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7175312454067768499L, UrlMetadataCallbackProxy.obtain(this))
}

fun UserTagListCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(5364578419953206268L, UserTagListCallbackProxy.obtain(this))
}

fun VerifyReceiptCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(8146896688631816834L, VerifyReceiptCallbackProxy.obtain(this))
}

fun VoiceChatCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7058407299156460934L, VoiceChatCallbackProxy.obtain(this))
}

fun VoiceChatFileListCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-8092480510328103500L, VoiceChatFileListCallbackProxy.obtain(this))
}

fun VoiceLinkUrlCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-141928757924670666L, VoiceLinkUrlCallbackProxy.obtain(this))
}

fun VoiceLongTranscriptionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-5647513811470994895L, VoiceLongTranscriptionCallbackProxy.obtain(this))
}

fun VoiceLongTranscriptionFinalCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(5119112816758767606L, VoiceLongTranscriptionFinalCallbackProxy.obtain(this))
}

fun VoiceShareInfoCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-6400423222253703064L, VoiceShareInfoCallbackProxy.obtain(this))
}

fun VoiceTranscriptionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7921961320219814326L, VoiceTranscriptionCallbackProxy.obtain(this))
}
/**
 * Throws the given Throwable as it is, without wrapping it. Because the return type is Nothing, a
 * call can stand where any value is expected, and the compiler treats code after it as
 * unreachable. T is never bound to anything inside the body. Callers may pass any Throwable,
 * whatever T they name, and the cast-free throw means the exception's runtime type is kept.
 */
private fun <T : Throwable> rethrow(thrown: Throwable): Nothing = throw thrown
