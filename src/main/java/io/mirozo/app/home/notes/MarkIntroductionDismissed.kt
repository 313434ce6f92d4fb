/*
 * Sets the flag read by loadIntroductionDismissedState to true; with no current user, nothing is
 * written.
 */
package io.mirozo.app.home.notes

import io.mirozo.app.rust.jvm.RustViewModel

internal fun markIntroductionDismissed(rustViewModel: RustViewModel) {
    val kvStore = rustViewModel.currentUserVM?.getDefaultKvStore()
    kvStore.use { store ->
        store?.putBool("memo_introduction_entry_dismissed", true)
    }
}
