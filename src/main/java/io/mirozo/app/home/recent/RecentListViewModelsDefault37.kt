package io.mirozo.app.home.recent

import androidx.lifecycle.ViewModelStoreOwner
import callbacks.ActionCallback

class RecentListViewModelsDefault37(
        private val ownerProducer: ActionCallback
) : ActionCallback {

    override fun invoke(): ViewModelStoreOwner {
        // Throws when the producer returns null or anything that is not a ViewModelStoreOwner.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
