package io.mirozo.app.android;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import io.mirozo.app.home.credits.CreditsFragment;
import io.mirozo.app.home.credits.CreditsFragmentInjector;
import io.mirozo.app.home.longconversation.LongConversationFragment_GeneratedInjector;
import io.mirozo.app.home.recent.RecentListFragment_GeneratedInjector;
import io.mirozo.app.home.setting.SettingFragment_GeneratedInjector;
import io.mirozo.app.home.setting.audio.AudioBackupListFragment_GeneratedInjector;
import io.mirozo.app.home.setting.audio.AudioRecoveryFragment_GeneratedInjector;
import io.mirozo.app.home.setting.browseruse.BrowserUseCookieFragment_GeneratedInjector;
import io.mirozo.app.home.setting.connector.AddConnectorFragment_GeneratedInjector;
import io.mirozo.app.home.setting.connector.ManageConnectorFragment_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.MemoryManageFragment_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.PersonalizationFragment_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.RecommendedSkillsFragment_GeneratedInjector;
import io.mirozo.app.home.setting.personalization.SkillsFragment_GeneratedInjector;

/**
 * One instance per fragment object, as a child of ActivityC. Fragments can therefore inject
 * anything bound in the activity, retained or singleton components. Its only module makes
 * ViewWithFragmentC its child, and the fragment entry point gives fragments the Hilt ViewModel
 * factory.
 */
@Subcomponent(
    modules = MiroZoApplication_HiltComponents$ViewWithFragmentCBuilderModule.class
)
public abstract class MiroZoApplication_HiltComponents$FragmentC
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
  @Override
  public abstract void injectCreditsFragment(CreditsFragment fragment);

  @Subcomponent.Builder
  public interface Builder extends FragmentComponentBuilder {}
}
