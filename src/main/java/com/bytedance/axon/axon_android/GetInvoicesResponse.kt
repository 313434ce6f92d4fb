/*
 * Holds one page of invoices plus a cursor and more-pages flag, and converts it into the proto
 * response.
 */
package com.bytedance.axon.axon_android

data class GetInvoicesResponse(
    var hasMore: Boolean,
    var nextCursor: String,
    var invoices: List<InvoiceItem>,
) {
    /**
     * Each invoice goes through its own into() in list order; an empty list gives an empty list.
     */
    fun into(): axon.proto.GetInvoicesResponse {
        return axon.proto.GetInvoicesResponse(
            hasMore,
            nextCursor,
            invoices
                    .map { invoiceItem ->
                        invoiceItem.into()
                    }
        )
    }
}
