/*
 * Declares the composition locals through which home screens receive view models, controllers and
 * managers without passing them as parameters. Locals built with compositionLocalOf and a null
 * default are optional: a reader with no provider above it gets null and must handle that. Locals
 * built with staticCompositionLocalOf and an error default are required: reading one without a
 * provider throws IllegalStateException with the named message. The Rust view model local reuses a
 * local declared elsewhere instead of creating its own key.
 */
package io.mirozo.app.home.recent

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import app.locals.AgeGateLocals
import com.bytedance.axon.axon_android.FlashNoteVm
import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.onboarding.WelcomeCreditsDialogHandler
import io.mirozo.app.home.page.ReportViewModel
import io.mirozo.app.home.page.attachment.ConnectorViewModel
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.page.viewmodel.ShareViewModel
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel
import io.mirozo.app.home.recommendation.HomeRecommendationViewModel
import io.mirozo.app.home.search.SearchViewModel
import io.mirozo.app.home.task.templates.TemplateViewModel
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.startupdialog.StartupDialogManager

/**
 * With a tracked local, a change to the provided value recomposes only the composables that read
 * it.
 */
val LocalConnectorViewModel = compositionLocalOf<ConnectorViewModel?> { null }

/**
 * With a static local, a change to the provided value recomposes the whole subtree under the
 * provider, so it suits values that stay fixed for a screen.
 */
val LocalStartupDialogManager = staticCompositionLocalOf<StartupDialogManager> { error("No StartupDialogManager provided") }

/**
 * This is a separate key from LocalNotesViewModel below, so a provider must set each one for its
 * readers to see a value.
 */
val LocalNotesViewModelOptional = compositionLocalOf<NotesViewModel?> { null }
val LocalRecentListViewModel = staticCompositionLocalOf<RecentListViewModel> { error("No RecentListViewModel provided") }
val LocalNotesViewModel = staticCompositionLocalOf<NotesViewModel> { error("No NotesViewModel provided") }
val LocalSearchViewModel = staticCompositionLocalOf<SearchViewModel> { error("No SearchViewModel provided") }
val LocalLongTranscribeViewModel = staticCompositionLocalOf<LongTranscribeViewModel> { error("No LongTranscribeViewModel provided") }
val LocalVoiceprintViewModel = compositionLocalOf<VoiceprintViewModel?> { null }
val LocalFlashNoteVm = compositionLocalOf<FlashNoteVm?> { null }
val LocalPageViewModel = compositionLocalOf<PageViewModel?> { null }
val LocalTaskShareViewModel = compositionLocalOf<ShareViewModel?> { null }
val LocalTaskReportViewModel = compositionLocalOf<ReportViewModel?> { null }
val LocalCreditsViewModel = compositionLocalOf<CreditsViewModel?> { null }
val LocalTemplateViewModel = compositionLocalOf<TemplateViewModel?> { null }
val LocalInputTextController = compositionLocalOf<InputTextController?> { null }
val LocalHomeRecommendationViewModel = compositionLocalOf<HomeRecommendationViewModel?> { null }
val LocalWelcomeCreditsDialogHandler = staticCompositionLocalOf<WelcomeCreditsDialogHandler> { error("No WelcomeCreditsDialogHandler provided") }


/**
 * The cast is unchecked because generic type arguments are erased at runtime, so it always
 * succeeds here, and a value of another type fails only where a reader uses it as a RustViewModel.
 * Because this is the same object as AgeGateLocals.ageGateLocal, providing either one reaches
 * readers of both.
 */
@Suppress("UNCHECKED_CAST")
val LocalRustViewModel: ProvidableCompositionLocal<RustViewModel> = AgeGateLocals.ageGateLocal as ProvidableCompositionLocal<RustViewModel>
