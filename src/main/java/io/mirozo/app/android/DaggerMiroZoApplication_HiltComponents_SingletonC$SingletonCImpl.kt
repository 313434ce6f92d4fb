package io.mirozo.app.android

import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.mirozo.app.android.login.LoginStateManager
import io.mirozo.app.appdebugger.AppDebuggerApiImpl
import io.mirozo.app.appdebugger.api.AppDebuggerApi
import io.mirozo.app.applog.MiroZoAppLogImpl
import io.mirozo.app.applog.AppLogProxyImpL
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.applogapi.AppLogProxy
import io.mirozo.app.assemble.rust.RustDependency
import io.mirozo.app.assemble.rust.ServiceNotAvailableHandler
import io.mirozo.app.assemble.rust.SessionExpiredHandler
import io.mirozo.app.assistant.api.AssistantService
import io.mirozo.app.assistant.api.AssistantTabProvider
import io.mirozo.app.assistant.api.di.AssistantServiceFactory
import io.mirozo.app.assistant.api.di.AssistantTabProviderFactory
import io.mirozo.app.audio.GlobalRecordingManager
import io.mirozo.app.billing.BillingInstance
import io.mirozo.app.billing.api.BillingService
import io.mirozo.app.billing.data.GooglePlayBillingManager
import io.mirozo.app.billing.deeplink.BillingDeepLinkInitializer
import io.mirozo.app.billing.deeplink.SubscriptionDeepLinkHandler
import io.mirozo.app.billing.deeplink.SubscriptionResultCallbackHandler
import io.mirozo.app.billing.service.BillingServiceImpl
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
import io.mirozo.app.home.deeplink.ChatDeepLinkHandler
import io.mirozo.app.home.deeplink.ConnectorDeepLinkHandler
import io.mirozo.app.home.deeplink.HomeDeepLinkInitializer
import io.mirozo.app.home.deeplink.NoteDeepLinkHandler
import io.mirozo.app.home.deeplink.RecordingDeepLinkHandler
import io.mirozo.app.home.notification.HomeNotificationManager
import io.mirozo.app.home.notification.TaskNotificationManager
import io.mirozo.app.home.onboarding.WelcomeCreditsDialogHandler
import io.mirozo.app.home.service.HomeServiceImpl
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
import io.mirozo.app.passport_biz.service.logout.LogoutService
import io.mirozo.app.passport_biz.service.workspace.WorkspaceService
import io.mirozo.app.passport_infra.service.ILogoutService
import io.mirozo.app.passport_infra.service.IWorkspaceService
import io.mirozo.app.photopicker.picker.MediaStorePhotoPickerRepository
import io.mirozo.app.rust.jvm.RustInstance
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.rust.jvm.UserDependency
import io.mirozo.app.user.api.IUser
import io.mirozo.app.user.api.IUserDependency
import io.mirozo.app.user.impl.UserImpl

/**
 * Singleton-scope component: every binding held in a DoubleCheck field below is built at most once
 * per instance of this class and then shared by every caller and every child component built from
 * it.
 */
internal class `DaggerMiroZoApplication_HiltComponents_SingletonC$SingletonCImpl`(
  private val applicationContextModule: ApplicationContextModule,
) : MiroZoApplication_HiltComponents.SingletonC() {
  /**
   * Alias for this, handed to each SwitchingProvider and to the child component builders so they
   * read the provider fields of this same instance.
   */
  private val singletonCImpl: `DaggerMiroZoApplication_HiltComponents_SingletonC$SingletonCImpl` = this

  private lateinit var appDebuggerApiImplProvider: Provider<AppDebuggerApiImpl>

  private lateinit var miroZoAppLogImplProvider: Provider<MiroZoAppLogImpl>

  private lateinit var userImplProvider: Provider<UserImpl>

  private lateinit var appLogProxyImpLProvider: Provider<AppLogProxyImpL>

  private lateinit var provideAssistantServiceProvider: Provider<AssistantService>

  private lateinit var provideAssistantTabProvider: Provider<AssistantTabProvider>

  private lateinit var googlePlayBillingManagerProvider: Provider<GooglePlayBillingManager>

  private lateinit var sessionExpiredHandlerProvider: Provider<SessionExpiredHandler>

  private lateinit var serviceNotAvailableHandlerProvider:
      Provider<ServiceNotAvailableHandler>

  private lateinit var rustViewModelProvider: Provider<RustViewModel>

  private lateinit var billingServiceImplProvider: Provider<BillingServiceImpl>

  private lateinit var deepLinkManagerProvider: Provider<DeepLinkManager>

  private lateinit var subscriptionDeepLinkHandlerProvider:
      Provider<SubscriptionDeepLinkHandler>

  private lateinit var subscriptionResultCallbackHandlerProvider:
      Provider<SubscriptionResultCallbackHandler>

  private lateinit var billingDeepLinkInitializerProvider:
      Provider<BillingDeepLinkInitializer>

  private lateinit var billingInstanceProvider: Provider<BillingInstance>

  private lateinit var deviceIdServiceProvider: Provider<DeviceIdService>

  private lateinit var provideChatPageProvider: Provider<ChatPageProvider>

  private lateinit var provideChatScreenProvider: Provider<ChatScreenProvider>

  private lateinit var homeServiceImplProvider: Provider<HomeServiceImpl>

  private lateinit var clipboardManagerProvider: Provider<ClipboardManager>

  private lateinit var globalRecordingManagerProvider: Provider<GlobalRecordingManager>

  private lateinit var recordingDeepLinkHandlerProvider:
      Provider<RecordingDeepLinkHandler>

  private lateinit var chatDeepLinkHandlerProvider: Provider<ChatDeepLinkHandler>

  private lateinit var connectorDeepLinkHandlerProvider:
      Provider<ConnectorDeepLinkHandler>

  private lateinit var noteDeepLinkHandlerProvider: Provider<NoteDeepLinkHandler>

  private lateinit var homeDeepLinkInitializerProvider:
      Provider<HomeDeepLinkInitializer>

  private lateinit var homeInstanceProvider: Provider<HomeInstance>

  private lateinit var taskNotificationManagerProvider: Provider<TaskNotificationManager>

  private lateinit var monitorServiceImplProvider: Provider<MonitorServiceImpl>

  private lateinit var monitorInstanceProvider: Provider<MonitorInstance>

  private lateinit var networkInstanceProvider: Provider<NetworkInstance>

  private lateinit var notificationManagerProvider: Provider<NotificationManager>

  private lateinit var provideOpenClawServiceProvider: Provider<OpenClawService>

  private lateinit var rustInstanceProvider: Provider<RustInstance>

  private lateinit var provideWelcomeCreditsDialogHandlerProvider:
      Provider<WelcomeCreditsDialogHandler>

  private lateinit var urlLauncherProvider: Provider<UrlLauncher>

  private lateinit var mediaStorePhotoPickerRepositoryProvider:
      Provider<MediaStorePhotoPickerRepository>

  private lateinit var apkDownloadManagerProvider: Provider<ApkDownloadManager>

  private lateinit var appUpdateManagerProvider: Provider<AppUpdateManager>

  /**
   * All provider fields are assigned here, before any get() can run. A get() reaching an
   * unassigned lateinit field would throw UninitializedPropertyAccessException.
   */
  init {
    initialize(applicationContextModule)
  }

  /**
   * Each field wraps a SwitchingProvider whose id chooses the case in SwitchingProvider.get(), so
   * the id must name a case that builds that field's type. Assignment order does not follow id
   * order (3 is assigned before 2, 8 after 9 and 10). Nothing is built here: dependencies are
   * looked up through singletonCImpl only when get() runs, so reordering these lines is harmless
   * while every field is set before first use.
   */
  private fun initialize(applicationContextModule: ApplicationContextModule) {
    this.appDebuggerApiImplProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        0))
    this.miroZoAppLogImplProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        1))
    this.userImplProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 3))
    this.appLogProxyImpLProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        2))
    this.provideAssistantServiceProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        4))
    this.provideAssistantTabProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        5))
    this.googlePlayBillingManagerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        7))
    this.sessionExpiredHandlerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        9))
    this.serviceNotAvailableHandlerProvider =
        DoubleCheck.provider(SwitchingProvider(singletonCImpl, 10))
    this.rustViewModelProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 8))
    this.billingServiceImplProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        6))
    this.deepLinkManagerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        13))
    this.subscriptionDeepLinkHandlerProvider =
        DoubleCheck.provider(SwitchingProvider(singletonCImpl, 14))
    this.subscriptionResultCallbackHandlerProvider =
        DoubleCheck.provider(SwitchingProvider(singletonCImpl, 15))
    this.billingDeepLinkInitializerProvider =
        DoubleCheck.provider(SwitchingProvider(singletonCImpl, 12))
    this.billingInstanceProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 11))
    this.deviceIdServiceProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        16))
    this.provideChatPageProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        17))
    this.provideChatScreenProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        18))
    this.homeServiceImplProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        19))
    this.clipboardManagerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        21))
    this.globalRecordingManagerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        24))
    this.recordingDeepLinkHandlerProvider =
        DoubleCheck.provider(SwitchingProvider(singletonCImpl, 23))
    this.chatDeepLinkHandlerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        25))
    this.connectorDeepLinkHandlerProvider =
        DoubleCheck.provider(SwitchingProvider(singletonCImpl, 26))
    this.noteDeepLinkHandlerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        27))
    this.homeDeepLinkInitializerProvider =
        DoubleCheck.provider(SwitchingProvider(singletonCImpl, 22))
    this.homeInstanceProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 20))
    this.taskNotificationManagerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        28))
    this.monitorServiceImplProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        29))
    this.monitorInstanceProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        30))
    this.networkInstanceProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        31))
    this.notificationManagerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        32))
    this.provideOpenClawServiceProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        33))
    this.rustInstanceProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 34))
    this.provideWelcomeCreditsDialogHandlerProvider =
        DoubleCheck.provider(SwitchingProvider(singletonCImpl, 35))
    this.urlLauncherProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 36))
    this.mediaStorePhotoPickerRepositoryProvider =
        DoubleCheck.provider(SwitchingProvider(singletonCImpl, 37))
    this.apkDownloadManagerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        39))
    this.appUpdateManagerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
        38))
  }

  /**
   * A fresh LoginStateManager is created on every call, so injecting the same application twice
   * replaces the earlier one.
   */
  private fun injectMiroZoApplication2(instance: MiroZoApplication): MiroZoApplication {
    MiroZoApplication_MembersInjector.injectLoginStateManager(instance,
        LoginStateManager())
    return instance
  }

  /**
   * Empty set: nothing here contributes a value for this flag.
   */
  public override fun getDisableFragmentGetContextFix(): Set<Boolean> =
      ImmutableSet.of<Boolean>()

  public override fun injectMiroZoApplication(miroZoApplication: MiroZoApplication): Unit {
    injectMiroZoApplication2(miroZoApplication)
  }

  public override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
      DaggerMiroZoApplication_HiltComponents_SingletonC.ActivityRetainedCBuilder(singletonCImpl)

  public override fun serviceComponentBuilder(): ServiceComponentBuilder =
      DaggerMiroZoApplication_HiltComponents_SingletonC.ServiceCBuilder(singletonCImpl)

  /**
   * Accessors backed by a provider field return the same shared instance on every call.
   */
  public override fun assistantService(): AssistantService = provideAssistantServiceProvider.get()

  public override fun assistantTabProvider(): AssistantTabProvider =
      provideAssistantTabProvider.get()

  public override fun billingService(): BillingService = billingServiceImplProvider.get()

  public override fun deepLinkManager(): DeepLinkManager = deepLinkManagerProvider.get()

  public override fun billingInstance(): BillingInstance = billingInstanceProvider.get()

  public override fun chatPageProvider(): ChatPageProvider = provideChatPageProvider.get()

  public override fun chatScreenProvider(): ChatScreenProvider = provideChatScreenProvider.get()

  public override fun homeService(): HomeService = homeServiceImplProvider.get()

  public override fun homeInstance(): HomeInstance = homeInstanceProvider.get()

  public override fun taskNotificationManager(): TaskNotificationManager =
      taskNotificationManagerProvider.get()

  public override fun monitorService(): MonitorService = monitorServiceImplProvider.get()

  public override fun monitorInstance(): MonitorInstance = monitorInstanceProvider.get()

  /**
   * Unscoped: every call returns a new NetworkServiceImpl, unlike the provider-backed accessors.
   */
  public override fun networkService(): NetworkService = NetworkServiceImpl()

  public override fun networkInstance(): NetworkInstance = networkInstanceProvider.get()

  public override fun iUser(): IUser = userImplProvider.get()

  public override fun miroZoAppLog(): AppLogEventSink = miroZoAppLogImplProvider.get()

  public override fun applogProxy(): AppLogProxy = appLogProxyImpLProvider.get()

  public override fun appDebuggerApi(): AppDebuggerApi = appDebuggerApiImplProvider.get()

  /**
   * This accessor and the three after it build a new object per call, so callers must not rely on
   * identity or shared state between results.
   */
  public override fun iWorkspaceService(): IWorkspaceService = WorkspaceService()

  public override fun iLogoutService(): ILogoutService = LogoutService()

  public override fun iPassportDependency(): IUserDependency = UserDependency()

  public override fun iPassportGlobalApi(): IPassportGlobalApi = PassportGlobalApiImpl()

  /**
   * Builds a new RustDependency and a new PassportGlobalApiImpl on each call. The two handlers
   * come from their singleton providers, so they are shared across calls. Case 8 calls this once,
   * and the RustViewModel singleton keeps that result.
   */
  public fun rustDependency(): RustDependency = RustDependency(
      passportGlobalApi = PassportGlobalApiImpl(),
      sessionExpiredHandler = sessionExpiredHandlerProvider.get(),
      serviceNotAvailableHandler = serviceNotAvailableHandlerProvider.get()
  )

  public override fun rustViewModel(): RustViewModel = rustViewModelProvider.get()

  public override fun rustInstance(): RustInstance = rustInstanceProvider.get()

  public override fun notificationManager(): NotificationManager =
      notificationManagerProvider.get()

  public override fun openClawService(): OpenClawService = provideOpenClawServiceProvider.get()

  public override fun iDeviceIdService(): IDeviceIdService = deviceIdServiceProvider.get()

  /**
   * A single Provider class serves every binding. The id picks the constructor call, and
   * singletonCImpl supplies the already-wrapped dependencies.
   */
  class SwitchingProvider<T>(
    private val singletonCImpl: `DaggerMiroZoApplication_HiltComponents_SingletonC$SingletonCImpl`,
    private val id: Int,
  ) : Provider<T> {
    // The cast is unchecked. If the id given at the call site does not match the field's type,
    // get() still succeeds, and the ClassCastException surfaces where the result is used.
    @Suppress("UNCHECKED_CAST")
    public override fun get(): T = when (id) {
      0 -> AppDebuggerApiImpl() as T

      1 -> MiroZoAppLogImpl() as T

      // Reads userImplProvider (id 3), so the UserImpl built here is the same one iUser() returns.
      2 -> AppLogProxyImpL(singletonCImpl.userImplProvider.get()) as T

      3 -> UserImpl() as T

      4 -> AssistantServiceFactory.createAssistantService() as T

      5 -> AssistantTabProviderFactory.createAssistantTabProvider() as T

      // Shares the GooglePlayBillingManager (7), RustViewModel (8) and UserImpl (3) singletons
      // with billingInstance() and the other consumers. The context passed is the one held by
      // applicationContextModule.
      6 -> BillingServiceImpl(
          context =
              ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
          billingManager = singletonCImpl.googlePlayBillingManagerProvider.get(),
          rustViewModel = singletonCImpl.rustViewModelProvider.get(),
          userService = singletonCImpl.userImplProvider.get()
      ) as T

      7 -> GooglePlayBillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          as T

      // Building the RustViewModel first builds SessionExpiredHandler (9) and
      // ServiceNotAvailableHandler (10) through rustDependency(). Neither depends back on 8, so no
      // case chain returns to an id that is still being built.
      8 -> RustViewModel(rustDependency = singletonCImpl.rustDependency()) as T

      9 -> SessionExpiredHandler(
          securityStates = singletonCImpl.userImplProvider.get(),
          passportGlobalApi = PassportGlobalApiImpl()
      ) as T

      10 -> ServiceNotAvailableHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          as T

      // Worked example: the first billingInstance() call resolves 12, which pulls in 13, 14 and
      // 15. It then resolves 6, which pulls in 7 and 8; 8 pulls in 9 (and through it 3) and 10.
      // Later calls reuse all of them.
      11 -> BillingInstance(
          deepLinkInitializer = singletonCImpl.billingDeepLinkInitializerProvider.get(),
          billingService = singletonCImpl.billingServiceImplProvider.get(),
          billingManager = singletonCImpl.googlePlayBillingManagerProvider.get(),
          userService = singletonCImpl.userImplProvider.get()
      ) as T

      12 -> BillingDeepLinkInitializer(
          manager = singletonCImpl.deepLinkManagerProvider.get(),
          subscriptionHandler = singletonCImpl.subscriptionDeepLinkHandlerProvider.get(),
          subscriptionCallbackHandler =
              singletonCImpl.subscriptionResultCallbackHandlerProvider.get()
      ) as T

      // One DeepLinkManager is shared by cases 12, 19, 22, 32 and 36, so handlers registered by
      // either deep-link initializer live on the same object.
      13 -> DeepLinkManager() as T

      14 -> SubscriptionDeepLinkHandler() as T

      15 -> SubscriptionResultCallbackHandler() as T

      16 -> DeviceIdService(appLogProxy = singletonCImpl.appLogProxyImpLProvider.get()) as T

      17 -> ChatPageProviderFactory.createChatPageProvider() as T

      18 -> ChatScreenProviderFactory.createChatScreenProvider() as T

      19 -> HomeServiceImpl(deepLinkManager = singletonCImpl.deepLinkManagerProvider.get()) as T

      // The taskNotificationManager argument is a new HomeNotificationManager built here. It is a
      // separate object from the TaskNotificationManager singleton of case 28.
      20 -> HomeInstance(
          rustViewModel = singletonCImpl.rustViewModelProvider.get(),
          taskNotificationManager = HomeNotificationManager(),
          clipboardManager = singletonCImpl.clipboardManagerProvider.get(),
          deepLinkInitializer = singletonCImpl.homeDeepLinkInitializerProvider.get()
      ) as T

      21 -> ClipboardManager(
          userService = singletonCImpl.userImplProvider.get(),
          rustViewModel = singletonCImpl.rustViewModelProvider.get()
      ) as T

      // The four handlers and the manager are singletons, so repeated get() calls on other paths
      // see these same handler objects.
      22 -> HomeDeepLinkInitializer(
          deepLinkManager = singletonCImpl.deepLinkManagerProvider.get(),
          recordingHandler = singletonCImpl.recordingDeepLinkHandlerProvider.get(),
          chatHandler = singletonCImpl.chatDeepLinkHandlerProvider.get(),
          connectorHandler = singletonCImpl.connectorDeepLinkHandlerProvider.get(),
          noteHandler = singletonCImpl.noteDeepLinkHandlerProvider.get()
      ) as T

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

      // Resolving this also builds DeviceIdService (16), which in turn builds AppLogProxyImpL (2)
      // and UserImpl (3) if they do not exist yet.
      30 -> MonitorInstance(
          deviceIdService = singletonCImpl.deviceIdServiceProvider.get(),
          userService = singletonCImpl.userImplProvider.get()
      ) as T

      31 -> NetworkInstance() as T

      32 -> NotificationManager(deepLinkManager = singletonCImpl.deepLinkManagerProvider.get())
          as T

      33 -> OpenClawServiceFactory.createService() as T

      34 -> RustInstance(rustViewModel = singletonCImpl.rustViewModelProvider.get()) as T

      // checkNotNullFromProvides throws if given null. A constructor result is never null, so this
      // check always passes.
      35 -> Preconditions.checkNotNullFromProvides(WelcomeCreditsDialogHandler(singletonCImpl.rustViewModelProvider.get()))
          as T

      36 -> UrlLauncher(deepLinkManager = singletonCImpl.deepLinkManagerProvider.get()) as T

      37 -> MediaStorePhotoPickerRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          as T

      // ApkDownloadManager is id 39, assigned before this provider's field. It is resolved lazily,
      // so only its existence at get() time matters.
      38 -> AppUpdateManager(apkDownloadManager = singletonCImpl.apkDownloadManagerProvider.get())
          as T

      39 -> ApkDownloadManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          as T

      else -> throw AssertionError(id)
    }
  }
}
