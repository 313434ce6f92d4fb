/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call resolves ownerDelegate
 * and later calls reuse that owner.
 */
package io.mirozo.app.home.recent

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class RecentListViewModelsDefault38(
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
