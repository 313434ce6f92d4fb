/*
 * Chooses the creation extras for a view model: the producer's result if a producer exists and
 * returns non-null, otherwise the activity's default extras.
 */
package io.mirozo.app.home.filelist

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class FileShareWebActivityCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
