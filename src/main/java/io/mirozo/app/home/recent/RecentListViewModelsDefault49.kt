/*
 * Supplies the CreationExtras used to create a view model, taking the caller's extras first, then
 * the owner's default extras, and otherwise CreationExtras.Empty.
 */
package io.mirozo.app.home.recent

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class RecentListViewModelsDefault49(
        private val extrasProducer: Function0<CreationExtras>?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // The owner is resolved only when extrasProducer is null or yields null; in that case an
        // owner without HasDefaultViewModelProviderFactory gives CreationExtras.Empty.
        return (extrasProducer?.invoke() as CreationExtras?) ?: when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
