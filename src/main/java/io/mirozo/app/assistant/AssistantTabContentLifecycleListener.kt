/*
 * On every app foreground it refreshes the view model's claw status, then tells its binding that
 * the app has returned.
 */
package io.mirozo.app.assistant

import io.mirozo.app.appcontext.AppLifecycleListener
import io.mirozo.app.assistant.viewmodel.AssistantViewModel

class AssistantTabContentLifecycleListener(
    private val assistantViewModel: AssistantViewModel
) : AppLifecycleListener {

    override fun onAppForeground() {
        assistantViewModel.refreshClawStatus()
        assistantViewModel.binding.onAppReturnedFromBinding()
    }
}
