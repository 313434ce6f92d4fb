package io.mirozo.app.home.recent

import androidx.lifecycle.ViewModelStoreOwner
import callbacks.ActionCallback

class RecentListViewModelsDefault42(
        private val ownerProducer: ActionCallback
) : ActionCallback {

    override fun invoke(): ViewModelStoreOwner {
        // The cast makes a wrong or null producer result fail here.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
