/*
 * Wraps an activity as a zero-argument function that returns its default
 * ViewModelProvider.Factory, for callers that need the factory lazily.
 */
package io.mirozo.app.home.notes

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class NoteCreateActivityViewModelsDefault4( private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Read anew on every call, with no caching.
        return activity.defaultViewModelProviderFactory
    }
}
