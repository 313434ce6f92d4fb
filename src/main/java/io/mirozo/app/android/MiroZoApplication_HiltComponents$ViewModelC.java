package io.mirozo.app.android;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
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

/**
 * A fresh instance is built for each ViewModel the Hilt factory creates. As a child of
 * ActivityRetainedC, it can use retained and singleton bindings but never activity or fragment
 * ones, which a ViewModel would outlive. Each BindsModule puts one ViewModel into the map the
 * factory looks up by class. Each must stay paired with the same ViewModel's KeyModule in
 * ActivityRetainedC, currently 33 on each side. The factory module declares that map, so it
 * resolves even when nothing contributes to it.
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
public abstract class MiroZoApplication_HiltComponents$ViewModelC
    implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
  // Reached only as ViewModelComponentBuilder through ViewModelCBuilderModule. Each ViewModel
  // request gets its own component and with it its own SavedStateHandle.
  @Subcomponent.Builder
  public interface Builder extends ViewModelComponentBuilder {}
}
