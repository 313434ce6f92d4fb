/*
 * Immutable pair of a status code and the byte payload that comes with it.
 */
package com.bytedance.lark.nortavan_android

data class BuffCallStatus(
    val code: Int,
    val data: ByteArray
)
