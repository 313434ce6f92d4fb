package io.mirozo.app.home.recent

import androidx.lifecycle.ViewModelStoreOwner
import callbacks.ActionCallback

class RecentListViewModelsDefault47(
        private val ownerProducer: ActionCallback
) : ActionCallback {

    override fun invoke(): ViewModelStoreOwner {
        // A cast failure here means the producer returned null or a non-owner.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
