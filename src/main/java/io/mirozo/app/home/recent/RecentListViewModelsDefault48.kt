package io.mirozo.app.home.recent

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import callbacks.ActionCallback

class RecentListViewModelsDefault48(
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : ActionCallback {

    override fun invoke(): ViewModelStore {
        // Reads the store from the lazily resolved, cached owner.
        return ownerDelegate.value.viewModelStore
    }
}
