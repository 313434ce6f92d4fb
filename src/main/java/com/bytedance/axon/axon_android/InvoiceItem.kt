/*
 * Carries one invoice record and copies its three fields, in order, into the wire message.
 */
package com.bytedance.axon.axon_android

data class InvoiceItem(var planType: Int, var paidTime: Long, var invoiceId: String) {
    fun into(): axon.proto.InvoiceItem = axon.proto.InvoiceItem(
        this.planType,
        this.paidTime,
        this.invoiceId,
    )
}
