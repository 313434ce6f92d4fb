// Stand-in for the network SDK's no-operation diagnostic context adapter: it keeps nothing, as
// used when no provider is found.
package com.bytedance.frameworks.baselib.network.dispatcher

import mdc.ContextMapAdapter

class NoOpMdcAdapter : ContextMapAdapter {
    override fun clear() {
    }

    override fun getContextCopy(): Map<*, *>? = null

    override fun setContextMap(contextMap: Map<*, *>?) {
    }
}
