/*
 * Describes a credit pack and passes its four values positionally, unchanged, into
 * axon.proto.CreditPack.
 */
package com.bytedance.axon.axon_android

data class CreditPack(
    var quantity: Long,
    var creditAmount: Long,
    var totalCreditAmount: Long,
    var creditExpireTime: Long,
)
{
    fun into(): axon.proto.CreditPack {
        return axon.proto.CreditPack(quantity, creditAmount, totalCreditAmount, creditExpireTime)
    }
}
