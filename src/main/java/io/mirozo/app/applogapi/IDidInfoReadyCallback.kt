/*
 * Callback receiving a DidInfo, with separate hooks for remote and local readiness.
 */
package io.mirozo.app.applogapi

interface IDidInfoReadyCallback {
    fun onRemoteDidInfoReady(didInfo: DidInfo)
    fun onLocalDidInfoReady(didInfo: DidInfo)
}
