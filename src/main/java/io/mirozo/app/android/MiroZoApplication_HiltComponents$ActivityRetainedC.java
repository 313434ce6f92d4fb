package io.mirozo.app.android;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.internal.GeneratedComponent;

import io.mirozo.app.appdebugger.viewmodel.LogManagerViewModel_HiltModules;
import io.mirozo.app.appdebugger.viewmodel.VoiceChatFilesViewModel_HiltModules;
import io.mirozo.app.assistant.viewmodel.AssistantViewModel_HiltModules;
import io.mirozo.app.billing.viewmodel.SubscriptionViewModel_HiltModules;
import io.mirozo.app.business.shared.conversation.ConversationViewModel_HiltModules;
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel_HiltModules;
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel_HiltModules;
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel_HiltModules;
import io.mirozo.app.home.filelist.FileShareViewModel_HiltModules;
import io.mirozo.app.home.longconversation.viewmodel.LongConversationViewModel_HiltModules;
import io.mirozo.app.home.notes.viewmodel.MemoTaskViewModel_HiltModules;
import io.mirozo.app.home.notes.viewmodel.NotesViewModel_HiltModules;
import io.mirozo.app.home.notification.NotificationCenterViewModel_HiltModules;
import io.mirozo.app.home.page.ReportViewModel_HiltModules;
import io.mirozo.app.home.page.attachment.ConnectorViewModel_HiltModules;
import io.mirozo.app.home.page.viewmodel.PageViewModel_HiltModules;
import io.mirozo.app.home.page.viewmodel.ShareViewModel_HiltModules;
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel_HiltModules;
import io.mirozo.app.home.recommendation.HomeRecommendationViewModel_HiltModules;
import io.mirozo.app.home.search.SearchViewModel_HiltModules;
import io.mirozo.app.home.setting.FeedbackViewModel_HiltModules;
import io.mirozo.app.home.setting.audio.AudioBackupListViewModel_HiltModules;
import io.mirozo.app.home.setting.audio.AudioRecoveryViewModel_HiltModules;
import io.mirozo.app.home.setting.browseruse.viewmodel.BrowserUseCookieViewModel_HiltModules;
import io.mirozo.app.home.setting.connector.AddConnectorViewModel_HiltModules;
import io.mirozo.app.home.setting.personalization.PersonalizationViewModel_HiltModules;
import io.mirozo.app.home.setting.personalization.SkillsViewModel_HiltModules;
import io.mirozo.app.home.setting.viewmodel.SettingViewModel_HiltModules;
import io.mirozo.app.home.task.templates.TemplateViewModel_HiltModules;
import io.mirozo.app.home.ui.SkillViewModel_HiltModules;
import io.mirozo.app.home.ui.share.ShareLongImageViewModel_HiltModules;
import io.mirozo.app.passport_biz.LoginViewModel_HiltModules;
import io.mirozo.app.photopicker.picker.PhotoPickerViewModel_HiltModules;

import app.util.AppUtils;

/**
 * Outlives configuration changes, so objects scoped here survive activity recreation while
 * ActivityC is rebuilt. It is the parent of ActivityC and ViewModelC through the two builder
 * modules in this list. Each ViewModel KeyModule here has a matching BindsModule for the same
 * ViewModel in ViewModelC, 33 on each side. The key set tells the Hilt factory which classes it
 * owns, and the bound map supplies the instance, so add or remove the two together. The lifecycle
 * module supplies the ActivityRetainedLifecycle, and the SavedStateHandle module supplies what
 * ViewModels receive as their handle.
 */
@Subcomponent(
    modules = {
      AddConnectorViewModel_HiltModules.KeyModule.class,
      MiroZoApplication_HiltComponents$ActivityCBuilderModule.class,
      MiroZoApplication_HiltComponents$ViewModelCBuilderModule.class,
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
      AppUtils.class,
      SubscriptionViewModel_HiltModules.KeyModule.class,
      TemplateViewModel_HiltModules.KeyModule.class,
      VoiceChatFilesViewModel_HiltModules.KeyModule.class,
      VoiceprintViewModel_HiltModules.KeyModule.class
    }
)
public abstract class MiroZoApplication_HiltComponents$ActivityRetainedC
    implements
        ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {
  // Hilt creates this component only through the ActivityRetainedComponentBuilder type, bound in
  // ActivityRetainedCBuilderModule.
  @Subcomponent.Builder
  public interface Builder extends ActivityRetainedComponentBuilder {}
}
