package io.mirozo.app.android

import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import io.mirozo.app.home.credits.CreditsFragment
import io.mirozo.app.home.longconversation.LongConversationFragment
import io.mirozo.app.home.longconversation.LongConversationFragment_MembersInjector
import io.mirozo.app.home.recent.RecentListFragment
import io.mirozo.app.home.recent.RecentListFragment_MembersInjector
import io.mirozo.app.home.setting.SettingFragment
import io.mirozo.app.home.setting.SettingFragment_MembersInjector
import io.mirozo.app.home.setting.audio.AudioBackupListFragment
import io.mirozo.app.home.setting.audio.AudioRecoveryFragment
import io.mirozo.app.home.setting.browseruse.BrowserUseCookieFragment
import io.mirozo.app.home.setting.connector.AddConnectorFragment
import io.mirozo.app.home.setting.connector.ManageConnectorFragment
import io.mirozo.app.home.setting.personalization.MemoryManageFragment
import io.mirozo.app.home.setting.personalization.PersonalizationFragment
import io.mirozo.app.home.setting.personalization.RecommendedSkillsFragment
import io.mirozo.app.home.setting.personalization.SkillsFragment

/**
 * fragmentParam is not stored; members come only from the parent components' providers.
 */
internal class DaggerMiroZoApplicationHiltComponentsSingletonCFragmentCImpl(
    private val singletonCImpl: DaggerMiroZoApplicationHiltComponentsSingletonCSingletonCImpl,
    private val activityRetainedCImpl: DaggerMiroZoApplicationHiltComponentsSingletonCActivityRetainedCImpl,
    private val activityCImpl: DaggerMiroZoApplicationHiltComponentsSingletonCActivityCImpl,
    fragmentParam: Fragment,
) : MiroZoApplication_HiltComponents.FragmentC() {
  private val fragmentCImpl: DaggerMiroZoApplicationHiltComponentsSingletonCFragmentCImpl = this

  /**
   * Delegates to the activity component, so fragments use the same ViewModel factory setup as
   * their activity.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
      activityCImpl.getHiltInternalFactoryFactory()

  override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder {
    return DaggerMiroZoApplicationHiltComponentsSingletonCViewWithFragmentCBuilder(singletonCImpl,
        activityRetainedCImpl, activityCImpl, fragmentCImpl)
  }

  /**
   * These fragments declare no injected members, so their inject methods are no-ops that exist
   * only to satisfy the interface.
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

  /**
   * Draws members from two scopes: the view model and the welcome-credits handler from the
   * singleton component, and the startup dialog manager from the activity-retained component.
   */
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
   * Returns the instance only so calls can chain; the public inject method ignores the result.
   */
  private fun injectLongConversationFragment2(instance: LongConversationFragment):
      LongConversationFragment {
    LongConversationFragment_MembersInjector.injectDeepLinkManager(instance,
        singletonCImpl.deepLinkManagerProvider.get())
    return instance
  }

  private fun injectRecentListFragment2(instance: RecentListFragment): RecentListFragment {
    RecentListFragment_MembersInjector.injectRustViewModel(instance,
        singletonCImpl.rustViewModelProvider.get())
    // Because this provider is cached per retained component, every RecentListFragment under one
    // activity-retained scope gets the same manager.
    RecentListFragment_MembersInjector.injectStartupDialogManager(instance,
        activityRetainedCImpl.provideStartupDialogManagerProvider.get())
    RecentListFragment_MembersInjector.injectWelcomeCreditsDialogHandler(instance,
        singletonCImpl.provideWelcomeCreditsDialogHandlerProvider.get())
    return instance
  }

  /**
   * All three members come from singleton-component providers; none are created per fragment here.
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
