/*
 * Hands out the given activity's default ViewModel factory, reading it from the activity anew on
 * every invoke call.
 */
package io.mirozo.app.home.notes

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default ViewModel factory.
 */
class ViewModelFactoryLambda10(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
