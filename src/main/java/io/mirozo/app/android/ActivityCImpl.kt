package io.mirozo.app.android

import android.app.Activity

import com.google.common.collect.ImmutableMap

import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.LazyClassKeyMap

import io.mirozo.app.android.deeplink.DeepLinkActivity
import io.mirozo.app.android.deeplink.DeepLinkActivity_MembersInjector
import io.mirozo.app.appdebugger.AppDebuggerActivity
import io.mirozo.app.appdebugger.AppDebuggerActivity_MembersInjector
import io.mirozo.app.appdebugger.VoiceChatFilesActivity
import io.mirozo.app.appdebugger.viewmodel.LogManagerViewModel_HiltModules
import io.mirozo.app.appdebugger.viewmodel.VoiceChatFilesViewModel_HiltModules
import io.mirozo.app.assemble.rust.ServiceNotAvailableActivity
import io.mirozo.app.assemble.rust.ServiceNotAvailableActivity_MembersInjector
import io.mirozo.app.assistant.viewmodel.AssistantViewModel_HiltModules
import io.mirozo.app.billing.ui.SubscriptionActivity
import io.mirozo.app.billing.viewmodel.SubscriptionViewModel_HiltModules
import io.mirozo.app.business.shared.conversation.ConversationViewModel_HiltModules
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel_HiltModules
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel_HiltModules
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.credits.CreditsActivity
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel_HiltModules
import io.mirozo.app.home.filelist.FileListActivity
import io.mirozo.app.home.filelist.FileShareImagePreviewActivity
import io.mirozo.app.home.filelist.FileShareViewModel_HiltModules
import io.mirozo.app.home.filelist.FileShareWebActivity
import io.mirozo.app.home.longconversation.LongConversationActivity
import io.mirozo.app.home.longconversation.viewmodel.LongConversationViewModel_HiltModules
import io.mirozo.app.home.longconversation.viewmodel.LongConversationViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.notes.LinkSaveLoadingActivity
import io.mirozo.app.home.notes.MemoTaskListActivity
import io.mirozo.app.home.notes.MemoTaskListActivity_MembersInjector
import io.mirozo.app.home.notes.NoteCreateActivity
import io.mirozo.app.home.notes.NoteCreateActivity_MembersInjector
import io.mirozo.app.home.notes.NoteDetailActivity
import io.mirozo.app.home.notes.NoteDetailActivity_MembersInjector
import io.mirozo.app.home.notes.NotePreviewActivity
import io.mirozo.app.home.notes.NotePreviewActivity_MembersInjector
import io.mirozo.app.home.notes.ShareNoteActivity
import io.mirozo.app.home.notes.ShareNoteActivity_MembersInjector
import io.mirozo.app.home.notes.TagNotesActivity
import io.mirozo.app.home.notes.viewmodel.MemoTaskViewModel_HiltModules
import io.mirozo.app.home.notes.viewmodel.MemoTaskViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.notes.viewmodel.NotesViewModel_HiltModules
import io.mirozo.app.home.notes.viewmodel.NotesViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.notification.NotificationCenterActivity
import io.mirozo.app.home.notification.NotificationCenterViewModel_HiltModules
import io.mirozo.app.home.page.ReportViewModel_HiltModules
import io.mirozo.app.home.page.attachment.ConnectorViewModel_HiltModules
import io.mirozo.app.home.page.viewmodel.PageViewModel_HiltModules
import io.mirozo.app.home.page.viewmodel.ShareViewModel_HiltModules
import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.home.recent.RecentListActivity_MembersInjector
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel_HiltModules
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.recommendation.HomeRecommendationViewModel_HiltModules
import io.mirozo.app.home.search.SearchViewModel_HiltModules
import io.mirozo.app.home.setting.AboutActivity
import io.mirozo.app.home.setting.FeedbackViewModel_HiltModules
import io.mirozo.app.home.setting.FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.setting.SettingActivity
import io.mirozo.app.home.setting.audio.AudioBackupListViewModel_HiltModules
import io.mirozo.app.home.setting.audio.AudioBackupListViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.setting.audio.AudioRecoveryActivity
import io.mirozo.app.home.setting.audio.AudioRecoveryViewModel_HiltModules
import io.mirozo.app.home.setting.audio.AudioRecoveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.setting.browseruse.BrowserUseCookieActivity
import io.mirozo.app.home.setting.browseruse.viewmodel.BrowserUseCookieViewModel_HiltModules
import io.mirozo.app.home.setting.browseruse.viewmodel.BrowserUseCookieViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.setting.connector.AddConnectorActivity
import io.mirozo.app.home.setting.connector.AddConnectorViewModel_HiltModules
import io.mirozo.app.home.setting.connector.AddConnectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.setting.connector.ManageConnectorActivity
import io.mirozo.app.home.setting.personalization.MemoryManageActivity
import io.mirozo.app.home.setting.personalization.PersonalizationActivity
import io.mirozo.app.home.setting.personalization.PersonalizationViewModel_HiltModules
import io.mirozo.app.home.setting.personalization.PersonalizationViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.setting.personalization.RecommendedSkillsActivity
import io.mirozo.app.home.setting.personalization.SkillDetailActivity
import io.mirozo.app.home.setting.personalization.SkillDetailActivity_MembersInjector
import io.mirozo.app.home.setting.personalization.SkillWriteActivity
import io.mirozo.app.home.setting.personalization.SkillsActivity
import io.mirozo.app.home.setting.personalization.SkillsViewModel_HiltModules
import io.mirozo.app.home.setting.personalization.SkillsViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.setting.viewmodel.SettingViewModel_HiltModules
import io.mirozo.app.home.setting.viewmodel.SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.share.receiver.ShareReceiverActivity
import io.mirozo.app.home.task.templates.TemplateActivity
import io.mirozo.app.home.task.templates.TemplateActivity_MembersInjector
import io.mirozo.app.home.task.templates.TemplateViewModel_HiltModules
import io.mirozo.app.home.ui.SkillViewModel_HiltModules
import io.mirozo.app.home.ui.SkillViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.ui.share.ShareLongImageActivity
import io.mirozo.app.home.ui.share.ShareLongImageViewModel_HiltModules
import io.mirozo.app.home.ui.share.ShareLongImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.passport_biz.LoginActivity
import io.mirozo.app.passport_biz.LoginViewModel_HiltModules
import io.mirozo.app.passport_biz.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.photopicker.picker.PhotoPickerActivity
import io.mirozo.app.photopicker.picker.PhotoPickerViewModel_HiltModules

/**
 * This component serves one activity. It keeps its singleton and activity-retained parents so that
 * members and child builders can draw bindings from every level above it. The activity argument is
 * not stored in any field.
 */
internal class `DaggerMiroZoApplication_HiltComponents_SingletonC$ActivityCImpl`(
  private val singletonCImpl: `DaggerMiroZoApplication_HiltComponents_SingletonC$SingletonCImpl`,
  private val activityRetainedCImpl: `DaggerMiroZoApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
  activity: Activity
) : `MiroZoApplication_HiltComponents$ActivityC`() {
  /**
   * This is a reference to the component itself. The fragment and view builders receive it as
   * their parent, so they can reach bindings that belong to this activity.
   */
  private val activityCImpl: `DaggerMiroZoApplication_HiltComponents_SingletonC$ActivityCImpl` = this

  /**
   * The factory is built from the same key map that getViewModelKeys returns, plus a fresh view
   * model builder. That builder receives the singleton and activity-retained components but not
   * this activity component, so view models cannot be given bindings that exist only at activity
   * level.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), `DaggerMiroZoApplication_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl, 0))

  /**
   * The keys are fully qualified class names held as strings, and LazyClassKeyMap.of resolves a
   * Class lookup by that name. Some keys are literal strings and others come from each module's
   * lazyClassKeyName constant. A literal key that no longer matches its class's real name simply
   * fails to match, so that view model is not found. There are 33 entries, which is the expected
   * size given to the builder. Guava's ImmutableMap.build() throws on a duplicate key, so each
   * view model may appear only once. Every call builds a new map; nothing here caches it.
   */
  override fun getViewModelKeys(): Map<Class<*>, Boolean> = LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize<String, Boolean>(33).put(AddConnectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddConnectorViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.assistant.viewmodel.AssistantViewModel", AssistantViewModel_HiltModules.KeyModule.provide()).put(AudioBackupListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AudioBackupListViewModel_HiltModules.KeyModule.provide()).put(AudioRecoveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AudioRecoveryViewModel_HiltModules.KeyModule.provide()).put(BrowserUseCookieViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BrowserUseCookieViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.page.attachment.ConnectorViewModel", ConnectorViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.business.shared.conversation.ConversationViewModel", ConversationViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.credits.viewmodel.CreditsViewModel", CreditsViewModel_HiltModules.KeyModule.provide()).put(FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FeedbackViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.filelist.FileShareViewModel", FileShareViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.recommendation.HomeRecommendationViewModel", HomeRecommendationViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.appdebugger.viewmodel.LogManagerViewModel", LogManagerViewModel_HiltModules.KeyModule.provide()).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide()).put(LongConversationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LongConversationViewModel_HiltModules.KeyModule.provide()).put(LongTranscribeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LongTranscribeViewModel_HiltModules.KeyModule.provide()).put(MemoTaskViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MemoTaskViewModel_HiltModules.KeyModule.provide()).put(NotesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotesViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.notification.NotificationCenterViewModel", NotificationCenterViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.page.viewmodel.PageViewModel", PageViewModel_HiltModules.KeyModule.provide()).put(PersonalizationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PersonalizationViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.photopicker.picker.PhotoPickerViewModel", PhotoPickerViewModel_HiltModules.KeyModule.provide()).put(RecentListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RecentListViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.page.ReportViewModel", ReportViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.search.SearchViewModel", SearchViewModel_HiltModules.KeyModule.provide()).put(SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingViewModel_HiltModules.KeyModule.provide()).put(ShareLongImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShareLongImageViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.page.viewmodel.ShareViewModel", ShareViewModel_HiltModules.KeyModule.provide()).put(SkillViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SkillViewModel_HiltModules.KeyModule.provide()).put(SkillsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SkillsViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.billing.viewmodel.SubscriptionViewModel", SubscriptionViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.task.templates.TemplateViewModel", TemplateViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.appdebugger.viewmodel.VoiceChatFilesViewModel", VoiceChatFilesViewModel_HiltModules.KeyModule.provide()).put(VoiceprintViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VoiceprintViewModel_HiltModules.KeyModule.provide()).build())

  /**
   * Each call returns a new builder with the same two parents as the one inside the factory, and
   * likewise no activity-level parent.
   */
  override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = `DaggerMiroZoApplication_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl, 0)

  /**
   * Each call returns a new fragment builder. It receives all three ancestors, so fragment
   * bindings can depend on singleton, retained or activity bindings.
   */
  override fun fragmentComponentBuilder(): FragmentComponentBuilder = `DaggerMiroZoApplication_HiltComponents_SingletonC$FragmentCBuilder`(singletonCImpl, activityRetainedCImpl, activityCImpl, 0)

  /**
   * View builders take the same three ancestors as fragment builders and are also created anew on
   * each call.
   */
  override fun viewComponentBuilder(): ViewComponentBuilder = `DaggerMiroZoApplication_HiltComponents_SingletonC$ViewCBuilder`(singletonCImpl, activityRetainedCImpl, activityCImpl, 0)

  /**
   * This body is empty, so this activity receives no members from this component. The other empty
   * inject methods below behave the same way for their activities.
   */
  override fun injectAboutActivity(aboutActivity: AboutActivity) {
  }

  override fun injectAddConnectorActivity(addConnectorActivity: AddConnectorActivity) {
  }

  override fun injectAppDebuggerActivity(appDebuggerActivity: AppDebuggerActivity) {
    // The work is passed to a private helper that returns the same instance. The override itself
    // returns nothing.
    injectAppDebuggerActivity2(appDebuggerActivity)
  }

  override fun injectAudioRecoveryActivity(audioRecoveryActivity: AudioRecoveryActivity) {
  }

  override fun injectBrowserUseCookieActivity(browserUseCookieActivity: BrowserUseCookieActivity) {
  }

  override fun injectCreditsActivity(creditsActivity: CreditsActivity) {
  }

  override fun injectDeepLinkActivity(deepLinkActivity: DeepLinkActivity) {
    injectDeepLinkActivity2(deepLinkActivity)
  }

  override fun injectFileListActivity(fileListActivity: FileListActivity) {
  }

  override fun injectFileShareImagePreviewActivity(fileShareImagePreviewActivity: FileShareImagePreviewActivity) {
  }

  override fun injectFileShareWebActivity(fileShareWebActivity: FileShareWebActivity) {
  }

  override fun injectLinkSaveLoadingActivity(linkSaveLoadingActivity: LinkSaveLoadingActivity) {
  }

  override fun injectLoginActivity(loginActivity: LoginActivity) {
  }

  override fun injectLongConversationActivity(longConversationActivity: LongConversationActivity) {
  }

  override fun injectManageConnectorActivity(manageConnectorActivity: ManageConnectorActivity) {
  }

  override fun injectMemoTaskListActivity(memoTaskListActivity: MemoTaskListActivity) {
    injectMemoTaskListActivity2(memoTaskListActivity)
  }

  override fun injectMemoryManageActivity(memoryManageActivity: MemoryManageActivity) {
  }

  override fun injectNoteCreateActivity(noteCreateActivity: NoteCreateActivity) {
    injectNoteCreateActivity2(noteCreateActivity)
  }

  override fun injectNoteDetailActivity(noteDetailActivity: NoteDetailActivity) {
    injectNoteDetailActivity2(noteDetailActivity)
  }

  override fun injectNotePreviewActivity(notePreviewActivity: NotePreviewActivity) {
    injectNotePreviewActivity2(notePreviewActivity)
  }

  override fun injectNotificationCenterActivity(notificationCenterActivity: NotificationCenterActivity) {
  }

  override fun injectPersonalizationActivity(personalizationActivity: PersonalizationActivity) {
  }

  override fun injectPhotoPickerActivity(photoPickerActivity: PhotoPickerActivity) {
  }

  override fun injectRecentListActivity(recentListActivity: RecentListActivity) {
    injectRecentListActivity2(recentListActivity)
  }

  override fun injectRecommendedSkillsActivity(recommendedSkillsActivity: RecommendedSkillsActivity) {
  }

  override fun injectServiceNotAvailableActivity(serviceNotAvailableActivity: ServiceNotAvailableActivity) {
    injectServiceNotAvailableActivity2(serviceNotAvailableActivity)
  }

  override fun injectSettingActivity(settingActivity: SettingActivity) {
  }

  override fun injectShareLongImageActivity(shareLongImageActivity: ShareLongImageActivity) {
  }

  override fun injectShareNoteActivity(shareNoteActivity: ShareNoteActivity) {
    injectShareNoteActivity2(shareNoteActivity)
  }

  override fun injectShareReceiverActivity(shareReceiverActivity: ShareReceiverActivity) {
  }

  override fun injectSkillDetailActivity(skillDetailActivity: SkillDetailActivity) {
    injectSkillDetailActivity2(skillDetailActivity)
  }

  override fun injectSkillWriteActivity(skillWriteActivity: SkillWriteActivity) {
  }

  override fun injectSkillsActivity(skillsActivity: SkillsActivity) {
  }

  override fun injectSplashActivity(splashActivity: SplashActivity) {
  }

  override fun injectSubscriptionActivity(subscriptionActivity: SubscriptionActivity) {
  }

  override fun injectTagNotesActivity(tagNotesActivity: TagNotesActivity) {
  }

  override fun injectTemplateActivity(templateActivity: TemplateActivity) {
    injectTemplateActivity2(templateActivity)
  }

  override fun injectVoiceChatFilesActivity(voiceChatFilesActivity: VoiceChatFilesActivity) {
  }

  private fun injectAppDebuggerActivity2(instance: AppDebuggerActivity): AppDebuggerActivity {
    // This member comes from the singleton component's provider. get() runs once per injection,
    // and whether it returns a shared instance depends on how that provider is scoped.
    AppDebuggerActivity_MembersInjector.injectRustViewModel(instance, singletonCImpl.rustViewModelProvider.get())
    return instance
  }

  private fun injectDeepLinkActivity2(instance: DeepLinkActivity): DeepLinkActivity {
    DeepLinkActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.deepLinkManagerProvider.get())
    return instance
  }

  /**
   * MemoTaskListActivity, NotePreviewActivity and DeepLinkActivity all take the deep link manager
   * from the same singleton provider.
   */
  private fun injectMemoTaskListActivity2(instance: MemoTaskListActivity): MemoTaskListActivity {
    MemoTaskListActivity_MembersInjector.injectDeepLinkManager(instance,
        singletonCImpl.deepLinkManagerProvider.get())
    return instance
  }

  /**
   * NoteCreateActivity gets two members, both from singleton providers, and each provider's get()
   * is called once.
   */
  private fun injectNoteCreateActivity2(instance: NoteCreateActivity): NoteCreateActivity {
    NoteCreateActivity_MembersInjector.injectRustVm(instance, singletonCImpl.rustViewModelProvider.get())
    NoteCreateActivity_MembersInjector.injectIUser(instance, singletonCImpl.userImplProvider.get())
    return instance
  }

  /**
   * Only the user member is set here. Unlike NoteCreateActivity, this activity receives no Rust
   * view model.
   */
  private fun injectNoteDetailActivity2(instance: NoteDetailActivity): NoteDetailActivity {
    NoteDetailActivity_MembersInjector.injectIUser(instance, singletonCImpl.userImplProvider.get())
    return instance
  }

  /**
   * NotePreviewActivity receives both the Rust view model and the deep link manager, each with its
   * own get() call.
   */
  private fun injectNotePreviewActivity2(instance: NotePreviewActivity): NotePreviewActivity {
    NotePreviewActivity_MembersInjector.injectRustVm(instance, singletonCImpl.rustViewModelProvider.get())
    NotePreviewActivity_MembersInjector.injectDeepLinkManager(instance,
        singletonCImpl.deepLinkManagerProvider.get())
    return instance
  }

  private fun injectRecentListActivity2(instance: RecentListActivity): RecentListActivity {
    RecentListActivity_MembersInjector.injectStartupDialogManager(instance,
        activityRetainedCImpl.provideStartupDialogManagerProvider.get())
    return instance
  }

  /**
   * This helper follows the same pattern as the other Rust view model injections: one get() call
   * on the singleton provider per activity instance.
   */
  private fun injectServiceNotAvailableActivity2(instance: ServiceNotAvailableActivity):
      ServiceNotAvailableActivity {
    ServiceNotAvailableActivity_MembersInjector.injectRustViewModel(instance,
        singletonCImpl.rustViewModelProvider.get())
    return instance
  }

  /**
   * ShareNoteActivity, NoteCreateActivity and NoteDetailActivity all take the user member from the
   * same singleton provider.
   */
  private fun injectShareNoteActivity2(instance: ShareNoteActivity): ShareNoteActivity {
    ShareNoteActivity_MembersInjector.injectIUser(instance, singletonCImpl.userImplProvider.get())
    return instance
  }

  private fun injectSkillDetailActivity2(instance: SkillDetailActivity): SkillDetailActivity {
    SkillDetailActivity_MembersInjector.injectRustViewModel(instance,
        singletonCImpl.rustViewModelProvider.get())
    return instance
  }

  private fun injectTemplateActivity2(instance: TemplateActivity): TemplateActivity {
    TemplateActivity_MembersInjector.injectRustViewModel(instance, singletonCImpl.rustViewModelProvider.get())
    return instance
  }
}
