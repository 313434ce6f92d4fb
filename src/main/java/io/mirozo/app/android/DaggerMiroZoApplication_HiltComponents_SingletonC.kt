/*
 * Builds the app's injection graph by hand: a singleton component made from an
 * ApplicationContextModule, then child components for the activity-retained scope, activities,
 * fragments, views, view models and services, each made by a builder that holds references to its
 * parent components. Every component hands out objects through a nested SwitchingProvider, whose
 * integer id picks which constructor runs. Singleton and activity-retained providers are wrapped
 * in DoubleCheck, so each object is built once per component; view-model providers are not
 * wrapped, so each get() builds a new object. A provider reaches its dependencies through the
 * parent component's provider fields, and it reads them only when get() runs, so every field must
 * be assigned in the component's init block before anything asks for an object. The inject methods
 * set the members of activities, fragments and the recording service from these providers, and
 * many of them do nothing.
 */
package io.mirozo.app.android

import android.app.Activity
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.mirozo.app.android.deeplink.DeepLinkActivity
import io.mirozo.app.android.deeplink.DeepLinkActivity_MembersInjector
import io.mirozo.app.android.login.LoginStateManager
import io.mirozo.app.appdebugger.AppDebuggerActivity
import io.mirozo.app.appdebugger.AppDebuggerActivity_MembersInjector
import io.mirozo.app.appdebugger.AppDebuggerApiImpl
import io.mirozo.app.appdebugger.VoiceChatFilesActivity
import io.mirozo.app.appdebugger.api.AppDebuggerApi
import io.mirozo.app.appdebugger.viewmodel.LogManagerViewModel
import io.mirozo.app.appdebugger.viewmodel.LogManagerViewModel_HiltModules
import io.mirozo.app.appdebugger.viewmodel.VoiceChatFilesViewModel
import io.mirozo.app.appdebugger.viewmodel.VoiceChatFilesViewModel_HiltModules
import io.mirozo.app.applog.AppLogProxyImpL
import io.mirozo.app.applog.MiroZoAppLogImpl
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.applogapi.AppLogProxy
import io.mirozo.app.assemble.rust.RustDependency
import io.mirozo.app.assemble.rust.ServiceNotAvailableActivity
import io.mirozo.app.assemble.rust.ServiceNotAvailableActivity_MembersInjector
import io.mirozo.app.assemble.rust.ServiceNotAvailableHandler
import io.mirozo.app.assemble.rust.SessionExpiredHandler
import io.mirozo.app.assistant.api.AssistantService
import io.mirozo.app.assistant.api.AssistantTabProvider
import io.mirozo.app.assistant.api.di.AssistantServiceFactory
import io.mirozo.app.assistant.api.di.AssistantTabProviderFactory
import io.mirozo.app.assistant.data.AnyclawGatewayRepository
import io.mirozo.app.assistant.data.ProfileRepository
import io.mirozo.app.assistant.viewmodel.AssistantViewModel
import io.mirozo.app.assistant.viewmodel.AssistantViewModel_HiltModules
import io.mirozo.app.audio.GlobalRecordingManager
import io.mirozo.app.audio.RecordingForegroundService
import io.mirozo.app.audio.RecordingForegroundService_MembersInjector
import io.mirozo.app.billing.BillingInstance
import io.mirozo.app.billing.api.BillingService
import io.mirozo.app.billing.data.GooglePlayBillingManager
import io.mirozo.app.billing.data.SubscriptionRepository
import io.mirozo.app.billing.deeplink.BillingDeepLinkInitializer
import io.mirozo.app.billing.deeplink.SubscriptionDeepLinkHandler
import io.mirozo.app.billing.deeplink.SubscriptionResultCallbackHandler
import io.mirozo.app.billing.service.BillingServiceImpl
import io.mirozo.app.billing.ui.SubscriptionActivity
import io.mirozo.app.billing.viewmodel.SubscriptionViewModel
import io.mirozo.app.billing.viewmodel.SubscriptionViewModel_HiltModules
import io.mirozo.app.business.shared.conversation.ConversationRepository
import io.mirozo.app.business.shared.conversation.ConversationViewModel
import io.mirozo.app.business.shared.conversation.ConversationViewModel_HiltModules
import io.mirozo.app.deeplink.DeepLinkManager
import io.mirozo.app.device.DeviceIdService
import io.mirozo.app.device.IDeviceIdService
import io.mirozo.app.home.HomeInstance
import io.mirozo.app.home.api.ChatPageProvider
import io.mirozo.app.home.api.ChatScreenProvider
import io.mirozo.app.home.api.HomeService
import io.mirozo.app.home.api.di.ChatPageProviderFactory
import io.mirozo.app.home.api.di.ChatScreenProviderFactory
import io.mirozo.app.home.clipboard.ClipboardManager
import io.mirozo.app.home.conversation.data.LongTranscribeRepository
import io.mirozo.app.home.conversation.data.VoiceprintRepository
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel_HiltModules
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel_HiltModules
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.credits.CreditsActivity
import io.mirozo.app.home.credits.CreditsFragment
import io.mirozo.app.home.credits.data.CreditsRepository
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel_HiltModules
import io.mirozo.app.home.deeplink.ChatDeepLinkHandler
import io.mirozo.app.home.deeplink.ConnectorDeepLinkHandler
import io.mirozo.app.home.deeplink.HomeDeepLinkInitializer
import io.mirozo.app.home.deeplink.NoteDeepLinkHandler
import io.mirozo.app.home.deeplink.RecordingDeepLinkHandler
import io.mirozo.app.home.filelist.FileListActivity
import io.mirozo.app.home.filelist.FileShareImagePreviewActivity
import io.mirozo.app.home.filelist.FileShareViewModel
import io.mirozo.app.home.filelist.FileShareViewModel_HiltModules
import io.mirozo.app.home.filelist.FileShareWebActivity
import io.mirozo.app.home.longconversation.LongConversationActivity
import io.mirozo.app.home.longconversation.LongConversationFragment
import io.mirozo.app.home.longconversation.LongConversationFragment_MembersInjector
import io.mirozo.app.home.longconversation.logic.RealTimeAudioEngine
import io.mirozo.app.home.longconversation.viewmodel.LongConversationViewModel
import io.mirozo.app.home.longconversation.viewmodel.LongConversationViewModel_HiltModules
import io.mirozo.app.home.longconversation.viewmodel.LongConversationViewModel_HiltModules_BindsModule_Binds_LazyMapKey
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
import io.mirozo.app.home.notes.data.NotesRepository
import io.mirozo.app.home.notes.viewmodel.MemoTaskViewModel
import io.mirozo.app.home.notes.viewmodel.MemoTaskViewModel_HiltModules
import io.mirozo.app.home.notes.viewmodel.MemoTaskViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.notes.viewmodel.MemoTaskViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.notes.viewmodel.NotesViewModel_HiltModules
import io.mirozo.app.home.notes.viewmodel.NotesViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.notes.viewmodel.NotesViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.notification.HomeNotificationManager
import io.mirozo.app.home.notification.NotificationCenterActivity
import io.mirozo.app.home.notification.NotificationCenterViewModel
import io.mirozo.app.home.notification.NotificationCenterViewModel_HiltModules
import io.mirozo.app.home.notification.TaskNotificationManager
import io.mirozo.app.home.notification.data.NotificationCenterRepository
import io.mirozo.app.home.onboarding.WelcomeCreditsDialogHandler
import io.mirozo.app.home.page.ReportViewModel
import io.mirozo.app.home.page.ReportViewModel_HiltModules
import io.mirozo.app.home.page.attachment.ConnectorViewModel
import io.mirozo.app.home.page.attachment.ConnectorViewModel_HiltModules
import io.mirozo.app.home.page.data.PageRepository
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.page.viewmodel.PageViewModel_HiltModules
import io.mirozo.app.home.page.viewmodel.ShareViewModel
import io.mirozo.app.home.page.viewmodel.ShareViewModel_HiltModules
import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.home.recent.RecentListActivity_MembersInjector
import io.mirozo.app.home.recent.RecentListFragment
import io.mirozo.app.home.recent.RecentListFragment_MembersInjector
import io.mirozo.app.home.recent.data.RecentDataRepository
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel_HiltModules
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.recommendation.HomeRecommendationViewModel
import io.mirozo.app.home.recommendation.HomeRecommendationViewModel_HiltModules
import io.mirozo.app.home.recommendation.data.HomeRecommendationRepository
import io.mirozo.app.home.search.SearchRepository
import io.mirozo.app.home.search.SearchViewModel
import io.mirozo.app.home.search.SearchViewModel_HiltModules
import io.mirozo.app.home.service.HomeServiceImpl
import io.mirozo.app.home.setting.AboutActivity
import io.mirozo.app.home.setting.FeedbackViewModel
import io.mirozo.app.home.setting.FeedbackViewModel_HiltModules
import io.mirozo.app.home.setting.FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.setting.FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.setting.SettingActivity
import io.mirozo.app.home.setting.SettingFragment
import io.mirozo.app.home.setting.SettingFragment_MembersInjector
import io.mirozo.app.home.setting.audio.AudioBackupListFragment
import io.mirozo.app.home.setting.audio.AudioBackupListViewModel
import io.mirozo.app.home.setting.audio.AudioBackupListViewModel_HiltModules
import io.mirozo.app.home.setting.audio.AudioBackupListViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.setting.audio.AudioBackupListViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.setting.audio.AudioRecoveryActivity
import io.mirozo.app.home.setting.audio.AudioRecoveryFragment
import io.mirozo.app.home.setting.audio.AudioRecoveryViewModel
import io.mirozo.app.home.setting.audio.AudioRecoveryViewModel_HiltModules
import io.mirozo.app.home.setting.audio.AudioRecoveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.setting.audio.AudioRecoveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.setting.browseruse.BrowserUseCookieActivity
import io.mirozo.app.home.setting.browseruse.BrowserUseCookieFragment
import io.mirozo.app.home.setting.browseruse.data.BrowserUseCookieRepository
import io.mirozo.app.home.setting.browseruse.viewmodel.BrowserUseCookieViewModel
import io.mirozo.app.home.setting.browseruse.viewmodel.BrowserUseCookieViewModel_HiltModules
import io.mirozo.app.home.setting.browseruse.viewmodel.BrowserUseCookieViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.setting.browseruse.viewmodel.BrowserUseCookieViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.setting.connector.AddConnectorActivity
import io.mirozo.app.home.setting.connector.AddConnectorFragment
import io.mirozo.app.home.setting.connector.AddConnectorViewModel
import io.mirozo.app.home.setting.connector.AddConnectorViewModel_HiltModules
import io.mirozo.app.home.setting.connector.AddConnectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.setting.connector.AddConnectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.setting.connector.ManageConnectorActivity
import io.mirozo.app.home.setting.connector.ManageConnectorFragment
import io.mirozo.app.home.setting.personalization.MemoryManageActivity
import io.mirozo.app.home.setting.personalization.MemoryManageFragment
import io.mirozo.app.home.setting.personalization.PersonalizationActivity
import io.mirozo.app.home.setting.personalization.PersonalizationFragment
import io.mirozo.app.home.setting.personalization.PersonalizationViewModel
import io.mirozo.app.home.setting.personalization.PersonalizationViewModel_HiltModules
import io.mirozo.app.home.setting.personalization.PersonalizationViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.setting.personalization.PersonalizationViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.setting.personalization.RecommendedSkillsActivity
import io.mirozo.app.home.setting.personalization.RecommendedSkillsFragment
import io.mirozo.app.home.setting.personalization.SkillDetailActivity
import io.mirozo.app.home.setting.personalization.SkillDetailActivity_MembersInjector
import io.mirozo.app.home.setting.personalization.SkillWriteActivity
import io.mirozo.app.home.setting.personalization.SkillsActivity
import io.mirozo.app.home.setting.personalization.SkillsFragment
import io.mirozo.app.home.setting.personalization.SkillsViewModel
import io.mirozo.app.home.setting.personalization.SkillsViewModel_HiltModules
import io.mirozo.app.home.setting.personalization.SkillsViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.setting.personalization.SkillsViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.setting.viewmodel.SettingViewModel
import io.mirozo.app.home.setting.viewmodel.SettingViewModel_HiltModules
import io.mirozo.app.home.setting.viewmodel.SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.setting.viewmodel.SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.share.receiver.ShareReceiverActivity
import io.mirozo.app.home.task.templates.TemplateActivity
import io.mirozo.app.home.task.templates.TemplateActivity_MembersInjector
import io.mirozo.app.home.task.templates.TemplateViewModel
import io.mirozo.app.home.task.templates.TemplateViewModel_HiltModules
import io.mirozo.app.home.task.templates.data.TemplateRepository
import io.mirozo.app.home.ui.SkillViewModel
import io.mirozo.app.home.ui.SkillViewModel_HiltModules
import io.mirozo.app.home.ui.SkillViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.ui.SkillViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.ui.share.ShareLongImageActivity
import io.mirozo.app.home.ui.share.ShareLongImageViewModel
import io.mirozo.app.home.ui.share.ShareLongImageViewModel_HiltModules
import io.mirozo.app.home.ui.share.ShareLongImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.home.ui.share.ShareLongImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.home.update.ApkDownloadManager
import io.mirozo.app.home.update.AppUpdateManager
import io.mirozo.app.home.utils.UrlLauncher
import io.mirozo.app.monitor.MonitorInstance
import io.mirozo.app.monitor.MonitorServiceImpl
import io.mirozo.app.monitor.api.MonitorService
import io.mirozo.app.network.NetworkInstance
import io.mirozo.app.network.NetworkServiceImpl
import io.mirozo.app.network.api.NetworkService
import io.mirozo.app.notification.NotificationManager
import io.mirozo.app.openclaw.api.OpenClawService
import io.mirozo.app.openclaw.api.di.OpenClawServiceFactory
import io.mirozo.app.passport_api.IPassportGlobalApi
import io.mirozo.app.passport_assembly.service_impl.PassportGlobalApiImpl
import io.mirozo.app.passport_biz.LoginActivity
import io.mirozo.app.passport_biz.LoginViewModel
import io.mirozo.app.passport_biz.LoginViewModel_HiltModules
import io.mirozo.app.passport_biz.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import io.mirozo.app.passport_biz.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import io.mirozo.app.passport_biz.service.logout.LogoutService
import io.mirozo.app.passport_biz.service.workspace.WorkspaceService
import io.mirozo.app.passport_infra.service.ILogoutService
import io.mirozo.app.passport_infra.service.IWorkspaceService
import io.mirozo.app.photopicker.picker.MediaStorePhotoPickerRepository
import io.mirozo.app.photopicker.picker.PhotoPickerActivity
import io.mirozo.app.photopicker.picker.PhotoPickerViewModel
import io.mirozo.app.photopicker.picker.PhotoPickerViewModel_HiltModules
import io.mirozo.app.rust.jvm.RustInstance
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.rust.jvm.UserDependency
import io.mirozo.app.startupdialog.StartupDialogManager
import io.mirozo.app.user.api.IUser
import io.mirozo.app.user.api.IUserDependency
import io.mirozo.app.user.impl.UserImpl

/**
 * The component that Dagger would generate for MiroZoApplication's Hilt graph, written in the
 * style of its generated code (no annotation processor runs here): the singleton component, its
 * child components and their builders, each a nested class.
 */
class DaggerMiroZoApplication_HiltComponents_SingletonC private constructor() {
  /**
   * Entry point into the graph: a caller gets a fresh Builder, sets its application context module
   * and calls build() once to get the root component.
   */
  companion object {
    @JvmStatic
    fun builder(): Builder = Builder()
  }

  /**
   * Holds the one input the singleton component needs. The internal constructor means code outside
   * this module reaches it only through builder().
   */
  class Builder internal constructor() {
    /**
     * Stays null until applicationContextModule(...) is called. build() fails if it is still null,
     * so that setter has to be called before build().
     */
    private var applicationContextModule: ApplicationContextModule? = null

    /**
     * Stores the module and returns this so the calls can be chained, as in
     * builder().applicationContextModule(m).build(). A null argument is rejected right away with a
     * NullPointerException instead of failing later inside build().
     */
    fun applicationContextModule(applicationContextModule: ApplicationContextModule):
        Builder {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
      return this
    }

    /**
     * Each call makes a new SingletonCImpl, and with it a separate set of singletons. Callers
     * should therefore build the component only once and keep the result.
     */
    fun build(): MiroZoApplication_HiltComponents.SingletonC {
      // If the module was never set, this throws IllegalStateException with a message made of the
      // module's canonical class name and " must be set", before any provider is created.
      checkNotNull(applicationContextModule) { ApplicationContextModule::class.java.canonicalName + " must be set" }
      // The property is a mutable var, so the compiler cannot smart-cast it to non-null after the
      // check. The !! is only an assertion here, because the line above has already ruled out
      // null.
      return SingletonCImpl(applicationContextModule!!)
    }
  }

  /**
   * The root component. It owns one DoubleCheck-wrapped provider per application-wide object and
   * builds the objects lazily, on the first get() of each provider. Child component builders
   * receive this instance so their objects can reach these singletons.
   */
  internal class SingletonCImpl(
    val applicationContextModule: ApplicationContextModule,
  ) : MiroZoApplication_HiltComponents.SingletonC() {
    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * textual order. If it were moved below init, initialize() would hand null to every
     * SwitchingProvider, and the first get() would fail.
     */
    private val singletonCImpl: SingletonCImpl = this

    /**
     * Each lateinit provider field is assigned exactly once in initialize(). Reading one before
     * that throws UninitializedPropertyAccessException, and nothing here guards against such a
     * read.
     */
    lateinit var appDebuggerApiImplProvider: Provider<AppDebuggerApiImpl>

    lateinit var miroZoAppLogImplProvider: Provider<MiroZoAppLogImpl>

    /**
     * A single UserImpl is shared by AppLogProxyImpL, BillingServiceImpl, SessionExpiredHandler,
     * ClipboardManager, MonitorInstance, BillingInstance, several view models and the injected
     * activities and fragments, so a change to the user is seen by all of them.
     */
    lateinit var userImplProvider: Provider<UserImpl>

    lateinit var appLogProxyImpLProvider: Provider<AppLogProxyImpL>

    lateinit var provideAssistantServiceProvider: Provider<AssistantService>

    lateinit var provideAssistantTabProvider: Provider<AssistantTabProvider>

    /**
     * Shared by BillingServiceImpl, BillingInstance, SubscriptionRepository and
     * SubscriptionViewModel, so they all talk to the same billing manager built on the application
     * context.
     */
    lateinit var googlePlayBillingManagerProvider: Provider<GooglePlayBillingManager>

    /**
     * Consumed through rustDependency(), which is built when the RustViewModel is first created.
     * It receives the shared UserImpl and a new PassportGlobalApiImpl.
     */
    lateinit var sessionExpiredHandlerProvider: Provider<SessionExpiredHandler>

    lateinit var serviceNotAvailableHandlerProvider:
        Provider<ServiceNotAvailableHandler>

    /**
     * The object most of the graph depends on: billing, home, clipboard, repositories, many view
     * models and several activities all receive this one RustViewModel through this field.
     */
    lateinit var rustViewModelProvider: Provider<RustViewModel>

    lateinit var billingServiceImplProvider: Provider<BillingServiceImpl>

    /**
     * A single DeepLinkManager is handed to the billing and home deep-link initializers,
     * HomeServiceImpl, NotificationManager, UrlLauncher and several activities and fragments, so
     * handlers registered through one of them are held by the same manager.
     */
    lateinit var deepLinkManagerProvider: Provider<DeepLinkManager>

    lateinit var subscriptionDeepLinkHandlerProvider:
        Provider<SubscriptionDeepLinkHandler>

    lateinit var subscriptionResultCallbackHandlerProvider:
        Provider<SubscriptionResultCallbackHandler>

    lateinit var billingDeepLinkInitializerProvider:
        Provider<BillingDeepLinkInitializer>

    lateinit var billingInstanceProvider: Provider<BillingInstance>

    /**
     * Returned by iDeviceIdService(), and it is the same instance that MonitorInstance and
     * SettingFragment receive.
     */
    lateinit var deviceIdServiceProvider: Provider<DeviceIdService>

    lateinit var provideChatPageProvider: Provider<ChatPageProvider>

    lateinit var provideChatScreenProvider: Provider<ChatScreenProvider>

    lateinit var homeServiceImplProvider: Provider<HomeServiceImpl>

    lateinit var clipboardManagerProvider: Provider<ClipboardManager>

    /**
     * Shared by RecordingDeepLinkHandler, LongTranscribeViewModel, VoiceprintViewModel and
     * RecordingForegroundService, so all four of them work with one recording manager.
     */
    lateinit var globalRecordingManagerProvider: Provider<GlobalRecordingManager>

    lateinit var recordingDeepLinkHandlerProvider:
        Provider<RecordingDeepLinkHandler>

    lateinit var chatDeepLinkHandlerProvider: Provider<ChatDeepLinkHandler>

    lateinit var connectorDeepLinkHandlerProvider:
        Provider<ConnectorDeepLinkHandler>

    lateinit var noteDeepLinkHandlerProvider: Provider<NoteDeepLinkHandler>

    lateinit var homeDeepLinkInitializerProvider:
        Provider<HomeDeepLinkInitializer>

    lateinit var homeInstanceProvider: Provider<HomeInstance>

    /**
     * A singleton built on the application context. HomeInstance does not use it: HomeInstance
     * gets its own HomeNotificationManager instead.
     */
    lateinit var taskNotificationManagerProvider: Provider<TaskNotificationManager>

    lateinit var monitorServiceImplProvider: Provider<MonitorServiceImpl>

    lateinit var monitorInstanceProvider: Provider<MonitorInstance>

    lateinit var networkInstanceProvider: Provider<NetworkInstance>

    lateinit var notificationManagerProvider: Provider<NotificationManager>

    lateinit var provideOpenClawServiceProvider: Provider<OpenClawService>

    lateinit var rustInstanceProvider: Provider<RustInstance>

    /**
     * Injected into RecentListFragment. The handler it holds is built once from the shared
     * RustViewModel.
     */
    lateinit var provideWelcomeCreditsDialogHandlerProvider:
        Provider<WelcomeCreditsDialogHandler>

    lateinit var urlLauncherProvider: Provider<UrlLauncher>

    lateinit var mediaStorePhotoPickerRepositoryProvider:
        Provider<MediaStorePhotoPickerRepository>

    lateinit var apkDownloadManagerProvider: Provider<ApkDownloadManager>

    /**
     * Built from the ApkDownloadManager singleton, and shared by RecentListViewModel and
     * SettingViewModel.
     */
    lateinit var appUpdateManagerProvider: Provider<AppUpdateManager>

    /**
     * Runs while the component is being constructed, so the graph is fully wired by the time
     * build() returns it.
     */
    init {
      initialize(applicationContextModule)
    }

    /**
     * Only assigns providers and never calls get(). The order of the assignments therefore does
     * not matter: dependencies are resolved when an object is first requested, not here.
     */
    private fun initialize(applicationContextModule: ApplicationContextModule) {
      // The number given to each SwitchingProvider must match the case in SwitchingProvider.get
      // that builds this type. For example, if this 0 were changed without changing the case, the
      // provider would hand out the wrong class and fail with ClassCastException where it is used.
      this.appDebuggerApiImplProvider = DoubleCheck.provider<AppDebuggerApiImpl>(SwitchingProvider(singletonCImpl,
          0))
      this.miroZoAppLogImplProvider = DoubleCheck.provider<MiroZoAppLogImpl>(SwitchingProvider(singletonCImpl,
          1))
      // Id 3 is assigned before id 2 even though AppLogProxyImpL (id 2) needs UserImpl. Assigning
      // first is not required, because the dependency is read when get() runs.
      this.userImplProvider = DoubleCheck.provider<UserImpl>(SwitchingProvider(singletonCImpl, 3))
      this.appLogProxyImpLProvider = DoubleCheck.provider<AppLogProxyImpL>(SwitchingProvider(singletonCImpl,
          2))
      this.provideAssistantServiceProvider = DoubleCheck.provider<AssistantService>(SwitchingProvider(singletonCImpl,
          4))
      this.provideAssistantTabProvider = DoubleCheck.provider<AssistantTabProvider>(SwitchingProvider(singletonCImpl,
          5))
      this.googlePlayBillingManagerProvider = DoubleCheck.provider<GooglePlayBillingManager>(SwitchingProvider(singletonCImpl,
          7))
      this.sessionExpiredHandlerProvider = DoubleCheck.provider<SessionExpiredHandler>(SwitchingProvider(singletonCImpl,
          9))
      this.serviceNotAvailableHandlerProvider =
          DoubleCheck.provider<ServiceNotAvailableHandler>(SwitchingProvider(singletonCImpl, 10))
      // Id 8 is assigned after ids 9 and 10. That ordering matches the dependency, since building
      // the RustViewModel goes through rustDependency(), which reads both handler providers.
      this.rustViewModelProvider = DoubleCheck.provider<RustViewModel>(SwitchingProvider(singletonCImpl, 8))
      this.billingServiceImplProvider = DoubleCheck.provider<BillingServiceImpl>(SwitchingProvider(singletonCImpl,
          6))
      this.deepLinkManagerProvider = DoubleCheck.provider<DeepLinkManager>(SwitchingProvider(singletonCImpl,
          13))
      this.subscriptionDeepLinkHandlerProvider =
          DoubleCheck.provider<SubscriptionDeepLinkHandler>(SwitchingProvider(singletonCImpl, 14))
      this.subscriptionResultCallbackHandlerProvider =
          DoubleCheck.provider<SubscriptionResultCallbackHandler>(SwitchingProvider(singletonCImpl, 15))
      this.billingDeepLinkInitializerProvider =
          DoubleCheck.provider<BillingDeepLinkInitializer>(SwitchingProvider(singletonCImpl, 12))
      // Id 11 is assigned after 12 through 15, the objects BillingInstance pulls in. As above,
      // only the ids matter: the first get() of this provider is what builds the whole chain.
      this.billingInstanceProvider = DoubleCheck.provider<BillingInstance>(SwitchingProvider(singletonCImpl, 11))
      this.deviceIdServiceProvider = DoubleCheck.provider<DeviceIdService>(SwitchingProvider(singletonCImpl,
          16))
      this.provideChatPageProvider = DoubleCheck.provider<ChatPageProvider>(SwitchingProvider(singletonCImpl,
          17))
      this.provideChatScreenProvider = DoubleCheck.provider<ChatScreenProvider>(SwitchingProvider(singletonCImpl,
          18))
      this.homeServiceImplProvider = DoubleCheck.provider<HomeServiceImpl>(SwitchingProvider(singletonCImpl,
          19))
      this.clipboardManagerProvider = DoubleCheck.provider<ClipboardManager>(SwitchingProvider(singletonCImpl,
          21))
      // Id 24 is assigned before 23 because RecordingDeepLinkHandler (23) needs
      // GlobalRecordingManager (24).
      this.globalRecordingManagerProvider = DoubleCheck.provider<GlobalRecordingManager>(SwitchingProvider(singletonCImpl,
          24))
      this.recordingDeepLinkHandlerProvider =
          DoubleCheck.provider<RecordingDeepLinkHandler>(SwitchingProvider(singletonCImpl, 23))
      this.chatDeepLinkHandlerProvider = DoubleCheck.provider<ChatDeepLinkHandler>(SwitchingProvider(singletonCImpl,
          25))
      this.connectorDeepLinkHandlerProvider =
          DoubleCheck.provider<ConnectorDeepLinkHandler>(SwitchingProvider(singletonCImpl, 26))
      this.noteDeepLinkHandlerProvider = DoubleCheck.provider<NoteDeepLinkHandler>(SwitchingProvider(singletonCImpl,
          27))
      this.homeDeepLinkInitializerProvider =
          DoubleCheck.provider<HomeDeepLinkInitializer>(SwitchingProvider(singletonCImpl, 22))
      // Asking for HomeInstance first builds RustViewModel, ClipboardManager and
      // HomeDeepLinkInitializer, together with the four deep-link handlers, if none of them exists
      // yet.
      this.homeInstanceProvider = DoubleCheck.provider<HomeInstance>(SwitchingProvider(singletonCImpl, 20))
      this.taskNotificationManagerProvider = DoubleCheck.provider<TaskNotificationManager>(SwitchingProvider(singletonCImpl,
          28))
      this.monitorServiceImplProvider = DoubleCheck.provider<MonitorServiceImpl>(SwitchingProvider(singletonCImpl,
          29))
      this.monitorInstanceProvider = DoubleCheck.provider<MonitorInstance>(SwitchingProvider(singletonCImpl,
          30))
      this.networkInstanceProvider = DoubleCheck.provider<NetworkInstance>(SwitchingProvider(singletonCImpl,
          31))
      this.notificationManagerProvider = DoubleCheck.provider<NotificationManager>(SwitchingProvider(singletonCImpl,
          32))
      this.provideOpenClawServiceProvider = DoubleCheck.provider<OpenClawService>(SwitchingProvider(singletonCImpl,
          33))
      // RustInstance only wraps the shared RustViewModel, so RustInstance and rustViewModel() give
      // callers the same underlying view model.
      this.rustInstanceProvider = DoubleCheck.provider<RustInstance>(SwitchingProvider(singletonCImpl, 34))
      this.provideWelcomeCreditsDialogHandlerProvider =
          DoubleCheck.provider<WelcomeCreditsDialogHandler>(SwitchingProvider(singletonCImpl, 35))
      this.urlLauncherProvider = DoubleCheck.provider<UrlLauncher>(SwitchingProvider(singletonCImpl, 36))
      this.mediaStorePhotoPickerRepositoryProvider =
          DoubleCheck.provider<MediaStorePhotoPickerRepository>(SwitchingProvider(singletonCImpl, 37))
      // Id 39 is assigned before id 38 because AppUpdateManager (38) is built from
      // ApkDownloadManager (39).
      this.apkDownloadManagerProvider = DoubleCheck.provider<ApkDownloadManager>(SwitchingProvider(singletonCImpl,
          39))
      this.appUpdateManagerProvider = DoubleCheck.provider<AppUpdateManager>(SwitchingProvider(singletonCImpl,
          38))
    }

    /**
     * Sets the application's members directly instead of going through a provider. It returns the
     * same instance so the call can be chained.
     */
    private fun injectMiroZoApplication2(instance: MiroZoApplication): MiroZoApplication {
      // A new LoginStateManager is created on every injection; it is not taken from any provider
      // in this component.
      MiroZoApplication_MembersInjector.injectLoginStateManager(instance,
          LoginStateManager())
      return instance
    }

    /**
     * An empty set means nothing in the graph contributes to this flag, so Hilt keeps its default
     * behavior for the fragment context.
     */
    public override fun getDisableFragmentGetContextFix(): Set<Boolean> =
        ImmutableSet.of<Boolean>()

    /**
     * Called once for the application object; it delegates to the private method above.
     */
    public override fun injectMiroZoApplication(miroZoApplication: MiroZoApplication): Unit {
      injectMiroZoApplication2(miroZoApplication)
    }

    /**
     * Each call returns a new builder that is tied to this singleton component, so every
     * activity-retained component built from it shares the same singletons.
     */
    public override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedCBuilder(singletonCImpl)

    /**
     * As with the retained builder, each service component made this way reads its objects from
     * this singleton component.
     */
    public override fun serviceComponentBuilder(): ServiceComponentBuilder =
        ServiceCBuilder(singletonCImpl)

    /**
     * The accessors that read a provider field return the single cached instance. For example,
     * calling assistantService() twice gives the same object, because the provider is wrapped in
     * DoubleCheck.
     */
    public override fun assistantService(): AssistantService = provideAssistantServiceProvider.get()

    public override fun assistantTabProvider(): AssistantTabProvider =
        provideAssistantTabProvider.get()

    /**
     * Declared to return the BillingService interface, but it hands out the BillingServiceImpl
     * singleton, the same object BillingInstance receives.
     */
    public override fun billingService(): BillingService = billingServiceImplProvider.get()

    public override fun deepLinkManager(): DeepLinkManager = deepLinkManagerProvider.get()

    public override fun billingInstance(): BillingInstance = billingInstanceProvider.get()

    public override fun chatPageProvider(): ChatPageProvider = provideChatPageProvider.get()

    public override fun chatScreenProvider(): ChatScreenProvider = provideChatScreenProvider.get()

    /**
     * Also a cached singleton; it holds the shared DeepLinkManager.
     */
    public override fun homeService(): HomeService = homeServiceImplProvider.get()

    public override fun homeInstance(): HomeInstance = homeInstanceProvider.get()

    public override fun taskNotificationManager(): TaskNotificationManager =
        taskNotificationManagerProvider.get()

    public override fun monitorService(): MonitorService = monitorServiceImplProvider.get()

    public override fun monitorInstance(): MonitorInstance = monitorInstanceProvider.get()

    /**
     * Builds a new NetworkServiceImpl on every call. Unlike networkInstance() just below, two
     * callers therefore get two different objects.
     */
    public override fun networkService(): NetworkService = NetworkServiceImpl()

    public override fun networkInstance(): NetworkInstance = networkInstanceProvider.get()

    /**
     * Returns the UserImpl singleton seen through the IUser interface.
     */
    public override fun iUser(): IUser = userImplProvider.get()

    public override fun miroZoAppLog(): AppLogEventSink = miroZoAppLogImplProvider.get()

    /**
     * The same AppLogProxyImpL that DeviceIdService is built with, so both share one UserImpl.
     */
    public override fun applogProxy(): AppLogProxy = appLogProxyImpLProvider.get()

    public override fun appDebuggerApi(): AppDebuggerApi = appDebuggerApiImplProvider.get()

    /**
     * Like the next three accessors, this constructs a new object on each call and bypasses every
     * provider.
     */
    public override fun iWorkspaceService(): IWorkspaceService = WorkspaceService()

    public override fun iLogoutService(): ILogoutService = LogoutService()

    /**
     * A new UserDependency on every call; no cached instance is involved.
     */
    public override fun iPassportDependency(): IUserDependency = UserDependency()

    /**
     * A new PassportGlobalApiImpl on every call. SessionExpiredHandler, rustDependency() and
     * SettingViewModel each create their own as well.
     */
    public override fun iPassportGlobalApi(): IPassportGlobalApi = PassportGlobalApiImpl()

    /**
     * Builds a new RustDependency on each call, pairing a fresh PassportGlobalApiImpl with the
     * singleton session-expired and service-not-available handlers. Case 8 calls it only once,
     * because DoubleCheck caches the RustViewModel built from it.
     */
    public fun rustDependency(): RustDependency = RustDependency(
        passportGlobalApi = PassportGlobalApiImpl(),
        sessionExpiredHandler = sessionExpiredHandlerProvider.get(),
        serviceNotAvailableHandler = serviceNotAvailableHandlerProvider.get()
    )

    /**
     * Reaching RustViewModel for the first time may build SessionExpiredHandler (9) and
     * ServiceNotAvailableHandler (10) first, and UserImpl (3) along with them.
     */
    public override fun rustViewModel(): RustViewModel = rustViewModelProvider.get()

    public override fun rustInstance(): RustInstance = rustInstanceProvider.get()

    public override fun notificationManager(): NotificationManager =
        notificationManagerProvider.get()

    public override fun openClawService(): OpenClawService = provideOpenClawServiceProvider.get()

    /**
     * Returns the DeviceIdService singleton seen through its interface. It is built from the
     * shared AppLogProxyImpL.
     */
    public override fun iDeviceIdService(): IDeviceIdService = deviceIdServiceProvider.get()

    /**
     * A single Provider class for every singleton type. The id says which constructor to run, and
     * the component reference lets the constructor pull its dependencies from the component's
     * other providers.
     */
    class SwitchingProvider<T>(
      private val singletonCImpl: SingletonCImpl,
      private val id: Int,
    ) : Provider<T> {
      // Runs unwrapped only once per id, because every instance is wrapped in DoubleCheck. The
      // unchecked cast holds only if each id is paired with the matching type in initialize().
      @Suppress("UNCHECKED_CAST")
      public override fun get(): T = when (id) {
        0 -> AppDebuggerApiImpl() as T

        1 -> MiroZoAppLogImpl() as T

        // Reads the UserImpl provider when this object is built. Asking for AppLogProxyImpL first
        // therefore also creates UserImpl, if it did not exist yet.
        2 -> AppLogProxyImpL(singletonCImpl.userImplProvider.get()) as T

        3 -> UserImpl() as T

        4 -> AssistantServiceFactory.createAssistantService() as T

        5 -> AssistantTabProviderFactory.createAssistantTabProvider() as T

        // Trace of a first call: get() on id 6 fetches the application context, then builds
        // GooglePlayBillingManager (7), then RustViewModel (8), which builds its handlers (9 and
        // 10) and UserImpl (3), and finally passes all of them to BillingServiceImpl.
        6 -> BillingServiceImpl(
            context =
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
            billingManager = singletonCImpl.googlePlayBillingManagerProvider.get(),
            rustViewModel = singletonCImpl.rustViewModelProvider.get(),
            user = singletonCImpl.userImplProvider.get()
        ) as T

        7 -> GooglePlayBillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            as T

        // The whole RustDependency is assembled at this point. After that it lives only inside the
        // cached RustViewModel.
        8 -> RustViewModel(rustDependency = singletonCImpl.rustDependency()) as T

        // Gets the UserImpl singleton but a PassportGlobalApiImpl of its own, different from the
        // one inside RustDependency.
        9 -> SessionExpiredHandler(
            iUser = singletonCImpl.userImplProvider.get(),
            passportGlobalApi = PassportGlobalApiImpl()
        ) as T

        10 -> ServiceNotAvailableHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            as T

        // Trace of a first call: id 11 builds BillingDeepLinkInitializer (12), which builds
        // DeepLinkManager (13) and handlers 14 and 15. It then gets BillingServiceImpl (6), which
        // builds 7, 8 and 3. Finally it reuses the cached GooglePlayBillingManager and UserImpl.
        // Every object in the chain is a singleton, so later calls reuse all of them.
        11 -> BillingInstance(
            billingDeepLinkInitializer = singletonCImpl.billingDeepLinkInitializerProvider.get(),
            billingService = singletonCImpl.billingServiceImplProvider.get(),
            billingManager = singletonCImpl.googlePlayBillingManagerProvider.get(),
            user = singletonCImpl.userImplProvider.get()
        ) as T

        // Receives the shared DeepLinkManager together with the two subscription handlers, so the
        // manager it configures is the one the rest of the app uses.
        12 -> BillingDeepLinkInitializer(
            deepLinkManager = singletonCImpl.deepLinkManagerProvider.get(),
            subscriptionHandler = singletonCImpl.subscriptionDeepLinkHandlerProvider.get(),
            resultCallbackHandler =
                singletonCImpl.subscriptionResultCallbackHandlerProvider.get()
        ) as T

        13 -> DeepLinkManager() as T

        14 -> SubscriptionDeepLinkHandler() as T

        15 -> SubscriptionResultCallbackHandler() as T

        // Building DeviceIdService pulls in AppLogProxyImpL and, through it, UserImpl.
        16 -> DeviceIdService(appLogProxy = singletonCImpl.appLogProxyImpLProvider.get()) as T

        17 -> ChatPageProviderFactory.create() as T

        18 -> ChatScreenProviderFactory.create() as T

        19 -> HomeServiceImpl(deepLinkManager = singletonCImpl.deepLinkManagerProvider.get()) as T

        // The notificationManager argument is a new HomeNotificationManager built here. It is a
        // separate object from the TaskNotificationManager singleton of case 28.
        20 -> HomeInstance(
            rustViewModel = singletonCImpl.rustViewModelProvider.get(),
            notificationManager = HomeNotificationManager(),
            clipboardManager = singletonCImpl.clipboardManagerProvider.get(),
            homeDeepLinkInitializer = singletonCImpl.homeDeepLinkInitializerProvider.get()
        ) as T

        // Receives the shared UserImpl and RustViewModel. HomeInstance is built with this same
        // ClipboardManager.
        21 -> ClipboardManager(
            user = singletonCImpl.userImplProvider.get(),
            rustViewModel = singletonCImpl.rustViewModelProvider.get()
        ) as T

        // All four handlers and the manager come from singleton providers, so a
        // HomeDeepLinkInitializer always wires the same handler objects into the same
        // DeepLinkManager.
        22 -> HomeDeepLinkInitializer(
            deepLinkManager = singletonCImpl.deepLinkManagerProvider.get(),
            recordingHandler = singletonCImpl.recordingDeepLinkHandlerProvider.get(),
            chatHandler = singletonCImpl.chatDeepLinkHandlerProvider.get(),
            connectorHandler = singletonCImpl.connectorDeepLinkHandlerProvider.get(),
            noteHandler = singletonCImpl.noteDeepLinkHandlerProvider.get()
        ) as T

        // Depends on GlobalRecordingManager (24), which the recording service and the transcribe
        // and voiceprint view models also use.
        23 -> RecordingDeepLinkHandler(globalRecordingManager =
            singletonCImpl.globalRecordingManagerProvider.get()) as T

        24 -> GlobalRecordingManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            as T

        25 -> ChatDeepLinkHandler() as T

        26 -> ConnectorDeepLinkHandler() as T

        27 -> NoteDeepLinkHandler() as T

        28 -> TaskNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            as T

        29 -> MonitorServiceImpl() as T

        // Combines the singleton device-id service (16) and UserImpl (3). The first get() here can
        // therefore build AppLogProxyImpL (2) as well.
        30 -> MonitorInstance(
            deviceIDService = singletonCImpl.deviceIdServiceProvider.get(),
            iUser = singletonCImpl.userImplProvider.get()
        ) as T

        31 -> NetworkInstance() as T

        32 -> NotificationManager(deepLinkManager = singletonCImpl.deepLinkManagerProvider.get())
            as T

        33 -> OpenClawServiceFactory.createService() as T

        34 -> RustInstance(rustViewModel = singletonCImpl.rustViewModelProvider.get()) as T

        // The argument is a constructor call, so the null check cannot fail here. The handler is
        // cached like any other singleton.
        35 -> Preconditions.checkNotNullFromProvides(WelcomeCreditsDialogHandler(singletonCImpl.rustViewModelProvider.get()))
            as T

        36 -> UrlLauncher(deepLinkManager = singletonCImpl.deepLinkManagerProvider.get()) as T

        37 -> MediaStorePhotoPickerRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            as T

        // Building AppUpdateManager builds ApkDownloadManager (39) first, on the application
        // context, if it does not exist yet.
        38 -> AppUpdateManager(apkDownloadManager = singletonCImpl.apkDownloadManagerProvider.get())
            as T

        39 -> ApkDownloadManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            as T

        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Collects the SavedStateHandleHolder that an activity-retained component requires. Each builder
   * is tied to the singleton component that created it.
   */
  internal class ActivityRetainedCBuilder internal constructor(
      private val singletonCImpl: SingletonCImpl,
  ) : MiroZoApplication_HiltComponents.ActivityRetainedC.Builder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Rejects null with a NullPointerException and returns this so the calls can be chained.
     */
    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
        ActivityRetainedCBuilder {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
      return this
    }

    /**
     * Without the holder this throws IllegalStateException whose message is the holder's canonical
     * class name followed by " must be set".
     */
    override fun build(): MiroZoApplication_HiltComponents.ActivityRetainedC {
      checkNotNull(savedStateHandleHolder) { SavedStateHandleHolder::class.java.canonicalName + " must be set" }
      return ActivityRetainedCImpl(singletonCImpl,
          savedStateHandleHolder!!)
    }
  }

  /**
   * Objects scoped to the activity-retained lifetime. The holder parameter is passed to
   * initialize() but is not kept as a field.
   */
  internal class ActivityRetainedCImpl(
      private val singletonCImpl: SingletonCImpl,
      savedStateHandleHolderParam: SavedStateHandleHolder,
  ) : MiroZoApplication_HiltComponents.ActivityRetainedC() {
    /**
     * Declared before init for the same reason as the singleton's self reference: the
     * SwitchingProviders created in initialize() must capture a non-null component.
     */
    private val activityRetainedCImpl: ActivityRetainedCImpl =
        this

    lateinit var provideActivityRetainedLifecycleProvider:
        Provider<ActivityRetainedLifecycle>

    /**
     * One StartupDialogManager per retained component. RecentListActivity and RecentListFragment
     * built under the same retained component therefore share it.
     */
    lateinit var provideStartupDialogManagerProvider: Provider<StartupDialogManager>

    init {
      initialize(savedStateHandleHolderParam)
    }

    /**
     * Wraps both providers in DoubleCheck, so each retained component builds at most one lifecycle
     * and one dialog manager.
     */
    private fun initialize(savedStateHandleHolderParam: SavedStateHandleHolder) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider<ActivityRetainedLifecycle>(
          SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0))
      this.provideStartupDialogManagerProvider = DoubleCheck.provider<StartupDialogManager>(
          SwitchingProvider<StartupDialogManager>(singletonCImpl, activityRetainedCImpl, 1))
    }

    /**
     * Hands out the cached lifecycle object (id 0), which stays the same for the life of this
     * component.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        provideActivityRetainedLifecycleProvider.get()

    /**
     * A new activity builder on every call. It carries both parent components, so activities can
     * reach singleton and retained objects alike.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder {
      return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    // id 0 provides the activity-retained lifecycle, id 1 the startup dialog manager.
    class SwitchingProvider<T : Any>(
      private val singletonCImpl: SingletonCImpl,
      private val activityRetainedCImpl: ActivityRetainedCImpl,
      private val id: Int,
    ) : Provider<T> {
      /**
       * Id 0 is the lifecycle and id 1 the dialog manager. Any other id means the id and the type
       * were paired wrongly, and it throws AssertionError.
       */
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T = when (id) {
        0 -> ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() as T
        // The constructor never returns null, so this check always passes. The result is cached by
        // the DoubleCheck wrapper.
        1 -> Preconditions.checkNotNullFromProvides(StartupDialogManager()) as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Collects the Activity for an activity component and rejects null when it is set.
   */
  internal class ActivityCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : MiroZoApplication_HiltComponents.ActivityC.Builder {
    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityCBuilder {
      this.activity = Preconditions.checkNotNull(activity)
      return this
    }

    /**
     * Throws IllegalStateException when no activity was given. Otherwise it builds an
     * ActivityCImpl, which does not keep the activity.
     */
    override fun build(): MiroZoApplication_HiltComponents.ActivityC {
      checkNotNull(activity) { Activity::class.java.canonicalName + " must be set" }
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!)
    }
  }

  /**
   * The activity-scope component. It builds view-model factories and child builders, and sets
   * injected members on the activities that declare them.
   */
  internal class ActivityCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    activity: Activity
  ) : MiroZoApplication_HiltComponents.ActivityC() {
    private val activityCImpl: ActivityCImpl = this

    /**
     * Each call builds a new InternalFactoryFactory from the view-model key set and a fresh
     * ViewModelCBuilder that shares this activity's singleton and retained components.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))

    /**
     * Maps each view-model class name to a Boolean, 33 entries, one for each view-model provider
     * id 0 to 32. LazyClassKeyMap keys the map by class name strings, so a class is looked up by
     * its name. ImmutableMap's build() throws if the same key is put twice.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> = LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize<String, Boolean>(33).put(AddConnectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddConnectorViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.assistant.viewmodel.AssistantViewModel", AssistantViewModel_HiltModules.KeyModule.provide()).put(AudioBackupListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AudioBackupListViewModel_HiltModules.KeyModule.provide()).put(AudioRecoveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AudioRecoveryViewModel_HiltModules.KeyModule.provide()).put(BrowserUseCookieViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BrowserUseCookieViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.page.attachment.ConnectorViewModel", ConnectorViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.business.shared.conversation.ConversationViewModel", ConversationViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.credits.viewmodel.CreditsViewModel", CreditsViewModel_HiltModules.KeyModule.provide()).put(FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FeedbackViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.filelist.FileShareViewModel", FileShareViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.recommendation.HomeRecommendationViewModel", HomeRecommendationViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.appdebugger.viewmodel.LogManagerViewModel", LogManagerViewModel_HiltModules.KeyModule.provide()).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide()).put(LongConversationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LongConversationViewModel_HiltModules.KeyModule.provide()).put(LongTranscribeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LongTranscribeViewModel_HiltModules.KeyModule.provide()).put(MemoTaskViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MemoTaskViewModel_HiltModules.KeyModule.provide()).put(NotesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotesViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.notification.NotificationCenterViewModel", NotificationCenterViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.page.viewmodel.PageViewModel", PageViewModel_HiltModules.KeyModule.provide()).put(PersonalizationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PersonalizationViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.photopicker.picker.PhotoPickerViewModel", PhotoPickerViewModel_HiltModules.KeyModule.provide()).put(RecentListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RecentListViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.page.ReportViewModel", ReportViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.search.SearchViewModel", SearchViewModel_HiltModules.KeyModule.provide()).put(SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingViewModel_HiltModules.KeyModule.provide()).put(ShareLongImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShareLongImageViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.page.viewmodel.ShareViewModel", ShareViewModel_HiltModules.KeyModule.provide()).put(SkillViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SkillViewModel_HiltModules.KeyModule.provide()).put(SkillsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SkillsViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.billing.viewmodel.SubscriptionViewModel", SubscriptionViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.home.task.templates.TemplateViewModel", TemplateViewModel_HiltModules.KeyModule.provide()).put("io.mirozo.app.appdebugger.viewmodel.VoiceChatFilesViewModel", VoiceChatFilesViewModel_HiltModules.KeyModule.provide()).put(VoiceprintViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VoiceprintViewModel_HiltModules.KeyModule.provide()).build())

    /**
     * A new view-model builder per call. View models built with it read from the same singleton
     * and retained components as this activity.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)

    /**
     * Fragment builders get this activity component as well, so fragment factories can reuse the
     * activity's view-model setup.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

    /**
     * View components likewise carry the activity component, although ViewCImpl itself sets
     * nothing.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder = ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

    /**
     * An empty body means the activity takes no injected members from this graph. The same holds
     * for every empty inject method below.
     */
    override fun injectAboutActivity(aboutActivity: AboutActivity) {
    }

    override fun injectAddConnectorActivity(addConnectorActivity: AddConnectorActivity) {
    }

    /**
     * Delegates to the private method that sets the activity's RustViewModel.
     */
    override fun injectAppDebuggerActivity(appDebuggerActivity: AppDebuggerActivity) {
      injectAppDebuggerActivity2(appDebuggerActivity)
    }

    override fun injectAudioRecoveryActivity(audioRecoveryActivity: AudioRecoveryActivity) {
    }

    override fun injectBrowserUseCookieActivity(browserUseCookieActivity: BrowserUseCookieActivity) {
    }

    override fun injectCreditsActivity(creditsActivity: CreditsActivity) {
    }

    /**
     * Delegates so that the deep-link activity receives the shared DeepLinkManager.
     */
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

    /**
     * SplashActivity is referenced without an import, so it resolves to this file's own package.
     * Its injection sets nothing.
     */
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

    /**
     * Sets the singleton RustViewModel on the activity and returns the same instance.
     */
    private fun injectAppDebuggerActivity2(instance: AppDebuggerActivity): AppDebuggerActivity {
      AppDebuggerActivity_MembersInjector.injectRustViewModel(instance, singletonCImpl.rustViewModelProvider.get())
      return instance
    }

    private fun injectDeepLinkActivity2(instance: DeepLinkActivity): DeepLinkActivity {
      DeepLinkActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.deepLinkManagerProvider.get())
      return instance
    }

    /**
     * Gives the activity the same DeepLinkManager that the home and billing initializers
     * configure.
     */
    private fun injectMemoTaskListActivity2(instance: MemoTaskListActivity): MemoTaskListActivity {
      MemoTaskListActivity_MembersInjector.injectDeepLinkManager(instance,
          singletonCImpl.deepLinkManagerProvider.get())
      return instance
    }

    /**
     * Sets two members, the RustViewModel and then UserImpl. Both are singletons, so the order in
     * which they are set does not change what the activity gets.
     */
    private fun injectNoteCreateActivity2(instance: NoteCreateActivity): NoteCreateActivity {
      NoteCreateActivity_MembersInjector.injectRustVm(instance, singletonCImpl.rustViewModelProvider.get())
      NoteCreateActivity_MembersInjector.injectIUser(instance, singletonCImpl.userImplProvider.get())
      return instance
    }

    private fun injectNoteDetailActivity2(instance: NoteDetailActivity): NoteDetailActivity {
      NoteDetailActivity_MembersInjector.injectIUser(instance, singletonCImpl.userImplProvider.get())
      return instance
    }

    private fun injectNotePreviewActivity2(instance: NotePreviewActivity): NotePreviewActivity {
      NotePreviewActivity_MembersInjector.injectRustVm(instance, singletonCImpl.rustViewModelProvider.get())
      NotePreviewActivity_MembersInjector.injectDeepLinkManager(instance,
          singletonCImpl.deepLinkManagerProvider.get())
      return instance
    }

    /**
     * The only activity here that takes an activity-retained object. It receives the
     * StartupDialogManager of its retained component, not a singleton.
     */
    private fun injectRecentListActivity2(instance: RecentListActivity): RecentListActivity {
      RecentListActivity_MembersInjector.injectStartupDialogManager(instance,
          activityRetainedCImpl.provideStartupDialogManagerProvider.get())
      return instance
    }

    private fun injectServiceNotAvailableActivity2(instance: ServiceNotAvailableActivity):
        ServiceNotAvailableActivity {
      ServiceNotAvailableActivity_MembersInjector.injectRustViewModel(instance,
          singletonCImpl.rustViewModelProvider.get())
      return instance
    }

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

  /**
   * Collects the Fragment and keeps all three parent components, so the fragment component can
   * reach every level above it.
   */
  internal class FragmentCBuilder internal constructor(
      private val singletonCImpl: SingletonCImpl,
      private val activityRetainedCImpl: ActivityRetainedCImpl,
      private val activityCImpl: ActivityCImpl,
  ) : MiroZoApplication_HiltComponents.FragmentC.Builder {
    private var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentCBuilder {
      this.fragment = Preconditions.checkNotNull(fragment)
      return this
    }

    /**
     * Throws IllegalStateException without a fragment. Otherwise it builds a FragmentCImpl, which
     * does not keep the fragment.
     */
    override fun build(): MiroZoApplication_HiltComponents.FragmentC {
      checkNotNull(fragment) { Fragment::class.java.canonicalName + " must be set" }
      return FragmentCImpl(singletonCImpl,
          activityRetainedCImpl, activityCImpl, fragment!!)
    }
  }

  /**
   * The fragment-scope component. It hands out view-with-fragment builders and sets the fragments'
   * injected members.
   */
  internal class FragmentCImpl(
      private val singletonCImpl: SingletonCImpl,
      private val activityRetainedCImpl: ActivityRetainedCImpl,
      private val activityCImpl: ActivityCImpl,
      fragmentParam: Fragment,
  ) : MiroZoApplication_HiltComponents.FragmentC() {
    /**
     * Captured by the view-with-fragment builders so that those components point back to this
     * fragment component.
     */
    private val fragmentCImpl: FragmentCImpl = this

    /**
     * Reuses the activity's factory construction, so a fragment and its activity see the same 33
     * view-model keys.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    /**
     * A new builder per call, carrying all four components above the view.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder {
      return ViewWithFragmentCBuilder(singletonCImpl,
          activityRetainedCImpl, activityCImpl, fragmentCImpl)
    }

    /**
     * The fragments with empty bodies here take no injected members.
     */
    override fun injectManageConnectorFragment(manageConnectorFragment: ManageConnectorFragment) {
    }

    override fun injectAddConnectorFragment(addConnectorFragment: AddConnectorFragment) {
    }

    override fun injectPersonalizationFragment(personalizationFragment: PersonalizationFragment) {
    }

    override fun injectSkillsFragment(skillsFragment: SkillsFragment) {
    }

    override fun injectCreditsFragment(creditsFragment: CreditsFragment) {
    }

    override fun injectRecentListFragment(recentListFragment: RecentListFragment) {
      injectRecentListFragment2(recentListFragment)
    }

    override fun injectSettingFragment(settingFragment: SettingFragment) {
      injectSettingFragment2(settingFragment)
    }

    override fun injectRecommendedSkillsFragment(recommendedSkillsFragment:
        RecommendedSkillsFragment) {
    }

    override fun injectBrowserUseCookieFragment(browserUseCookieFragment:
        BrowserUseCookieFragment) {
    }

    override fun injectMemoryManageFragment(memoryManageFragment: MemoryManageFragment) {
    }

    override fun injectLongConversationFragment(longConversationFragment: LongConversationFragment) {
      injectLongConversationFragment2(longConversationFragment)
    }

    override fun injectAudioRecoveryFragment(audioRecoveryFragment: AudioRecoveryFragment) {
    }

    override fun injectAudioBackupListFragment(audioBackupListFragment: AudioBackupListFragment) {
    }

    /**
     * Sets the shared DeepLinkManager on the fragment and returns the same instance.
     */
    private fun injectLongConversationFragment2(instance: LongConversationFragment):
        LongConversationFragment {
      LongConversationFragment_MembersInjector.injectDeepLinkManager(instance,
          singletonCImpl.deepLinkManagerProvider.get())
      return instance
    }

    /**
     * Sets three members: the singleton RustViewModel, the retained StartupDialogManager (the same
     * object its RecentListActivity gets under one retained component) and the singleton
     * WelcomeCreditsDialogHandler.
     */
    private fun injectRecentListFragment2(instance: RecentListFragment): RecentListFragment {
      RecentListFragment_MembersInjector.injectRustViewModel(instance,
          singletonCImpl.rustViewModelProvider.get())
      RecentListFragment_MembersInjector.injectStartupDialogManager(instance,
          activityRetainedCImpl.provideStartupDialogManagerProvider.get())
      RecentListFragment_MembersInjector.injectWelcomeCreditsDialogHandler(instance,
          singletonCImpl.provideWelcomeCreditsDialogHandlerProvider.get())
      return instance
    }

    /**
     * Sets UserImpl, DeviceIdService and AppDebuggerApiImpl. All three are singletons, so the
     * settings screen sees the same user and device-id objects as the rest of the app.
     */
    private fun injectSettingFragment2(instance: SettingFragment): SettingFragment {
      SettingFragment_MembersInjector.injectIUser(instance, singletonCImpl.userImplProvider.get())
      SettingFragment_MembersInjector.injectDeviceIdService(instance,
          singletonCImpl.deviceIdServiceProvider.get())
      SettingFragment_MembersInjector.injectAppDebuggerApi(instance,
          singletonCImpl.appDebuggerApiImplProvider.get())
      return instance
    }
  }

  /**
   * Collects the View for a view component inside an activity that has no fragment, and rejects
   * null when it is set.
   */
  internal class ViewCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
  ) : MiroZoApplication_HiltComponents.ViewC.Builder {
    private var view: View? = null

    override fun view(view: View): ViewCBuilder {
      this.view = Preconditions.checkNotNull(view)
      return this
    }

    /**
     * Throws IllegalStateException without a view, then builds a ViewCImpl, which does not keep
     * the view.
     */
    override fun build(): MiroZoApplication_HiltComponents.ViewC {
      checkNotNull(view) { View::class.java.canonicalName + " must be set" }
      return ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view!!)
    }
  }

  /**
   * No view declares injected members, so this component only stands in the hierarchy.
   */
  internal class ViewCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    viewParam: View,
  ) : MiroZoApplication_HiltComponents.ViewC()

  /**
   * Like ViewCBuilder, but it also carries the fragment component, for views that belong to a
   * fragment.
   */
  internal class ViewWithFragmentCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    private val fragmentCImpl: FragmentCImpl,
  ) : MiroZoApplication_HiltComponents.ViewWithFragmentC.Builder {
    private var view: View? = null

    override fun view(view: View): ViewWithFragmentCBuilder {
      this.view = Preconditions.checkNotNull(view)
      return this
    }

    override fun build(): MiroZoApplication_HiltComponents.ViewWithFragmentC {
      checkNotNull(view) { View::class.java.canonicalName + " must be set" }
      return ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view!!)
    }
  }

  /**
   * Declares no members, so views inside fragments take nothing from the graph through it either.
   */
  internal class ViewWithFragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    private val fragmentCImpl: FragmentCImpl,
    viewParam: View,
  ) : MiroZoApplication_HiltComponents.ViewWithFragmentC()

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle. build() checks the two separately, so
   * a missing one is named in its own error message.
   */
  internal class ViewModelCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : MiroZoApplication_HiltComponents.ViewModelC.Builder {
    private var savedStateHandle: SavedStateHandle? = null

    private var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * Rejects a null handle and returns this so the calls can be chained.
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder {
      this.savedStateHandle = Preconditions.checkNotNull(handle)
      return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
      return this
    }

    /**
     * Checks the handle first and then the lifecycle. If both are missing, the error names
     * SavedStateHandle.
     */
    override fun build(): MiroZoApplication_HiltComponents.ViewModelC {
      checkNotNull(savedStateHandle) { SavedStateHandle::class.java.canonicalName + " must be set" }
      checkNotNull(viewModelLifecycle) { ViewModelLifecycle::class.java.canonicalName + " must be set" }
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!, viewModelLifecycle!!)
    }
  }

  /**
   * Builds the view models for a single request of the view-model factory. Its providers are not
   * wrapped in DoubleCheck, and the handle and lifecycle it receives are passed to the
   * initializers but are not used by any of them.
   */
  internal class ViewModelCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    savedStateHandle: SavedStateHandle,
    viewModelLifecycle: ViewModelLifecycle
  ) : MiroZoApplication_HiltComponents.ViewModelC() {
    /**
     * There are 33 provider fields, matching ids 0 to 32 in this class's SwitchingProvider. A
     * get() on any of them constructs a new view model.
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
     * Placed before init so that the SwitchingProviders created in initialize() and initialize2()
     * capture this component, and not null.
     */
    private val viewModelCImpl: ViewModelCImpl = this

    /**
     * Both halves must run, and they must finish before getHiltViewModelMap() reads the fields.
     * Otherwise the first lateinit read would throw.
     */
    init {
      initialize(savedStateHandle, viewModelLifecycle)
      initialize2(savedStateHandle, viewModelLifecycle)
    }

    /**
     * Assigns ids 0 to 24 in alphabetical order of the view models. initialize2() continues with
     * 25 to 32.
     */
    private fun initialize(savedStateHandle: SavedStateHandle,
        viewModelLifecycle: ViewModelLifecycle) {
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
     * Completes the provider set. Dropping a line here leaves that view model's field unassigned,
     * and getHiltViewModelMap() then throws UninitializedPropertyAccessException.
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
      this.voiceprintViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 32)
    }

    /**
     * The repository methods below build a new repository on every call, each around the shared
     * RustViewModel. Two view models therefore never share a repository object.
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
     * The only repository that also takes the application context. A new one is made for each
     * LongTranscribeViewModel.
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
     * A new audio engine for each LongConversationViewModel, built on the application context.
     */
    fun realTimeAudioEngine(): RealTimeAudioEngine = RealTimeAudioEngine(
        ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))

    fun recentDataRepository(): RecentDataRepository =
        RecentDataRepository(singletonCImpl.rustViewModelProvider.get())

    fun searchRepository(): SearchRepository = SearchRepository(singletonCImpl.rustViewModelProvider.get())

    /**
     * Combines the shared RustViewModel with the GooglePlayBillingManager singleton, so the
     * repository and BillingServiceImpl use the same billing manager.
     */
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
     * Empty: no view model here is built with assisted injection, so every view model comes from
     * the provider map above.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> =
        ImmutableMap.of()

    // Builds the view model that belongs to the given provider id.
    class SwitchingProvider<T>(
      private val singletonCImpl: SingletonCImpl,
      private val activityRetainedCImpl: ActivityRetainedCImpl,
      private val viewModelCImpl: ViewModelCImpl,
      private val id: Int
    ) : Provider<T> {
      // Builds a new view model for the id on each call. For example, two requests for id 7
      // produce two CreditsViewModels, each with a CreditsRepository of its own.
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T = when (id) {
        0 -> AddConnectorViewModel(singletonCImpl.rustViewModelProvider.get()) as T
        // Builds two new repositories, one for the gateway and one for the profile, each wrapping
        // the same RustViewModel.
        1 -> AssistantViewModel(viewModelCImpl.anyclawGatewayRepository(),
            viewModelCImpl.profileRepository()) as T
        2 -> AudioBackupListViewModel(singletonCImpl.rustViewModelProvider.get()) as T
        3 -> AudioRecoveryViewModel(singletonCImpl.rustViewModelProvider.get()) as T
        4 -> BrowserUseCookieViewModel(viewModelCImpl.browserUseCookieRepository()) as T
        5 -> ConnectorViewModel(singletonCImpl.rustViewModelProvider.get()) as T
        // Takes the application context and a new ConversationRepository.
        6 -> ConversationViewModel(
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
            viewModelCImpl.conversationRepository()) as T
        7 -> CreditsViewModel(viewModelCImpl.creditsRepository()) as T
        8 -> FeedbackViewModel(singletonCImpl.rustViewModelProvider.get()) as T
        9 -> FileShareViewModel(singletonCImpl.rustViewModelProvider.get()) as T
        // Combines a new recommendation repository with the UrlLauncher singleton and the
        // application context.
        10 -> HomeRecommendationViewModel(viewModelCImpl.homeRecommendationRepository(),
            singletonCImpl.urlLauncherProvider.get(),
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            as T
        11 -> LogManagerViewModel(singletonCImpl.rustViewModelProvider.get()) as T
        // The only view model built without any dependency from the graph.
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
        // Has five dependencies. Two are new repositories (recent data and notification center),
        // and the AppUpdateManager, UserImpl and RustViewModel are singletons.
        21 -> RecentListViewModel(viewModelCImpl.recentDataRepository(),
            singletonCImpl.appUpdateManagerProvider.get(), singletonCImpl.userImplProvider.get(),
            viewModelCImpl.notificationCenterRepository(), singletonCImpl.rustViewModelProvider.get())
            as T
        22 -> ReportViewModel(singletonCImpl.rustViewModelProvider.get()) as T
        23 -> SearchViewModel(viewModelCImpl.searchRepository()) as T
        // Gets a new PassportGlobalApiImpl, while the user and the update manager are the shared
        // singletons.
        24 -> SettingViewModel(singletonCImpl.userImplProvider.get(), PassportGlobalApiImpl(),
            singletonCImpl.appUpdateManagerProvider.get()) as T
        25 -> ShareLongImageViewModel(singletonCImpl.rustViewModelProvider.get()) as T
        26 -> ShareViewModel(singletonCImpl.userImplProvider.get()) as T
        27 -> SkillViewModel(singletonCImpl.rustViewModelProvider.get()) as T
        28 -> SkillsViewModel(singletonCImpl.rustViewModelProvider.get()) as T
        // Gets a new SubscriptionRepository plus the singleton billing manager, RustViewModel and
        // user. Repository and view model thus share one GooglePlayBillingManager.
        29 -> SubscriptionViewModel(viewModelCImpl.subscriptionRepository(),
            singletonCImpl.googlePlayBillingManagerProvider.get(),
            singletonCImpl.rustViewModelProvider.get(), singletonCImpl.userImplProvider.get()) as T
        30 -> TemplateViewModel(viewModelCImpl.templateRepository()) as T
        31 -> VoiceChatFilesViewModel(singletonCImpl.rustViewModelProvider.get()) as T
        // Shares GlobalRecordingManager with the recording service and LongTranscribeViewModel;
        // the VoiceprintRepository is new for each view model.
        32 -> VoiceprintViewModel(
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
            viewModelCImpl.voiceprintRepository(),
            singletonCImpl.globalRecordingManagerProvider.get()) as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Collects the Service for a service component and rejects null when it is set.
   */
  internal class ServiceCBuilder internal constructor(
      private val singletonCImpl: SingletonCImpl,
  ) : MiroZoApplication_HiltComponents.ServiceC.Builder {
    private var service: Service? = null

    override fun service(service: Service): ServiceCBuilder {
      this.service = Preconditions.checkNotNull(service)
      return this
    }

    /**
     * Throws IllegalStateException without a service. The ServiceCImpl it builds does not keep the
     * service.
     */
    override fun build(): MiroZoApplication_HiltComponents.ServiceC {
      checkNotNull(service) { Service::class.java.canonicalName + " must be set" }
      return ServiceCImpl(singletonCImpl, service!!)
    }
  }

  /**
   * The service-scope component. The only service it knows how to inject is the recording
   * foreground service.
   */
  internal class ServiceCImpl(
      private val singletonCImpl: SingletonCImpl,
      serviceParam: Service,
  ) : MiroZoApplication_HiltComponents.ServiceC() {
    private val serviceCImpl: ServiceCImpl = this

    /**
     * Delegates to the private method below and drops the instance it returns.
     */
    override fun injectRecordingForegroundService(recordingForegroundService:
        RecordingForegroundService) {
      injectRecordingForegroundService2(recordingForegroundService)
    }

    private fun injectRecordingForegroundService2(instance: RecordingForegroundService):
        RecordingForegroundService {
      // Hands the service the same GlobalRecordingManager that the recording deep-link handler and
      // the view models use, so all of them work with one recording manager.
      RecordingForegroundService_MembersInjector.injectGlobalRecordingManager(instance,
          singletonCImpl.globalRecordingManagerProvider.get())
      return instance
    }
  }
}
