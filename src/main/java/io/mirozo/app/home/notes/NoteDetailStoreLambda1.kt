/*
 * Zero-argument function returning the given activity's ViewModelStore.
 */
package io.mirozo.app.home.notes

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

internal class NoteDetailStoreLambda1(
    val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0),
    () -> ViewModelStore {
    /**
     * Read at each call, not captured when the object is built.
     */
    public override fun invoke(): ViewModelStore = activity.viewModelStore
}
