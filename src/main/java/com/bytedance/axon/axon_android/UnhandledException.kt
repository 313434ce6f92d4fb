package com.bytedance.axon.axon_android

/**
 * The FFI error base is the one of the nortavan binding.
 */
typealias UnhandledException = com.bytedance.lark.nortavan_android.UnhandledException
