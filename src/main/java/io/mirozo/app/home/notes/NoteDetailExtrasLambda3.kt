/*
 * Zero-argument function that yields CreationExtras, preferring the optional producer over the
 * activity's defaultViewModelCreationExtras.
 */
package io.mirozo.app.home.notes

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class NoteDetailExtrasLambda3(
    val `$extrasProducer`: (() -> CreationExtras)?,
    val activity: ComponentActivity,
) : Lambda<CreationExtras>(0),
    () -> CreationExtras {
    /**
     * The fallback applies only when the producer is null; a non-null producer's result is always
     * returned as is.
     */
    public override fun invoke(): CreationExtras = `$extrasProducer`?.invoke() ?: activity.defaultViewModelCreationExtras
}
