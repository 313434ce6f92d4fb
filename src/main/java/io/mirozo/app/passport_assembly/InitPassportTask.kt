/*
 * An androidx.startup initializer whose create does nothing and which declares no dependencies.
 */
package io.mirozo.app.passport_assembly

import android.content.Context
import androidx.startup.Initializer
import java.util.Collections

class InitPassportTask : Initializer<Unit> {
    override fun create(context: Context) = Unit
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = Collections.emptyList()
}
