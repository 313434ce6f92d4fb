/*
 * Forwards each call to ownerProducer without caching, so every invocation returns whatever it
 * yields.
 */
package io.mirozo.app.home.setting

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwner2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner =
        ownerProducer.invoke()
}
