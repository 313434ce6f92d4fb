package io.mirozo.app.assistant

import io.mirozo.app.signedInRust
import io.mirozo.app.until
import android.app.Application
import app.lifecycle.AppContext
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.mirozo.app.applog.MiroZoAppLogImpl
import mc.MiroZoAppLogEntryPoint
import android.os.Looper
import io.mirozo.app.assistant.data.AnyclawGatewayRepository
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.data.BindingEvent
import io.mirozo.app.assistant.data.ChannelType
import io.mirozo.app.assistant.data.ProfileRepository
import io.mirozo.app.assistant.data.ScheduleType
import io.mirozo.app.assistant.ui.profile.DropdownCallback
import io.mirozo.app.assistant.ui.profile.EditorButtonAction
import io.mirozo.app.assistant.ui.profile.EditorFieldUpdater
import io.mirozo.app.assistant.ui.profile.SelectorLambda
import io.mirozo.app.assistant.ui.profile.TimeDropdownItemTap
import androidx.compose.runtime.mutableStateOf
import io.mirozo.app.assistant.viewmodel.AssistantViewModel
import io.mirozo.app.assistant.viewmodel.OnboardingEvent
import axon.core.Methods
import axon.proto.FuncErrorX1ff2c8cebe4681d8
import axon.proto.FuncResultFirst
import axon.proto.GatewayError
import io.mirozo.app.rust.jvm.RustViewModel
import java.time.Duration
import java.util.TimeZone
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Setting up the assistant through its view model, its repositories, the app's wrappers of the
 * native core and the core's stand-in: a new user sets up the assistant, hands off to Telegram,
 * finds the assistant's chat, and schedules a weekly job from the profile.
 */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = AssistantThroughCoreTest.App::class)
class AssistantThroughCoreTest {

    /** The app's component as far as the assistant reaches it: its event log. */
    class App : Application(), GeneratedComponentManager<Any> {
        private val component = object : GeneratedComponent, MiroZoAppLogEntryPoint {
            override fun miroZoAppLog() = MiroZoAppLogImpl()
        }
        override fun onCreate() {
            super.onCreate()
            AppContext.init(this)
        }
        override fun generatedComponent(): Any = component
    }

    private fun newViewModel(): AssistantViewModel {
        val rust = signedInRust()
        return AssistantViewModel(AnyclawGatewayRepository(rust), ProfileRepository(rust))
    }

    @Test
    fun newUserSetsUpTheAssistantAndSchedulesAJob() {
        val vm = newViewModel()
        until { vm.uiState.value.pageState == AssistantPageState.Onboarding }

        // Creating the assistant leads to the messenger choice once loading commits.
        vm.startOnboarding()
        until { vm.loadingDataReady.value }
        vm.commitLoadingTransition()
        val binding = vm.uiState.value.pageState as AssistantPageState.MessengerBinding

        // Telegram is an outside app; the hand-off is a link carrying the access token.
        val event = GlobalScope.async(start = CoroutineStart.UNDISPATCHED) { vm.bindingEvent.first() }
        vm.binding.bindChannel(ChannelType.TELEGRAM)
        until { event.isCompleted }
        val open = event.getCompleted() as BindingEvent.OpenUrl
        assertTrue(open.url, open.url.startsWith("tg://resolve?") && open.url.endsWith("start=connect_${binding.accessToken}"))
        vm.binding.cancelBinding()

        // Skipping the binding opens the main page with the assistant's chat selected.
        vm.skipMessengerBinding()
        until { vm.chatState.value.sessions.isNotEmpty() }
        assertEquals(binding.defaultChatToken, vm.chatState.value.currentPageToken)

        // Through the sheet's items, a weekly job at 09:30 on Friday and Monday is saved as its cron expression and listed.
        val editor = vm.scheduleEditor
        editor.populateEditor(null)
        val expanded = mutableStateOf(true)
        EditorFieldUpdater(editor, 9)("News")
        EditorFieldUpdater(editor, 4)("Summarise the news")
        DropdownCallback(EditorFieldUpdater(editor, 1), ScheduleType.Weekly, expanded, 1).invoke()
        TimeDropdownItemTap.onItemSelected(EditorFieldUpdater(editor, 3), expanded, "09:30")
        SelectorLambda(5, 1, EditorFieldUpdater(editor, 6)).invoke()
        SelectorLambda(1, 1, EditorFieldUpdater(editor, 6)).invoke()
        EditorButtonAction(editor, mutableStateOf(editor.editorStateFlow.value), 0)()
        until { editor.dataStateFlow.value.schedules.isNotEmpty() }
        val saved = editor.dataStateFlow.value.schedules.single()
        assertEquals("30 9 * * 1,5", saved.cronExpr)
        assertEquals("News", saved.name)
        assertTrue(!expanded.value)
        assertTrue(!editor.editorStateFlow.value.isVisible)
    }

    /** A job saved in one time zone keeps that zone when it is renamed later in another. */
    @Test
    fun aRenamedJobKeepsItsTimeZone() {
        val deviceZone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
            val vm = newViewModel()
            until { vm.uiState.value.pageState == AssistantPageState.Onboarding }
            vm.startOnboarding()
            until { vm.loadingDataReady.value }
            vm.commitLoadingTransition()
            vm.skipMessengerBinding()
            val editor = vm.scheduleEditor
            editor.populateEditor(null)
            EditorFieldUpdater(editor, 9)("News")
            editor.saveSchedule()
            until { editor.dataStateFlow.value.schedules.isNotEmpty() }

            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
            editor.populateEditor(editor.dataStateFlow.value.schedules.single())
            EditorFieldUpdater(editor, 9)("Morning news")
            editor.saveSchedule()
            until { editor.dataStateFlow.value.schedules.single().name == "Morning news" }
            assertEquals("Europe/Berlin", editor.dataStateFlow.value.schedules.single().timezone)
        } finally {
            TimeZone.setDefault(deviceZone)
        }
    }

    /** The gateway's refusals of a new assistant: 100008005 (plan limit) goes back to the intro and asks for an upgrade; 100008003 says busy. */
    @Test
    fun gatewayErrorCodesOfCreatingTheAssistant() {
        val createClaw = 5215631111171678667L
        val served = Methods.async.getValue(createClaw)
        fun refuse(code: Int) {
            Methods.async[createClaw] = { FuncResultFirst(null, FuncErrorX1ff2c8cebe4681d8(GatewayError(code, "refused"), null), null).encode() }
        }
        try {
            refuse(100008005)
            val vm = newViewModel()
            until { vm.uiState.value.pageState == AssistantPageState.Onboarding }
            val event = GlobalScope.async(start = CoroutineStart.UNDISPATCHED) { vm.onboardingEvent.first() }
            vm.startOnboarding()
            until { vm.loadingDataReady.value && event.isCompleted }
            assertEquals(OnboardingEvent.ShowPlanLimitDialog, event.getCompleted())
            vm.commitLoadingTransition()
            assertEquals(AssistantPageState.Onboarding, vm.uiState.value.pageState)

            refuse(100008003)
            vm.startOnboarding()
            until { vm.onboardingServerBusy.value }
            assertEquals(AssistantPageState.OnboardingLoading, vm.uiState.value.pageState)
        } finally {
            Methods.async[createClaw] = served
        }
    }
}
