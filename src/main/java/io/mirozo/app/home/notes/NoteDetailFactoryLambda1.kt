/*
 * Zero-argument function that hands back the activity's default ViewModelProvider.Factory when
 * invoked.
 */
package io.mirozo.app.home.notes

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

internal class NoteDetailFactoryLambda1(
    val activity: ComponentActivity,
) : Lambda<ViewModelProvider.Factory>(0),
    () -> ViewModelProvider.Factory {
    /**
     * The property is read on every call, so the factory comes from the activity at invocation
     * time.
     */
    public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
