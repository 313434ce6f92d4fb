/*
 * Supplies CreationExtras for a ViewModel lookup. A given producer wins; otherwise the owner's
 * default extras are used, or CreationExtras.Empty if the owner offers none.
 */
package io.mirozo.app.home.setting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtras14(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * ownerDelegate is only resolved when extrasProducer is null, so a supplied producer never
     * forces the lazy owner.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: run {
            val hasExtras     = ownerDelegate.value as? HasDefaultViewModelProviderFactory
            val defaultExtras = hasExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            defaultExtras
        }
}
