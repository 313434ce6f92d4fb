/*
 * Supplies the view model factory, taking the owner's default factory when the owner offers one
 * and otherwise the fragment's own default factory.
 */
package io.mirozo.app.home.recent

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class RecentListViewModelsDefault35(
        val fragment: Fragment,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value resolves the lazy owner on the first call; an owner without
        // HasDefaultViewModelProviderFactory makes the safe cast null, so the fragment's factory
        // is returned.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }
}
