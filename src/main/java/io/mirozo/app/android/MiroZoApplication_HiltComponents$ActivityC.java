package io.mirozo.app.android;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import io.mirozo.app.android.deeplink.DeepLinkActivity;
import io.mirozo.app.android.deeplink.DeepLinkActivityComponent;
import io.mirozo.app.appdebugger.AppDebuggerActivity;
import io.mirozo.app.appdebugger.AppDebuggerComponent;
import io.mirozo.app.appdebugger.VoiceChatFilesActivity;
import io.mirozo.app.appdebugger.VoiceChatFilesComponent;
import io.mirozo.app.assemble.rust.ServiceNotAvailableActivity;
import io.mirozo.app.assemble.rust.ServiceNotAvailableInjector;
import io.mirozo.app.billing.ui.SubscriptionActivity;
import io.mirozo.app.billing.ui.SubscriptionActivityComponent;
import io.mirozo.app.home.credits.CreditsActivity;
import io.mirozo.app.home.credits.CreditsActivityInjector;
import io.mirozo.app.home.filelist.FileListActivity;
import io.mirozo.app.home.filelist.FileListActivityInjector;
import io.mirozo.app.home.filelist.FileShareImagePreviewActivity;
import io.mirozo.app.home.filelist.FileShareImagePreviewActivityInjector;
import io.mirozo.app.home.filelist.FileShareWebActivity;
import io.mirozo.app.home.filelist.FileShareWebActivityInjector;
import io.mirozo.app.home.longconversation.LongConversationActivity_GeneratedInjector;
import io.mirozo.app.home.notes.LinkSaveLoadingActivity_GeneratedInjector;
import io.mirozo.app.home.notes.MemoTaskListActivity_GeneratedInjector;
import io.mirozo.app.home.notes.NoteCreateActivity_GeneratedInjector;
import io.mirozo.app.home.notes.NoteDetailActivity_GeneratedInjector;
import io.mirozo.app.home.notes.NotePreviewActivity_GeneratedInjector;
import io.mirozo.app.home.notes.ShareNoteActivity_GeneratedInjector;
import io.mirozo.app.home.notes.TagNotesActivity_GeneratedInjector;
import io.mirozo.app.home.notification.NotificationCenterActivity;
import io.mirozo.app.home.notification.NotificationCenterComponent;
import io.mirozo.app.home.recent.RecentListActivity_GeneratedInjector;
import io.mirozo.app.home.setting.AboutActivity_GeneratedInjector;
import io.mirozo.app.home.setting.SettingActivity_GeneratedInjector;
import io.mirozo.app.home.setting.audio.AudioRecoveryActivity_GeneratedInjector;
import io.mirozo.app.home.setting.browseruse.BrowserUseCookieActivity_GeneratedInjector;
import io.mirozo.app.home.setting.connector.AddConnectorActivity_GeneratedInjector;
import io.mirozo.app.home.setting.connector.ManageConnectorActivity_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.MemoryManageActivity_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.PersonalizationActivity_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.RecommendedSkillsActivity_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.SkillDetailActivity_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.SkillWriteActivity_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.SkillsActivity_GeneratedInjector;
import io.mirozo.app.home.share.receiver.ShareReceiverActivity;
import io.mirozo.app.home.share.receiver.ShareReceiverComponent;
import io.mirozo.app.home.task.templates.TemplateActivity;
import io.mirozo.app.home.task.templates.TemplateComponent;
import io.mirozo.app.home.ui.share.ShareLongImageActivity_GeneratedInjector;
import io.mirozo.app.passport_biz.LoginActivity_GeneratedInjector;
import io.mirozo.app.photopicker.picker.PhotoPickerActivity;
import io.mirozo.app.photopicker.picker.PhotoPickerInjector;

@Subcomponent(
    modules = {
      MiroZoApplication_HiltComponents$FragmentCBuilderModule.class,
      MiroZoApplication_HiltComponents$ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    }
)
public abstract class MiroZoApplication_HiltComponents$ActivityC
    implements
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent,
        DrawBehindLambda,
        DeepLinkActivityComponent,
        AppDebuggerComponent,
        VoiceChatFilesComponent,
        ServiceNotAvailableInjector,
        SubscriptionActivityComponent,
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
        ShareReceiverComponent,
        TemplateComponent,
        ShareLongImageActivity_GeneratedInjector,
        LoginActivity_GeneratedInjector,
        PhotoPickerInjector {
  // Each inject method fills the @Inject fields of an activity instance the framework has already
  // created; it never constructs the activity. Activities implemented only through a
  // _GeneratedInjector interface are injected by the method that interface declares. To stop
  // injecting an activity, take its interface out of the implements list; deleting one of these
  // overrides alone is not enough.
  @Override
  public abstract void injectAppDebuggerActivity(AppDebuggerActivity activity);

  @Override
  public abstract void injectCreditsActivity(CreditsActivity activity);

  @Override
  public abstract void injectDeepLinkActivity(DeepLinkActivity activity);

  @Override
  public abstract void injectFileListActivity(FileListActivity activity);

  @Override
  public abstract void injectFileShareImagePreviewActivity(FileShareImagePreviewActivity activity);

  @Override
  public abstract void injectFileShareWebActivity(FileShareWebActivity activity);

  @Override
  public abstract void injectNotificationCenterActivity(NotificationCenterActivity activity);

  @Override
  public abstract void injectPhotoPickerActivity(PhotoPickerActivity activity);

  @Override
  public abstract void injectServiceNotAvailableActivity(ServiceNotAvailableActivity activity);

  @Override
  public abstract void injectShareReceiverActivity(ShareReceiverActivity activity);

  // SplashActivity resolves from this same package, which is why it needs no import.
  @Override
  public abstract void injectSplashActivity(SplashActivity activity);

  @Override
  public abstract void injectSubscriptionActivity(SubscriptionActivity activity);

  @Override
  public abstract void injectTemplateActivity(TemplateActivity activity);

  @Override
  public abstract void injectVoiceChatFilesActivity(VoiceChatFilesActivity activity);

  // Hilt's component managers only see the ActivityComponentBuilder type. The binding in
  // ActivityCBuilderModule maps that type to this Builder, so the two must stay paired.
  @Subcomponent.Builder
  public interface Builder extends ActivityComponentBuilder {}
}
