/*
 * Splits a Long: key is the high 32 bits, signature the low 32 bits.
 */
package com.bytedance.axon.axon_android

@JvmInline
public value class MethodId(private val value: Long) {
    public fun methodKey(): Int = (value shr 32).toInt()

    public fun methodSig(): Int = value.toInt()
}
