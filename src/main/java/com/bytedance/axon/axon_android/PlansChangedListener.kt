/*
 * Notified with the new GetPlansResponse whenever plans change.
 */
package com.bytedance.axon.axon_android

interface PlansChangedListener {
    fun onPlansChanged(response: GetPlansResponse)
}
