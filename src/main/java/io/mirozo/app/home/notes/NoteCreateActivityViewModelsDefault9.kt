/*
 * Supplies CreationExtras for ViewModel creation as a zero-argument function, preferring a
 * caller-given producer over the activity's defaults.
 */
package io.mirozo.app.home.notes

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class NoteCreateActivityViewModelsDefault9( private val extrasProducer: Function0<CreationExtras>?, private val activity: ComponentActivity) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // If extrasProducer is null, the activity's defaultViewModelCreationExtras are returned
        // instead.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
