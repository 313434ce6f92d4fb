/*
 * Returns the activity's view-model store on every call, for use where a store-producing function
 * is expected.
 */
package io.mirozo.app.home.filelist

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class FileShareWebActivityViewModelStoreLambda(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
