/*
 * Declares one dependency: anything able to supply a NetworkInstance.
 */
package app.network2

import io.mirozo.app.network.NetworkInstance

interface NetworkProvider {
    fun networkInstance(): NetworkInstance
}
