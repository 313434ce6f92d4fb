/*
 * Returns the activity's default view-model factory on every call, for use where a
 * factory-producing function is expected.
 */
package io.mirozo.app.home.filelist

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FileShareWebActivityViewModelFactoryLambda(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
