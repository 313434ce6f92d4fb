/*
 * Yields the viewModelStore of the owner behind ownerDelegate, forcing that lazy value on first
 * call.
 */
package io.mirozo.app.home.setting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStore3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
