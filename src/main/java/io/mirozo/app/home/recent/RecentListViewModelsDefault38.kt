package io.mirozo.app.home.recent

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import callbacks.ActionCallback

class RecentListViewModelsDefault38(
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : ActionCallback {

    override fun invoke(): ViewModelStore {
        // Triggers lazy owner resolution on the first call; later calls reuse that owner.
        return ownerDelegate.value.viewModelStore
    }
}
