/*
 * Passes the view model's pageSubType and 1 to k0, then returns what j.t gives for that flow,
 * inside a suspending CoroutineScope extension.
 */
package io.mirozo.app.home.filelist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.j
import kotlinx.coroutines.flow.k0

internal class FileShareWebActivitySubTypeCollector(
    private val activity: FileShareWebActivity
) {

    suspend fun CoroutineScope.collectPageSubType(): Any? {
        val flow = k0(activity.viewModel.pageSubType, 1)
        return j.t(flow)
    }
}
