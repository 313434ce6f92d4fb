/*
 * Holds the context, config and optional logger for the whole process, all set by init. The
 * context is held weakly, so this holder does not keep it alive.
 */
package com.bytedance.applog.map.api

import android.content.Context
import app.applog.AppLogMapHelper
import com.bytedance.applog.log.AbsLogger
import java.lang.ref.WeakReference

object MapContext {

    var context: WeakReference<Context>? = null

    var config: MapConfig? = null

    var logger: AbsLogger? = null

    fun init(context: Context, config: MapConfig) {
        this.context = WeakReference(context)
        this.config = config
        // When logging is off, init leaves logger as it was, which is null unless an earlier call
        // set it.
        if (config.logEnabled) {
            this.logger = AppLogMapHelper()
        }
    }
}
