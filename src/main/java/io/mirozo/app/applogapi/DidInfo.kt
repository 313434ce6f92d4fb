/*
 * Pairs two nullable string identifiers, did and iid, as one immutable value.
 */
package io.mirozo.app.applogapi

data class DidInfo(val did: String?, val iid: String?)
