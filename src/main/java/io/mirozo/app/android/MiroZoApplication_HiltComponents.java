/*
 * Declares the Dagger component tree that Hilt uses to inject the app's Android classes, as nested
 * abstract types. SingletonC is the root @Component. Every other type is a @Subcomponent, linked
 * to its parent by a builder module whose subcomponents attribute names it. That gives SingletonC
 * to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to
 * FragmentC and ViewC, and FragmentC to ViewWithFragmentC. Each builder module binds the
 * component's Builder to Hilt's builder interface, and the parent exposes it through the matching
 * component-manager entry point. The injector and entry-point interfaces each component extends
 * fix which classes it can inject and which objects it hands out.
 */
package io.mirozo.app.android;

import mc.MiroZoAppLogEntryPoint;
import app.network2.NetworkProvider;
import di.TaskNotificationEntryPoint;
import billing.api.BillingInstanceProvider;
import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import io.mirozo.app.android.deeplink.DeepLinkActivity;
import io.mirozo.app.android.deeplink.DeepLinkActivityComponent;
import io.mirozo.app.appdebugger.AppDebuggerActivity;
import io.mirozo.app.appdebugger.AppDebuggerComponent;
import io.mirozo.app.appdebugger.VoiceChatFilesActivity;
import io.mirozo.app.appdebugger.VoiceChatFilesComponent;
import io.mirozo.app.appdebugger.api.AppDebuggerApi;
import io.mirozo.app.appdebugger.api.AppDebuggerEntryPoint;
import io.mirozo.app.appdebugger.viewmodel.LogManagerViewModel_HiltModules;
import io.mirozo.app.appdebugger.viewmodel.VoiceChatFilesViewModel_HiltModules;
import io.mirozo.app.applogapi.AppLogEventSink;
import io.mirozo.app.applogapi.AppLogProxy;
import io.mirozo.app.assemble.rust.ServiceNotAvailableActivity;
import io.mirozo.app.assemble.rust.ServiceNotAvailableInjector;
import io.mirozo.app.assistant.api.di.AssistantServiceEntrypoint;
import io.mirozo.app.assistant.viewmodel.AssistantViewModel_HiltModules;
import io.mirozo.app.audio.RecordingForegroundService;
import io.mirozo.app.audio.RecordingServiceComponent;
import io.mirozo.app.billing.BillingInstance;
import io.mirozo.app.billing.api.BillingService;
import io.mirozo.app.billing.ui.SubscriptionActivity;
import io.mirozo.app.billing.ui.SubscriptionActivity_GeneratedInjector;
import io.mirozo.app.billing.viewmodel.SubscriptionViewModel_HiltModules;
import io.mirozo.app.business.shared.conversation.ConversationViewModel_HiltModules;
import io.mirozo.app.deeplink.DeepLinkManager;
import io.mirozo.app.device.IDeviceIdService;
import io.mirozo.app.home.HomeInstance;
import io.mirozo.app.home.api.di.HomeServiceEntrypoint;
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel_HiltModules;
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel_HiltModules;
import io.mirozo.app.home.credits.CreditsActivity;
import io.mirozo.app.home.credits.CreditsActivityInjector;
import io.mirozo.app.home.credits.CreditsFragment;
import io.mirozo.app.home.credits.CreditsFragmentInjector;
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel_HiltModules;
import io.mirozo.app.home.di.HomeInstanceProvider;
import io.mirozo.app.home.filelist.FileListActivity;
import io.mirozo.app.home.filelist.FileListActivityInjector;
import io.mirozo.app.home.filelist.FileShareImagePreviewActivity;
import io.mirozo.app.home.filelist.FileShareImagePreviewActivityInjector;
import io.mirozo.app.home.filelist.FileShareViewModel_HiltModules;
import io.mirozo.app.home.filelist.FileShareWebActivity;
import io.mirozo.app.home.filelist.FileShareWebActivityInjector;
import io.mirozo.app.home.longconversation.LongConversationActivity_GeneratedInjector;
import io.mirozo.app.home.longconversation.LongConversationFragment_GeneratedInjector;
import io.mirozo.app.home.longconversation.viewmodel.LongConversationViewModel_HiltModules;
import io.mirozo.app.home.notes.LinkSaveLoadingActivity_GeneratedInjector;
import io.mirozo.app.home.notes.MemoTaskListActivity_GeneratedInjector;
import io.mirozo.app.home.notes.NoteCreateActivity_GeneratedInjector;
import io.mirozo.app.home.notes.NoteDetailActivity_GeneratedInjector;
import io.mirozo.app.home.notes.NotePreviewActivity_GeneratedInjector;
import io.mirozo.app.home.notes.ShareNoteActivity_GeneratedInjector;
import io.mirozo.app.home.notes.TagNotesActivity_GeneratedInjector;
import io.mirozo.app.home.notes.viewmodel.MemoTaskViewModel_HiltModules;
import io.mirozo.app.home.notes.viewmodel.NotesViewModel_HiltModules;
import io.mirozo.app.home.notification.NotificationCenterActivity;
import io.mirozo.app.home.notification.NotificationCenterComponent;
import io.mirozo.app.home.notification.NotificationCenterViewModel_HiltModules;
import io.mirozo.app.home.notification.TaskNotificationManager;
import io.mirozo.app.home.page.ReportViewModel_HiltModules;
import io.mirozo.app.home.page.attachment.ConnectorViewModel_HiltModules;
import io.mirozo.app.home.page.viewmodel.PageViewModel_HiltModules;
import io.mirozo.app.home.page.viewmodel.ShareViewModel_HiltModules;
import io.mirozo.app.home.recent.RecentListActivity_GeneratedInjector;
import io.mirozo.app.home.recent.RecentListFragment_GeneratedInjector;
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel_HiltModules;
import io.mirozo.app.home.recommendation.HomeRecommendationViewModel_HiltModules;
import io.mirozo.app.home.search.SearchViewModel_HiltModules;
import io.mirozo.app.home.setting.AboutActivity_GeneratedInjector;
import io.mirozo.app.home.setting.FeedbackViewModel_HiltModules;
import io.mirozo.app.home.setting.SettingActivity_GeneratedInjector;
import io.mirozo.app.home.setting.SettingFragment_GeneratedInjector;
import io.mirozo.app.home.setting.audio.AudioBackupListFragment_GeneratedInjector;
import io.mirozo.app.home.setting.audio.AudioBackupListViewModel_HiltModules;
import io.mirozo.app.home.setting.audio.AudioRecoveryActivity_GeneratedInjector;
import io.mirozo.app.home.setting.audio.AudioRecoveryFragment_GeneratedInjector;
import io.mirozo.app.home.setting.audio.AudioRecoveryViewModel_HiltModules;
import io.mirozo.app.home.setting.browseruse.BrowserUseCookieActivity_GeneratedInjector;
import io.mirozo.app.home.setting.browseruse.BrowserUseCookieFragment_GeneratedInjector;
import io.mirozo.app.home.setting.browseruse.viewmodel.BrowserUseCookieViewModel_HiltModules;
import io.mirozo.app.home.setting.connector.AddConnectorActivity_GeneratedInjector;
import io.mirozo.app.home.setting.connector.AddConnectorFragment_GeneratedInjector;
import io.mirozo.app.home.setting.connector.AddConnectorViewModel_HiltModules;
import io.mirozo.app.home.setting.connector.ManageConnectorActivity_GeneratedInjector;
import io.mirozo.app.home.setting.connector.ManageConnectorFragment_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.MemoryManageActivity_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.MemoryManageFragment_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.PersonalizationActivity_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.PersonalizationFragment_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.PersonalizationViewModel_HiltModules;
import io.mirozo.app.home.setting.personalization.RecommendedSkillsActivity_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.RecommendedSkillsFragment_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.SkillDetailActivity_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.SkillWriteActivity_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.SkillsActivity_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.SkillsFragment_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.SkillsViewModel_HiltModules;
import io.mirozo.app.home.setting.viewmodel.SettingViewModel_HiltModules;
import io.mirozo.app.home.share.receiver.ShareReceiverActivity;
import io.mirozo.app.home.share.receiver.ShareReceiverActivity_GeneratedInjector;
import io.mirozo.app.home.task.templates.TemplateActivity;
import io.mirozo.app.home.task.templates.TemplateActivity_GeneratedInjector;
import io.mirozo.app.home.task.templates.TemplateViewModel_HiltModules;
import io.mirozo.app.home.ui.SkillViewModel_HiltModules;
import io.mirozo.app.home.ui.share.ShareLongImageActivity_GeneratedInjector;
import io.mirozo.app.home.ui.share.ShareLongImageViewModel_HiltModules;
import io.mirozo.app.monitor.MonitorInstance;
import io.mirozo.app.monitor.api.MonitorService;
import io.mirozo.app.network.NetworkInstance;
import io.mirozo.app.network.api.NetworkService;
import io.mirozo.app.notification.NotificationManager;
import io.mirozo.app.openclaw.api.di.OpenClawServiceEntrypoint;
import io.mirozo.app.passport_api.IPassportGlobalApi;
import io.mirozo.app.passport_biz.LoginActivity_GeneratedInjector;
import io.mirozo.app.passport_biz.LoginViewModel_HiltModules;
import io.mirozo.app.passport_biz.service.logout.di.LogoutModule;
import io.mirozo.app.passport_infra.service.ILogoutService;
import io.mirozo.app.passport_infra.service.IWorkspaceService;
import io.mirozo.app.photopicker.picker.PhotoPickerActivity;
import io.mirozo.app.photopicker.picker.PhotoPickerInjector;
import io.mirozo.app.photopicker.picker.PhotoPickerViewModel_HiltModules;
import io.mirozo.app.rust.jvm.RustInstance;
import io.mirozo.app.rust.jvm.RustViewModel;
import io.mirozo.app.user.di.PassportDependencyEntryPoint;
import io.mirozo.app.user.di.UserEntryPoint;
import io.mirozo.app.user.di.UserModule;
import javax.inject.Singleton;
import mc.AppLogProxyEntryPoint;
import entrypoints.BillingEntryPoint;
import monitor.api.MonitorProvider;
import entrypoint.NetworkServiceEntryPoint;
import passport.PassportApiHolder;
import entrypoints.LogoutServiceEntryPoint;
import entrypoints.WorkspaceServiceEntryPoint;
import di.RustInstanceEntryPoint;
import entrypoints.RustViewModelEntryPoint;
import wd.PhotoAlbum;
import dd.DeviceIdEntryPoint;

/**
 * Hilt's component declarations for MiroZoApplication, one nested type per component, in the
 * style of Hilt's generated code (no annotation processor runs here).
 */
public final class MiroZoApplication_HiltComponents {
  /**
   * The class only holds the nested component types, and the private constructor keeps it from
   * being instantiated.
   */
  private MiroZoApplication_HiltComponents() {
  }

  /**
   * This is the activity-level component, a child of ActivityRetainedC through
   * ActivityCBuilderModule. FragmentCBuilderModule and ViewCBuilderModule make fragment and view
   * components its children. The activity modules supply the activity bindings and the default
   * ViewModel factories. By Java rules, an activity can reach an injection method here only if
   * that method is declared in this class or in one of the interfaces listed below, so a new
   * injected activity needs its interface added.
   */
  @Subcomponent(
      modules = {
        FragmentCBuilderModule.class,
        ViewCBuilderModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC
      implements
          ActivityComponent,
          DefaultViewModelFactories.ActivityEntryPoint,
          HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
          FragmentComponentManager.FragmentComponentBuilderEntryPoint,
          ViewComponentManager.ViewComponentBuilderEntryPoint,
          GeneratedComponent,
          SplashActivityComponent,
          DeepLinkActivityComponent,
          AppDebuggerComponent,
          VoiceChatFilesComponent,
          ServiceNotAvailableInjector,
          SubscriptionActivity_GeneratedInjector,
          CreditsActivityInjector,
          FileListActivityInjector,
          FileShareImagePreviewActivityInjector,
          FileShareWebActivityInjector,
          LongConversationActivity_GeneratedInjector,
          LinkSaveLoadingActivity_GeneratedInjector,
          MemoTaskListActivity_GeneratedInjector,
          NoteCreateActivity_GeneratedInjector,
          NoteDetailActivity_GeneratedInjector,
          NotePreviewActivity_GeneratedInjector,
          ShareNoteActivity_GeneratedInjector,
          TagNotesActivity_GeneratedInjector,
          NotificationCenterComponent,
          RecentListActivity_GeneratedInjector,
          AboutActivity_GeneratedInjector,
          SettingActivity_GeneratedInjector,
          AudioRecoveryActivity_GeneratedInjector,
          BrowserUseCookieActivity_GeneratedInjector,
          AddConnectorActivity_GeneratedInjector,
          ManageConnectorActivity_GeneratedInjector,
          MemoryManageActivity_GeneratedInjector,
          PersonalizationActivity_GeneratedInjector,
          RecommendedSkillsActivity_GeneratedInjector,
          SkillDetailActivity_GeneratedInjector,
          SkillWriteActivity_GeneratedInjector,
          SkillsActivity_GeneratedInjector,
          ShareReceiverActivity_GeneratedInjector,
          TemplateActivity_GeneratedInjector,
          ShareLongImageActivity_GeneratedInjector,
          LoginActivity_GeneratedInjector,
          PhotoPickerInjector {
    // Dagger writes the body of this abstract method. The body fills the activity's @Inject fields
    // and calls its @Inject methods, resolving each dependency from ActivityC first, then
    // ActivityRetainedC, then SingletonC.
    @Override
    public abstract void injectAppDebuggerActivity(AppDebuggerActivity activity);

    // Any binding CreditsActivity needs must live in this component or one of its ancestors. If it
    // does not, Dagger fails at build time instead of at runtime.
    @Override
    public abstract void injectCreditsActivity(CreditsActivity activity);

    // This overrides the method from DeepLinkActivityComponent, so the name and parameter type
    // must match that interface exactly or the @Override does not compile.
    @Override
    public abstract void injectDeepLinkActivity(DeepLinkActivity activity);

    // Dagger injects by the parameter's static type. A subclass passed here gets only the members
    // that FileListActivity and its supertypes declare.
    @Override
    public abstract void injectFileListActivity(FileListActivity activity);

    // This comes from FileShareImagePreviewActivityInjector. The injection rules are the same as
    // for the other activities in ActivityC.
    @Override
    public abstract void injectFileShareImagePreviewActivity(FileShareImagePreviewActivity activity);

    // This comes from FileShareWebActivityInjector and resolves the same way, from ActivityC
    // outward to SingletonC.
    @Override
    public abstract void injectFileShareWebActivity(FileShareWebActivity activity);

    // This is declared by NotificationCenterComponent and implemented as members injection of
    // NotificationCenterActivity.
    @Override
    public abstract void injectNotificationCenterActivity(NotificationCenterActivity activity);

    // This is declared by PhotoPickerInjector. The picker's ViewModel key comes from
    // ActivityRetainedC and its binding from ViewModelC, not from here.
    @Override
    public abstract void injectPhotoPickerActivity(PhotoPickerActivity activity);

    // This is declared by ServiceNotAvailableInjector and injects that activity with the bindings
    // visible to ActivityC.
    @Override
    public abstract void injectServiceNotAvailableActivity(ServiceNotAvailableActivity activity);

    // This is declared by ShareReceiverActivity_GeneratedInjector, which is also in the implements
    // list above.
    @Override
    public abstract void injectShareReceiverActivity(ShareReceiverActivity activity);

    // Neither SplashActivity nor SplashActivityComponent is imported, so by Java rules both live
    // in this file's package.
    @Override
    public abstract void injectSplashActivity(SplashActivity activity);

    // This is declared by SubscriptionActivity_GeneratedInjector. Billing singletons it needs
    // resolve from SingletonC.
    @Override
    public abstract void injectSubscriptionActivity(SubscriptionActivity activity);

    // This is declared by TemplateActivity_GeneratedInjector and injects TemplateActivity's
    // @Inject members.
    @Override
    public abstract void injectTemplateActivity(TemplateActivity activity);

    // This is declared by VoiceChatFilesComponent and injects VoiceChatFilesActivity like the
    // other activities.
    @Override
    public abstract void injectVoiceChatFilesActivity(VoiceChatFilesActivity activity);

    // Hilt's ActivityComponentBuilder supplies the seed method that takes the Activity, plus
    // build(). The seeded activity then becomes a binding available to everything inside
    // ActivityC.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {}
  }

  /**
   * Installing this module in ActivityRetainedC is what makes ActivityC its child. The link comes
   * from the subcomponents attribute, not from the Builder type alone.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Requests for Hilt's ActivityComponentBuilder receive ActivityC.Builder through this binding.
     * ActivityRetainedC exposes it via ActivityComponentBuilderEntryPoint, which Hilt's activity
     * component manager uses to build one ActivityC per activity instance.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * This child of SingletonC is the component Hilt keeps across activity configuration changes.
   * Each ViewModel's KeyModule here adds that class to the key set HiltViewModelFactory checks to
   * decide whether a ViewModel is Hilt-created. The matching BindsModule goes in ViewModelC.
   * Adding a ViewModel therefore means adding both modules; a ViewModel with only one of the two
   * is not built through the Hilt map. HiltWrapper_SavedStateHandleModule and the lifecycle module
   * also supply retained-level bindings here.
   */
  @Subcomponent(
      modules = {
        AddConnectorViewModel_HiltModules.KeyModule.class,
        ActivityCBuilderModule.class,
        ViewModelCBuilderModule.class,
        AssistantViewModel_HiltModules.KeyModule.class,
        AudioBackupListViewModel_HiltModules.KeyModule.class,
        AudioRecoveryViewModel_HiltModules.KeyModule.class,
        BrowserUseCookieViewModel_HiltModules.KeyModule.class,
        ConnectorViewModel_HiltModules.KeyModule.class,
        ConversationViewModel_HiltModules.KeyModule.class,
        CreditsViewModel_HiltModules.KeyModule.class,
        FeedbackViewModel_HiltModules.KeyModule.class,
        FileShareViewModel_HiltModules.KeyModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HiltWrapper_SavedStateHandleModule.class,
        HomeRecommendationViewModel_HiltModules.KeyModule.class,
        LogManagerViewModel_HiltModules.KeyModule.class,
        LoginViewModel_HiltModules.KeyModule.class,
        LongConversationViewModel_HiltModules.KeyModule.class,
        LongTranscribeViewModel_HiltModules.KeyModule.class,
        MemoTaskViewModel_HiltModules.KeyModule.class,
        NotesViewModel_HiltModules.KeyModule.class,
        NotificationCenterViewModel_HiltModules.KeyModule.class,
        PageViewModel_HiltModules.KeyModule.class,
        PersonalizationViewModel_HiltModules.KeyModule.class,
        PhotoPickerViewModel_HiltModules.KeyModule.class,
        RecentListViewModel_HiltModules.KeyModule.class,
        ReportViewModel_HiltModules.KeyModule.class,
        SearchViewModel_HiltModules.KeyModule.class,
        SettingViewModel_HiltModules.KeyModule.class,
        ShareLongImageViewModel_HiltModules.KeyModule.class,
        ShareViewModel_HiltModules.KeyModule.class,
        SkillViewModel_HiltModules.KeyModule.class,
        SkillsViewModel_HiltModules.KeyModule.class,
        SubscriptionViewModel_HiltModules.KeyModule.class,
        TemplateViewModel_HiltModules.KeyModule.class,
        VoiceChatFilesViewModel_HiltModules.KeyModule.class,
        VoiceprintViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC
      implements
          ActivityRetainedComponent,
          ActivityComponentManager.ActivityComponentBuilderEntryPoint,
          HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
          GeneratedComponent {
    // The module below binds this Builder to Hilt's ActivityRetainedComponentBuilder, which is how
    // the retained-component manager creates the component.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {}
  }

  /**
   * This module is installed in SingletonC, which makes ActivityRetainedC a direct child of the
   * root component.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC implements the ActivityRetainedComponentBuilderEntryPoint wrapper, and that
     * wrapper is what exposes this binding to Hilt's retained-component manager.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * FragmentC is a child of ActivityC, so a fragment can depend on objects bound in its host
   * activity's component. ViewWithFragmentCBuilderModule makes views created with a fragment
   * context children of this component. FragmentEntryPoint gives each fragment its default
   * ViewModel factory, and the listed fragment injectors give the fragments their injection
   * methods.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC
      implements
          FragmentComponent,
          DefaultViewModelFactories.FragmentEntryPoint,
          ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
          GeneratedComponent,
          CreditsFragmentInjector,
          LongConversationFragment_GeneratedInjector,
          RecentListFragment_GeneratedInjector,
          SettingFragment_GeneratedInjector,
          AudioBackupListFragment_GeneratedInjector,
          AudioRecoveryFragment_GeneratedInjector,
          BrowserUseCookieFragment_GeneratedInjector,
          AddConnectorFragment_GeneratedInjector,
          ManageConnectorFragment_GeneratedInjector,
          MemoryManageFragment_GeneratedInjector,
          PersonalizationFragment_GeneratedInjector,
          RecommendedSkillsFragment_GeneratedInjector,
          SkillsFragment_GeneratedInjector {
    /**
     * Re-declaring an inherited abstract method changes nothing for Dagger. It implements members
     * injection of CreditsFragment from FragmentC and its ancestors either way.
     */
    @Override
    public abstract void injectCreditsFragment(CreditsFragment fragment);

    /**
     * FragmentComponentBuilder takes the Fragment as its seed, so the fragment instance itself can
     * be injected inside FragmentC.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {}
  }

  /**
   * This module is installed in ActivityC, so each fragment's component hangs off its host
   * activity's component rather than off the root.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * ActivityC implements FragmentComponentBuilderEntryPoint, and Hilt's fragment component
     * manager reaches this builder through it.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ServiceC is a child of SingletonC with no modules of its own. A service therefore sees the
   * singleton bindings plus its own instance, and no activity or ViewModel bindings.
   */
  @Subcomponent
  public abstract static class ServiceC
      implements ServiceComponent, GeneratedComponent, RecordingServiceComponent {
    /**
     * This is declared by RecordingServiceComponent. Because ServiceC has no modules, every
     * dependency of RecordingForegroundService must be bound in SingletonC.
     */
    @Override
    public abstract void injectRecordingForegroundService(RecordingForegroundService service);

    /**
     * ServiceComponentBuilder takes the Service as its seed before build(). ServiceCBuilderModule
     * binds this Builder to that interface.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {}
  }

  /**
   * This module is installed in SingletonC, which links ServiceC under the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * SingletonC implements ServiceComponentBuilderEntryPoint, and Hilt's service component
     * manager obtains this builder through it.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * This is the root component. Singleton-scoped bindings live here once per component instance.
   * ApplicationContextModule supplies the application Context, and LogoutModule and UserModule add
   * app bindings. Java allows the trailing comma after the last module.
   * monitorentry.MonitorProvider is written fully qualified because its simple name clashes with
   * the imported monitor.api.MonitorProvider. Code holding this component can call any of the
   * provision methods declared below.
   */
  @Component(
      modules = {
        ActivityRetainedCBuilderModule.class,
        ServiceCBuilderModule.class,
        ApplicationContextModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        LogoutModule.class,
        UserModule.class,
      }
  )
  @Singleton
  public abstract static class SingletonC
      implements
          FragmentGetContextFix.FragmentGetContextFixEntryPoint,
          HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
          ServiceComponentManager.ServiceComponentBuilderEntryPoint,
          SingletonComponent,
          GeneratedComponent,
          MiroZoApplicationComponent,
          AppDebuggerEntryPoint,
          AppLogProxyEntryPoint,
          BillingEntryPoint,
          AssistantServiceEntrypoint.AssistantServiceEntryPoint,
          AssistantServiceEntrypoint.AssistantTabProviderEntryPoint,
          DeviceIdEntryPoint,
          BillingInstanceProvider,
          DeepLinkManager.DeepLinkManagerEntryPoint,
          PhotoAlbum,
          HomeServiceEntrypoint.ChatPageProviderEntryPoint,
          HomeServiceEntrypoint.ChatScreenProviderEntryPoint,
          HomeServiceEntrypoint.HomeServiceEntryPoint,
          HomeInstanceProvider,
          TaskNotificationEntryPoint,
          monitorentry.MonitorProvider,
          MonitorProvider,
          NetworkServiceEntryPoint,
          NetworkProvider,
          MiroZoAppLogEntryPoint,
          OpenClawServiceEntrypoint.OpenClawServiceEntryPoint,
          PassportApiHolder,
          LogoutServiceEntryPoint,
          WorkspaceServiceEntryPoint,
          RustInstanceEntryPoint,
          RustViewModelEntryPoint,
          PassportDependencyEntryPoint,
          UserEntryPoint {
    // Dagger returns the AppLogEventSink binding. If that binding is @Singleton-scoped, every call
    // returns the same object; otherwise each call may build a new one.
    @Override
    public abstract AppLogEventSink miroZoAppLog();

    // This returns the AppDebuggerApi binding and overrides the method inherited from an
    // entry-point interface listed above.
    @Override
    public abstract AppDebuggerApi appDebuggerApi();

    // This returns the AppLogProxy binding, with the same scoping rule as the other provision
    // methods.
    @Override
    public abstract AppLogProxy applogProxy();

    // This returns the BillingInstance binding resolved in SingletonC.
    @Override
    public abstract BillingInstance billingInstance();

    // This returns the BillingService binding. If several listed interfaces declare this method,
    // this one abstract method satisfies all of them.
    @Override
    public abstract BillingService billingService();

    // This returns the HomeInstance binding that the home-related entry points expose.
    @Override
    public abstract HomeInstance homeInstance();

    // This returns the IDeviceIdService binding, which entry-point code can obtain without its own
    // injection.
    @Override
    public abstract IDeviceIdService iDeviceIdService();

    // This returns the ILogoutService binding, which must come from one of this component's
    // modules, such as LogoutModule.
    @Override
    public abstract ILogoutService iLogoutService();

    // This returns the IPassportGlobalApi binding exposed through the passport entry points.
    @Override
    public abstract IPassportGlobalApi iPassportGlobalApi();

    // This returns the IWorkspaceService binding used by WorkspaceServiceEntryPoint.
    @Override
    public abstract IWorkspaceService iWorkspaceService();

    // This fills the application's @Inject members. Only singleton bindings are available, because
    // no narrower component exists at application level.
    @Override
    public abstract void injectMiroZoApplication(MiroZoApplication application);

    // This returns the MonitorInstance binding. The return type must match every inherited
    // declaration of this method.
    @Override
    public abstract MonitorInstance monitorInstance();

    // This returns the MonitorService binding resolved from the root component.
    @Override
    public abstract MonitorService monitorService();

    // This returns the NetworkInstance binding exposed to NetworkProvider users.
    @Override
    public abstract NetworkInstance networkInstance();

    // This returns the NetworkService binding exposed through NetworkServiceEntryPoint.
    @Override
    public abstract NetworkService networkService();

    // This returns the app's own NotificationManager type, imported from its notification package,
    // not Android's system service class.
    @Override
    public abstract NotificationManager notificationManager();

    // This returns the RustInstance binding exposed through RustInstanceEntryPoint.
    @Override
    public abstract RustInstance rustInstance();

    // This returns a RustViewModel from the singleton graph, not from ViewModelC, so it is not
    // part of the Hilt ViewModel map.
    @Override
    public abstract RustViewModel rustViewModel();

    // This returns the TaskNotificationManager binding exposed through TaskNotificationEntryPoint.
    @Override
    public abstract TaskNotificationManager taskNotificationManager();
  }

  /**
   * ViewC is a child of ActivityC for views built with an activity context. It has no modules or
   * injectors, so it offers only its ancestors' bindings plus the View seed.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewComponentBuilder takes the View as its seed, and the module below binds this Builder to
     * that interface.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {}
  }

  /**
   * This module is installed in ActivityC, which makes ViewC a child of the activity component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ActivityC implements ViewComponentBuilderEntryPoint, and Hilt's view component manager gets
     * this builder through it.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ViewModelC is a child of ActivityRetainedC, and Hilt builds one per ViewModel instance. Each
   * BindsModule places its ViewModel into the map that ViewModelFactoriesEntryPoint exposes to
   * HiltViewModelFactory. Because the parent is the retained component, a ViewModel cannot depend
   * on ActivityC bindings such as the Activity itself.
   */
  @Subcomponent(
      modules = {
        AddConnectorViewModel_HiltModules.BindsModule.class,
        AssistantViewModel_HiltModules.BindsModule.class,
        AudioBackupListViewModel_HiltModules.BindsModule.class,
        AudioRecoveryViewModel_HiltModules.BindsModule.class,
        BrowserUseCookieViewModel_HiltModules.BindsModule.class,
        ConnectorViewModel_HiltModules.BindsModule.class,
        ConversationViewModel_HiltModules.BindsModule.class,
        CreditsViewModel_HiltModules.BindsModule.class,
        FeedbackViewModel_HiltModules.BindsModule.class,
        FileShareViewModel_HiltModules.BindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        HomeRecommendationViewModel_HiltModules.BindsModule.class,
        LogManagerViewModel_HiltModules.BindsModule.class,
        LoginViewModel_HiltModules.BindsModule.class,
        LongConversationViewModel_HiltModules.BindsModule.class,
        LongTranscribeViewModel_HiltModules.BindsModule.class,
        MemoTaskViewModel_HiltModules.BindsModule.class,
        NotesViewModel_HiltModules.BindsModule.class,
        NotificationCenterViewModel_HiltModules.BindsModule.class,
        PageViewModel_HiltModules.BindsModule.class,
        PersonalizationViewModel_HiltModules.BindsModule.class,
        PhotoPickerViewModel_HiltModules.BindsModule.class,
        RecentListViewModel_HiltModules.BindsModule.class,
        ReportViewModel_HiltModules.BindsModule.class,
        SearchViewModel_HiltModules.BindsModule.class,
        SettingViewModel_HiltModules.BindsModule.class,
        ShareLongImageViewModel_HiltModules.BindsModule.class,
        ShareViewModel_HiltModules.BindsModule.class,
        SkillViewModel_HiltModules.BindsModule.class,
        SkillsViewModel_HiltModules.BindsModule.class,
        SubscriptionViewModel_HiltModules.BindsModule.class,
        TemplateViewModel_HiltModules.BindsModule.class,
        VoiceChatFilesViewModel_HiltModules.BindsModule.class,
        VoiceprintViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC
      implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
          GeneratedComponent {
    // ViewModelComponentBuilder seeds the component with the ViewModel's SavedStateHandle, so a
    // ViewModel can receive it by injection.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {}
  }

  /**
   * This module is installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC
   * rather than its child.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * This binding lets the retained component build ViewModelC through Hilt's
     * ViewModelComponentBuilder interface.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ViewWithFragmentC is a child of FragmentC for views created with a fragment context. It
   * declares no modules, so it adds no bindings beyond its ancestors and the seeded View.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC
      implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * ViewWithFragmentComponentBuilder takes the View as its seed before build().
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {}
  }

  /**
   * This module is installed in FragmentC, which makes these view components children of the
   * fragment component.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * FragmentC implements ViewWithFragmentComponentBuilderEntryPoint, and Hilt's view component
     * manager obtains this builder through it.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
