package io.mirozo.app.android

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.common.collect.ImmutableMap

import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider

import io.mirozo.app.appdebugger.viewmodel.LogManagerViewModel
import io.mirozo.app.appdebugger.viewmodel.VoiceChatFilesViewModel
import io.mirozo.app.assistant.data.AnyclawGatewayRepository
import io.mirozo.app.assistant.data.ProfileRepository
import io.mirozo.app.assistant.viewmodel.AssistantViewModel
import io.mirozo.app.billing.data.SubscriptionRepository
import io.mirozo.app.billing.viewmodel.SubscriptionViewModel
import io.mirozo.app.business.shared.conversation.ConversationRepository
import io.mirozo.app.business.shared.conversation.ConversationViewModel
import io.mirozo.app.home.conversation.data.LongTranscribeRepository
import io.mirozo.app.home.conversation.data.VoiceprintRepository
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.credits.data.CreditsRepository
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel
import io.mirozo.app.home.filelist.FileShareViewModel
import io.mirozo.app.home.longconversation.logic.RealTimeAudioEngine
import io.mirozo.app.home.longconversation.viewmodel.LongConversationViewModel
import io.mirozo.app.home.longconversation.viewmodel.LongConversationViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.notes.data.NotesRepository
import io.mirozo.app.home.notes.viewmodel.MemoTaskViewModel
import io.mirozo.app.home.notes.viewmodel.MemoTaskViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.notes.viewmodel.NotesViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.notification.NotificationCenterViewModel
import io.mirozo.app.home.notification.data.NotificationCenterRepository
import io.mirozo.app.home.page.ReportViewModel
import io.mirozo.app.home.page.attachment.ConnectorViewModel
import io.mirozo.app.home.page.data.PageRepository
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.page.viewmodel.ShareViewModel
import io.mirozo.app.home.recent.data.RecentDataRepository
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.recommendation.HomeRecommendationViewModel
import io.mirozo.app.home.recommendation.data.HomeRecommendationRepository
import io.mirozo.app.home.search.SearchRepository
import io.mirozo.app.home.search.SearchViewModel
import io.mirozo.app.home.setting.FeedbackViewModel
import io.mirozo.app.home.setting.FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.setting.audio.AudioBackupListViewModel
import io.mirozo.app.home.setting.audio.AudioBackupListViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.setting.audio.AudioRecoveryViewModel
import io.mirozo.app.home.setting.audio.AudioRecoveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.setting.browseruse.data.BrowserUseCookieRepository
import io.mirozo.app.home.setting.browseruse.viewmodel.BrowserUseCookieViewModel
import io.mirozo.app.home.setting.browseruse.viewmodel.BrowserUseCookieViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.setting.connector.AddConnectorViewModel
import io.mirozo.app.home.setting.connector.AddConnectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.setting.personalization.PersonalizationViewModel
import io.mirozo.app.home.setting.personalization.PersonalizationViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.setting.personalization.SkillsViewModel
import io.mirozo.app.home.setting.personalization.SkillsViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.setting.viewmodel.SettingViewModel
import io.mirozo.app.home.setting.viewmodel.SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.task.templates.TemplateViewModel
import io.mirozo.app.home.task.templates.data.TemplateRepository
import io.mirozo.app.home.ui.SkillViewModel
import io.mirozo.app.home.ui.SkillViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.ui.share.ShareLongImageViewModel
import io.mirozo.app.home.ui.share.ShareLongImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.passport_assembly.service_impl.PassportGlobalApiImpl
import io.mirozo.app.passport_biz.LoginViewModel
import io.mirozo.app.passport_biz.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.photopicker.picker.PhotoPickerViewModel

/**
 * This component holds one provider per injectable view model. Wider-scoped dependencies are
 * reached through singletonCImpl and activityRetainedCImpl.
 */
internal class `DaggerMiroZoApplication_HiltComponents_SingletonC$ViewModelCImpl`(
  private val singletonCImpl: `DaggerMiroZoApplication_HiltComponents_SingletonC$SingletonCImpl`,
  private val activityRetainedCImpl: `DaggerMiroZoApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
  savedStateHandle: SavedStateHandle,
  viewModelLifecycle: ViewModelLifecycle
) : `MiroZoApplication_HiltComponents$ViewModelC`() {
  /**
   * Every lateinit provider is assigned during construction by initialize or initialize2, before
   * getHiltViewModelMap can read it. A field added without an assignment would throw
   * UninitializedPropertyAccessException when the map is built. Map keys are fully qualified class
   * names, either written as strings or taken from the LazyMapKey constants. A string key must be
   * updated if its class is renamed or moved, or that view model will not be found.
   */
  internal lateinit var addConnectorViewModelProvider: Provider<AddConnectorViewModel>

  internal lateinit var assistantViewModelProvider: Provider<AssistantViewModel>

  internal lateinit var audioBackupListViewModelProvider: Provider<AudioBackupListViewModel>

  internal lateinit var audioRecoveryViewModelProvider: Provider<AudioRecoveryViewModel>

  internal lateinit var browserUseCookieViewModelProvider: Provider<BrowserUseCookieViewModel>

  internal lateinit var connectorViewModelProvider: Provider<ConnectorViewModel>

  internal lateinit var conversationViewModelProvider: Provider<ConversationViewModel>

  internal lateinit var creditsViewModelProvider: Provider<CreditsViewModel>

  internal lateinit var feedbackViewModelProvider: Provider<FeedbackViewModel>

  internal lateinit var fileShareViewModelProvider: Provider<FileShareViewModel>

  internal lateinit var homeRecommendationViewModelProvider: Provider<HomeRecommendationViewModel>

  internal lateinit var logManagerViewModelProvider: Provider<LogManagerViewModel>

  internal lateinit var loginViewModelProvider: Provider<LoginViewModel>

  internal lateinit var longConversationViewModelProvider: Provider<LongConversationViewModel>

  internal lateinit var longTranscribeViewModelProvider: Provider<LongTranscribeViewModel>

  internal lateinit var memoTaskViewModelProvider: Provider<MemoTaskViewModel>

  internal lateinit var notesViewModelProvider: Provider<NotesViewModel>

  internal lateinit var notificationCenterViewModelProvider:
      Provider<NotificationCenterViewModel>

  internal lateinit var pageViewModelProvider: Provider<PageViewModel>

  internal lateinit var personalizationViewModelProvider: Provider<PersonalizationViewModel>

  internal lateinit var photoPickerViewModelProvider: Provider<PhotoPickerViewModel>

  internal lateinit var recentListViewModelProvider: Provider<RecentListViewModel>

  internal lateinit var reportViewModelProvider: Provider<ReportViewModel>

  internal lateinit var searchViewModelProvider: Provider<SearchViewModel>

  internal lateinit var settingViewModelProvider: Provider<SettingViewModel>

  internal lateinit var shareLongImageViewModelProvider: Provider<ShareLongImageViewModel>

  internal lateinit var shareViewModelProvider: Provider<ShareViewModel>

  internal lateinit var skillViewModelProvider: Provider<SkillViewModel>

  internal lateinit var skillsViewModelProvider: Provider<SkillsViewModel>

  internal lateinit var subscriptionViewModelProvider: Provider<SubscriptionViewModel>

  internal lateinit var templateViewModelProvider: Provider<TemplateViewModel>

  internal lateinit var voiceChatFilesViewModelProvider: Provider<VoiceChatFilesViewModel>

  internal lateinit var voiceprintViewModelProvider: Provider<VoiceprintViewModel>

  /**
   * This is declared above the init block for a reason. Kotlin runs property initializers and init
   * blocks in source order. If this line came after init, every SwitchingProvider would capture a
   * null viewModelCImpl and fail as soon as a branch called a repository method on it.
   */
  private val viewModelCImpl: `DaggerMiroZoApplication_HiltComponents_SingletonC$ViewModelCImpl` = this

  /**
   * Both methods must run before any provider is read, since together they assign every lateinit
   * field.
   */
  init {
    initialize(savedStateHandle, viewModelLifecycle)
    initialize2(savedStateHandle, viewModelLifecycle)
  }

  private fun initialize(savedStateHandle: SavedStateHandle,
      viewModelLifecycle: ViewModelLifecycle) {
    // The ids are keys into SwitchingProvider.get, not a construction order. Nothing is built
    // here: each provider only records its id until get is called.
    this.addConnectorViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 0)
    this.assistantViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 1)
    this.audioBackupListViewModelProvider = SwitchingProvider(singletonCImpl,
        activityRetainedCImpl, viewModelCImpl, 2)
    this.audioRecoveryViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 3)
    this.browserUseCookieViewModelProvider = SwitchingProvider(singletonCImpl,
        activityRetainedCImpl, viewModelCImpl, 4)
    this.connectorViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 5)
    this.conversationViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 6)
    this.creditsViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 7)
    this.feedbackViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 8)
    this.fileShareViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 9)
    this.homeRecommendationViewModelProvider = SwitchingProvider(singletonCImpl,
        activityRetainedCImpl, viewModelCImpl, 10)
    this.logManagerViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 11)
    this.loginViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 12)
    this.longConversationViewModelProvider = SwitchingProvider(singletonCImpl,
        activityRetainedCImpl, viewModelCImpl, 13)
    this.longTranscribeViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 14)
    this.memoTaskViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 15)
    this.notesViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 16)
    this.notificationCenterViewModelProvider = SwitchingProvider(singletonCImpl,
        activityRetainedCImpl, viewModelCImpl, 17)
    this.pageViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 18)
    this.personalizationViewModelProvider = SwitchingProvider(singletonCImpl,
        activityRetainedCImpl, viewModelCImpl, 19)
    this.photoPickerViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 20)
    this.recentListViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 21)
    this.reportViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 22)
    this.searchViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 23)
    this.settingViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 24)
  }

  /**
   * Numbering continues at 25, where initialize stopped at 24. Ids must stay unique across both
   * methods.
   */
  private fun initialize2(savedStateHandle: SavedStateHandle,
      viewModelLifecycle: ViewModelLifecycle) {
    this.shareLongImageViewModelProvider = SwitchingProvider(singletonCImpl,
        activityRetainedCImpl, viewModelCImpl, 25)
    this.shareViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 26)
    this.skillViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 27)
    this.skillsViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 28)
    this.subscriptionViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 29)
    this.templateViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 30)
    this.voiceChatFilesViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 31)
    // Ids run from 0 through 32, giving 33 providers, which matches the expected size passed to
    // the map builder. A new view model needs a field, a unique id here, a matching when branch
    // and a map entry.
    this.voiceprintViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 32)
  }

  /**
   * Each repository method builds a fresh instance on every call and keeps no reference to it, so
   * two view models never share a repository object through these methods. For example,
   * NotesViewModel and MemoTaskViewModel each get their own NotesRepository.
   */
  fun anyclawGatewayRepository(): AnyclawGatewayRepository =
      AnyclawGatewayRepository(singletonCImpl.rustViewModelProvider.get())

  fun browserUseCookieRepository(): BrowserUseCookieRepository =
      BrowserUseCookieRepository(singletonCImpl.rustViewModelProvider.get())

  fun conversationRepository(): ConversationRepository =
      ConversationRepository(singletonCImpl.rustViewModelProvider.get())

  fun creditsRepository(): CreditsRepository =
      CreditsRepository(singletonCImpl.rustViewModelProvider.get())

  fun homeRecommendationRepository(): HomeRecommendationRepository =
      HomeRecommendationRepository(singletonCImpl.rustViewModelProvider.get())

  /**
   * provideContext returns the application context rather than an activity. Holding it in a
   * repository or view model therefore does not keep an activity alive.
   */
  fun longTranscribeRepository(): LongTranscribeRepository = LongTranscribeRepository(
      ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
      singletonCImpl.rustViewModelProvider.get())

  fun notesRepository(): NotesRepository =
      NotesRepository(singletonCImpl.rustViewModelProvider.get())

  fun notificationCenterRepository(): NotificationCenterRepository =
      NotificationCenterRepository(singletonCImpl.rustViewModelProvider.get())

  fun pageRepository(): PageRepository = PageRepository(singletonCImpl.rustViewModelProvider.get())

  fun profileRepository(): ProfileRepository =
      ProfileRepository(singletonCImpl.rustViewModelProvider.get())

  /**
   * Each call creates a new RealTimeAudioEngine, so every LongConversationViewModel built at id 13
   * owns its own engine.
   */
  fun realTimeAudioEngine(): RealTimeAudioEngine = RealTimeAudioEngine(
      ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))

  fun recentDataRepository(): RecentDataRepository =
      RecentDataRepository(singletonCImpl.rustViewModelProvider.get())

  fun searchRepository(): SearchRepository = SearchRepository(singletonCImpl.rustViewModelProvider.get())

  fun subscriptionRepository(): SubscriptionRepository =
      SubscriptionRepository(singletonCImpl.rustViewModelProvider.get(),
      singletonCImpl.googlePlayBillingManagerProvider.get())

  fun templateRepository(): TemplateRepository =
      TemplateRepository(singletonCImpl.rustViewModelProvider.get())

  fun voiceprintRepository(): VoiceprintRepository =
      VoiceprintRepository(singletonCImpl.rustViewModelProvider.get())

  // Maps each view model's class name to its provider.
  @Suppress("UNCHECKED_CAST")
  override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
      LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(33).put(AddConnectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (addConnectorViewModelProvider as Provider<ViewModel>)).put("io.mirozo.app.assistant.viewmodel.AssistantViewModel",
      (assistantViewModelProvider as Provider<ViewModel>)).put(AudioBackupListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (audioBackupListViewModelProvider as Provider<ViewModel>)).put(AudioRecoveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (audioRecoveryViewModelProvider as Provider<ViewModel>)).put(BrowserUseCookieViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (browserUseCookieViewModelProvider as Provider<ViewModel>)).put("io.mirozo.app.home.page.attachment.ConnectorViewModel",
      (connectorViewModelProvider as Provider<ViewModel>)).put("io.mirozo.app.business.shared.conversation.ConversationViewModel",
      (conversationViewModelProvider as Provider<ViewModel>)).put("io.mirozo.app.home.credits.viewmodel.CreditsViewModel",
      (creditsViewModelProvider as Provider<ViewModel>)).put(FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (feedbackViewModelProvider as Provider<ViewModel>)).put("io.mirozo.app.home.filelist.FileShareViewModel",
      (fileShareViewModelProvider as Provider<ViewModel>)).put("io.mirozo.app.home.recommendation.HomeRecommendationViewModel",
      (homeRecommendationViewModelProvider as Provider<ViewModel>)).put("io.mirozo.app.appdebugger.viewmodel.LogManagerViewModel",
      (logManagerViewModelProvider as Provider<ViewModel>)).put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (loginViewModelProvider as Provider<ViewModel>)).put(LongConversationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (longConversationViewModelProvider as Provider<ViewModel>)).put(LongTranscribeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (longTranscribeViewModelProvider as Provider<ViewModel>)).put(MemoTaskViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (memoTaskViewModelProvider as Provider<ViewModel>)).put(NotesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (notesViewModelProvider as Provider<ViewModel>)).put("io.mirozo.app.home.notification.NotificationCenterViewModel",
      (notificationCenterViewModelProvider as Provider<ViewModel>)).put("io.mirozo.app.home.page.viewmodel.PageViewModel",
      (pageViewModelProvider as Provider<ViewModel>)).put(PersonalizationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (personalizationViewModelProvider as Provider<ViewModel>)).put("io.mirozo.app.photopicker.picker.PhotoPickerViewModel",
      (photoPickerViewModelProvider as Provider<ViewModel>)).put(RecentListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (recentListViewModelProvider as Provider<ViewModel>)).put("io.mirozo.app.home.page.ReportViewModel",
      (reportViewModelProvider as Provider<ViewModel>)).put("io.mirozo.app.home.search.SearchViewModel",
      (searchViewModelProvider as Provider<ViewModel>)).put(SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (settingViewModelProvider as Provider<ViewModel>)).put(ShareLongImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (shareLongImageViewModelProvider as Provider<ViewModel>)).put("io.mirozo.app.home.page.viewmodel.ShareViewModel",
      (shareViewModelProvider as Provider<ViewModel>)).put(SkillViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (skillViewModelProvider as Provider<ViewModel>)).put(SkillsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (skillsViewModelProvider as Provider<ViewModel>)).put("io.mirozo.app.billing.viewmodel.SubscriptionViewModel",
      (subscriptionViewModelProvider as Provider<ViewModel>)).put("io.mirozo.app.home.task.templates.TemplateViewModel",
      (templateViewModelProvider as Provider<ViewModel>)).put("io.mirozo.app.appdebugger.viewmodel.VoiceChatFilesViewModel",
      (voiceChatFilesViewModelProvider as Provider<ViewModel>)).put(VoiceprintViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
      (voiceprintViewModelProvider as Provider<ViewModel>)).build())

  /**
   * This map is always empty. No view model here is resolved through an assisted factory; every
   * lookup goes through getHiltViewModelMap.
   */
  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> =
      ImmutableMap.of()

  // Builds the view model that belongs to the given provider id.
  class SwitchingProvider<T>(
    private val singletonCImpl: `DaggerMiroZoApplication_HiltComponents_SingletonC$SingletonCImpl`,
    private val activityRetainedCImpl: `DaggerMiroZoApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
    private val viewModelCImpl: `DaggerMiroZoApplication_HiltComponents_SingletonC$ViewModelCImpl`,
    private val id: Int
  ) : Provider<T> {
    // Nothing is cached here. Every call to get constructs a new view model, and new repository
    // objects wherever a branch calls a repository method.
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T = when (id) {
      0 -> AddConnectorViewModel(singletonCImpl.rustViewModelProvider.get()) as T
      1 -> AssistantViewModel(viewModelCImpl.anyclawGatewayRepository(),
          viewModelCImpl.profileRepository()) as T
      2 -> AudioBackupListViewModel(singletonCImpl.rustViewModelProvider.get()) as T
      3 -> AudioRecoveryViewModel(singletonCImpl.rustViewModelProvider.get()) as T
      4 -> BrowserUseCookieViewModel(viewModelCImpl.browserUseCookieRepository()) as T
      5 -> ConnectorViewModel(singletonCImpl.rustViewModelProvider.get()) as T
      6 -> ConversationViewModel(
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
          viewModelCImpl.conversationRepository()) as T
      7 -> CreditsViewModel(viewModelCImpl.creditsRepository()) as T
      8 -> FeedbackViewModel(singletonCImpl.rustViewModelProvider.get()) as T
      9 -> FileShareViewModel(singletonCImpl.rustViewModelProvider.get()) as T
      10 -> HomeRecommendationViewModel(viewModelCImpl.homeRecommendationRepository(),
          singletonCImpl.urlLauncherProvider.get(),
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          as T
      11 -> LogManagerViewModel(singletonCImpl.rustViewModelProvider.get()) as T
      // LoginViewModel takes no dependencies from any component.
      12 -> LoginViewModel() as T
      13 -> LongConversationViewModel(viewModelCImpl.realTimeAudioEngine(),
          singletonCImpl.rustViewModelProvider.get()) as T
      14 -> LongTranscribeViewModel(
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
          viewModelCImpl.longTranscribeRepository(),
          singletonCImpl.globalRecordingManagerProvider.get()) as T
      15 -> MemoTaskViewModel(viewModelCImpl.notesRepository()) as T
      16 -> NotesViewModel(
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
          viewModelCImpl.notesRepository()) as T
      17 -> NotificationCenterViewModel(viewModelCImpl.notificationCenterRepository()) as T
      18 -> PageViewModel(viewModelCImpl.pageRepository()) as T
      19 -> PersonalizationViewModel(singletonCImpl.rustViewModelProvider.get()) as T
      20 ->
          PhotoPickerViewModel(singletonCImpl.mediaStorePhotoPickerRepositoryProvider.get()) as T
      // The NotificationCenterRepository passed here is a different instance from the one given to
      // NotificationCenterViewModel at id 17, because notificationCenterRepository() creates a new
      // one on each call.
      21 -> RecentListViewModel(viewModelCImpl.recentDataRepository(),
          singletonCImpl.appUpdateManagerProvider.get(), singletonCImpl.userImplProvider.get(),
          viewModelCImpl.notificationCenterRepository(), singletonCImpl.rustViewModelProvider.get())
          as T
      22 -> ReportViewModel(singletonCImpl.rustViewModelProvider.get()) as T
      23 -> SearchViewModel(viewModelCImpl.searchRepository()) as T
      // A new PassportGlobalApiImpl is constructed for each SettingViewModel instead of being
      // taken from a component provider.
      24 -> SettingViewModel(singletonCImpl.userImplProvider.get(), PassportGlobalApiImpl(),
          singletonCImpl.appUpdateManagerProvider.get()) as T
      25 -> ShareLongImageViewModel(singletonCImpl.rustViewModelProvider.get()) as T
      26 -> ShareViewModel(singletonCImpl.userImplProvider.get()) as T
      27 -> SkillViewModel(singletonCImpl.rustViewModelProvider.get()) as T
      28 -> SkillsViewModel(singletonCImpl.rustViewModelProvider.get()) as T
      // The billing manager reaches this view model twice: once directly, and once inside the
      // SubscriptionRepository built by subscriptionRepository(), which reads the same provider.
      29 -> SubscriptionViewModel(viewModelCImpl.subscriptionRepository(),
          singletonCImpl.googlePlayBillingManagerProvider.get(),
          singletonCImpl.rustViewModelProvider.get(), singletonCImpl.userImplProvider.get()) as T
      30 -> TemplateViewModel(viewModelCImpl.templateRepository()) as T
      31 -> VoiceChatFilesViewModel(singletonCImpl.rustViewModelProvider.get()) as T
      32 -> VoiceprintViewModel(
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
          viewModelCImpl.voiceprintRepository(),
          singletonCImpl.globalRecordingManagerProvider.get()) as T
      else -> throw AssertionError(id)
    }
  }
}
