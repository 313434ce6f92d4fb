/*
 * Reads the persisted dismissed flag into Compose state. A missing key reads as false, and if
 * there is no current user the state is left unchanged.
 */
package io.mirozo.app.home.notes

import androidx.compose.runtime.MutableState
import io.mirozo.app.rust.jvm.RustViewModel

internal fun loadIntroductionDismissedState(
    rustViewModel: RustViewModel,
    isIntroductionDismissed: MutableState<Boolean>
) {
    val kvStore = rustViewModel.currentUserVM?.getDefaultKvStore()
    // `use` closes the store once the value has been read.
    kvStore?.use { store ->
        val isDismissed = store.getBool("memo_introduction_entry_dismissed") ?: false
        isIntroductionDismissed.value = isDismissed
    }
}
