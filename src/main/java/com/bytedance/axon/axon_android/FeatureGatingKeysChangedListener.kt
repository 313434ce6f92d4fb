/*
 * Callback interface with one method that receives a list of string keys.
 */
package com.bytedance.axon.axon_android

interface FeatureGatingKeysChangedListener {
    
    
    
    
    
    
    fun onKeysChanged(
        keys: List<String>,
    )
    
}
