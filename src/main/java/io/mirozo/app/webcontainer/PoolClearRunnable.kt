/*
 * Empties FilePreviewWebViewPool.pool when run, normally on the main thread. Mode 0 destroys each
 * pooled view directly and logs how many are still lent. Any other mode calls trimPool, which also
 * unregisters bridge handlers.
 */
package io.mirozo.app.webcontainer

import helpers.RememberHelper

class PoolClearRunnable(val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val pool = FilePreviewWebViewPool.pool
                for (entry in pool.values) {
                    FilePreviewWebViewPool.destroyWebView(entry.webView)
                }
                // lentRecords is not touched, so views that are handed out survive the clear.
                pool.clear()
                RememberHelper.logParts(
                    "Pool cleared, ",
                    FilePreviewWebViewPool.lentRecords.size,
                    " WebViews still in use",
                    "FilePreviewWebViewPool",
                    null
                )
            }
            else -> {
                FilePreviewWebViewPool.trimPool()
            }
        }
    }
}
