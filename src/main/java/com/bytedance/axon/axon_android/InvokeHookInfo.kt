/*
 * Groups the identifiers for one invoked method; instance may be null.
 */
package com.bytedance.axon.axon_android

data class InvokeHookInfo(
    val moduleName: String,
    val libraryId: Long,
    val libId: Int,
    val instance: Long?,
    val methodName: String,
)
