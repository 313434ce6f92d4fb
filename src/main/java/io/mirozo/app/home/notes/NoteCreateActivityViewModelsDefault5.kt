package io.mirozo.app.home.notes

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import callbacks.ActionCallback
import kotlin.jvm.internal.Lambda

public class NoteCreateActivityViewModelsDefault5( private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), ActionCallback<ViewModelStore> {
    /**
     * Fetched on each call, so building this object never touches the store.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
