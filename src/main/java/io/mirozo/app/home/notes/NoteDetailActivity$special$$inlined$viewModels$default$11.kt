/*
 * Hands out the given activity's ViewModel store, read from the activity each time it is invoked.
 */
package io.mirozo.app.home.notes

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's ViewModel store.
 */
class ViewModelStoreLambda11(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
