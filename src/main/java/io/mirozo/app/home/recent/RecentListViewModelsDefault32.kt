package io.mirozo.app.home.recent

import androidx.lifecycle.ViewModelStoreOwner
import callbacks.ActionCallback

class RecentListViewModelsDefault32(
        private val ownerProducer: ActionCallback
) : ActionCallback {

    override fun invoke(): ViewModelStoreOwner {
        // A null result or a non-owner result fails on this cast.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
