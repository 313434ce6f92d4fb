/*
 * Hosts the recent-list Compose screen and hands it a set of view models and injected helpers
 * through composition locals. Most view models are scoped to this fragment through viewModels().
 * The long-transcribe and voiceprint models come from activityViewModels(), so they are shared
 * with the host activity. Lifecycle callbacks drive the models: creation loads notes and registers
 * the connector's event bus, start refreshes credits, and resume and pause report page visibility.
 */
package io.mirozo.app.home.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.business.shared.conversation.ConversationCompositionLocals
import io.mirozo.app.business.shared.conversation.ConversationViewModel
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.page.ReportViewModel
import io.mirozo.app.home.page.attachment.ConnectorViewModel
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.page.viewmodel.ShareViewModel
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel
import io.mirozo.app.home.recommendation.HomeRecommendationViewModel
import io.mirozo.app.home.search.SearchViewModel
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.startupdialog.StartupDialogManager
import javax.inject.Inject

/**
 * Hilt generates the Hilt_RecentListFragment base class and injects the lateinit fields when the
 * fragment attaches, so they are set before onCreate and onCreateView read them.
 */
@AndroidEntryPoint
class RecentListFragment : Hilt_RecentListFragment() {

    /**
     * Injected directly rather than obtained from a ViewModel provider, so its lifetime follows
     * its Hilt binding rather than this fragment's ViewModelStore.
     */
    @Inject
    lateinit var rustViewModel: RustViewModel

    private val recentViewModel: RecentListViewModel by viewModels()

    private val notesViewModel: NotesViewModel by viewModels()

    private val conversationViewModel: ConversationViewModel by viewModels()

    /**
     * Activity-scoped, so the same instance is seen by other fragments in the activity and
     * survives this fragment being replaced.
     */
    private val longTranscribeViewModel: LongTranscribeViewModel by activityViewModels()

    private val voiceprintViewModel: VoiceprintViewModel by activityViewModels()

    private val pageViewModel: PageViewModel by viewModels()

    private val taskShareViewModel: ShareViewModel by viewModels()

    private val taskReportViewModel: ReportViewModel by viewModels()

    private val creditsViewModel: CreditsViewModel by viewModels()

    private val connectorViewModel: ConnectorViewModel by viewModels()

    private val searchViewModel: SearchViewModel by viewModels()

    private val homeRecommendationViewModel: HomeRecommendationViewModel by viewModels()

    private val templateViewModel: io.mirozo.app.home.task.templates.TemplateViewModel by viewModels()

    /**
     * Runs once per fragment instance, not on every view recreation, so notes load and event-bus
     * registration are not repeated when only the view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notesViewModel.loadInitialData()
        connectorViewModel.registerEventBus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // Every delegate is read here, so any view model not yet created is created on
                // first composition. The notes model is provided under two locals so composables
                // reading either one get the same instance.
                CompositionLocalProvider(
                    LocalRecentListViewModel provides recentViewModel,
                    LocalNotesViewModel provides notesViewModel,
                    LocalNotesViewModelOptional provides notesViewModel,
                    ConversationCompositionLocals.LocalConversation provides conversationViewModel,
                    LocalLongTranscribeViewModel provides longTranscribeViewModel,
                    LocalVoiceprintViewModel provides voiceprintViewModel,
                    LocalRustViewModel provides rustViewModel,
                    LocalPageViewModel provides pageViewModel,
                    LocalConnectorViewModel provides connectorViewModel,
                    LocalSearchViewModel provides searchViewModel,
                    LocalHomeRecommendationViewModel provides homeRecommendationViewModel,
                    LocalTaskShareViewModel provides taskShareViewModel,
                    LocalTaskReportViewModel provides taskReportViewModel,
                    LocalCreditsViewModel provides creditsViewModel,
                    LocalStartupDialogManager provides startupDialogManager,
                    LocalWelcomeCreditsDialogHandler provides welcomeCreditsDialogHandler,
                    LocalTemplateViewModel provides templateViewModel
                ) {
                    // Composed inside the provider, so lookups of these locals from this content
                    // resolve to this fragment's instances.
                    recentListFragmentLambda()
                }
            }
        }
    }

    /**
     * Declared after onCreateView, but field injection at attach means it is already set when
     * onCreateView runs.
     */
    @Inject
    lateinit var startupDialogManager: StartupDialogManager

    @Inject
    lateinit var welcomeCreditsDialogHandler: io.mirozo.app.home.onboarding.WelcomeCreditsDialogHandler

    /**
     * Paired with onResume, so the view model treats the page as visible only while the fragment
     * is resumed.
     */
    override fun onPause() {
        super.onPause()
        recentViewModel.onRecentListPageInvisible()
    }

    override fun onResume() {
        super.onResume()
        recentViewModel.onRecentListPageVisible()
    }

    /**
     * Called on every start, including a return from the background, so credits are refreshed each
     * time the screen comes back.
     */
    override fun onStart() {
        super.onStart()
        creditsViewModel.refreshCredits()
    }
}
