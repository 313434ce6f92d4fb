/*
 * Calls ownerProducer again on each invoke and returns its owner, so nothing is cached at this
 * level.
 */
package io.mirozo.app.home.recent

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class RecentListViewModelsDefault42(
        private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
