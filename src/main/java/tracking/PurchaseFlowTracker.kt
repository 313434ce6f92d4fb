/*
 * Turns purchase and pending-purchase milestones into app-log events: each function builds a map
 * and sends it to AppLogEventSink under one of four event names. Stage events carry a duration
 * that defaults to 0, while result events require one. Optional values that are null are left out
 * of the map rather than sent, and trackStage and trackResult forward to the pending functions
 * under other parameter names.
 */
package tracking

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.billing.monitor.BillingMonitor

/**
 * Reports the stages and results of a purchase, and of delivering a pending purchase, as app-log
 * events; durations are counted from the start of the flow.
 */
object PurchaseFlowTracker {
    /**
     * The event names as sent to the sink; each pair splits stage events from result events.
     */
    private const val EVENT_PURCHASE_FLOW = "axon_mobile_purchase_flow"
    private const val EVENT_PURCHASE_RESULT = "axon_mobile_purchase_result"
    private const val EVENT_PENDING_FLOW = "axon_mobile_pending_purchase_flow"
    private const val EVENT_PENDING_RESULT = "axon_mobile_pending_purchase_result"

    fun trackPurchaseStage(
        productId: String,
        stage: BillingMonitor.PurchaseStage,
        durationMs: Long = 0L,
        errorMsg: String? = null,
    ) {
        // buildMap keeps insertion order; e.g. productId "p1" at a stage with defaults gives
        // product_id, stage, duration_ms "0" and no error key.
        AppLogEventSink.onEvent(EVENT_PURCHASE_FLOW, buildMap {
            put("product_id", productId)
            put("stage", stage.value)
            // Durations are sent as decimal text.
            put("duration_ms", durationMs.toString())
            errorMsg?.let { put("error", it) }
        })
    }

    fun trackFailed(
        result: BillingMonitor.PurchaseResult,
        productId: String,
        durationMs: Long,
        errorCode: String? = null,
        errorMsg: String? = null,
    ) {
        // Unlike the stage event, the result event has no default duration, so each failure
        // reports how long it took.
        AppLogEventSink.onEvent(EVENT_PURCHASE_RESULT, buildMap {
            put("product_id", productId)
            put("result", result.value)
            put("duration_ms", durationMs.toString())
            // error_code appears only when a code is passed; a call with just a message sends only
            // error.
            errorCode?.let { put("error_code", it) }
            errorMsg?.let { put("error", it) }
        })
    }

    fun trackPendingPurchaseStage(
        productId: String,
        stage: BillingMonitor.PendingPurchaseStage,
        pendingType: BillingMonitor.PendingPurchaseType,
        durationMs: Long = 0L,
        errorMsg: String? = null,
    ) {
        AppLogEventSink.onEvent(EVENT_PENDING_FLOW, buildMap {
            put("product_id", productId)
            put("stage", stage.value)
            put("pending_type", pendingType.value)
            put("duration_ms", durationMs.toString())
            errorMsg?.let { put("error", it) }
        })
    }

    fun trackPendingPurchaseFinished(
        productId: String,
        result: BillingMonitor.PendingPurchaseResult,
        pendingType: BillingMonitor.PendingPurchaseType,
        durationMs: Long,
        transactionId: String? = null,
        errorType: String? = null,
        errorMsg: String? = null,
    ) {
        // trackResult lands here with its errorCode as error_type and its purchaseOrderId as
        // transaction_id.
        AppLogEventSink.onEvent(EVENT_PENDING_RESULT, buildMap {
            put("product_id", productId)
            put("result", result.value)
            put("pending_type", pendingType.value)
            put("duration_ms", durationMs.toString())
            transactionId?.let { put("transaction_id", it) }
            errorType?.let { put("error_type", it) }
            errorMsg?.let { put("error", it) }
        })
    }

    /** The foreground delivery's name for [trackPendingPurchaseStage]. */
    fun trackStage(
        productId: String,
        stage: BillingMonitor.PendingPurchaseStage,
        pendingType: BillingMonitor.PendingPurchaseType,
        durationMs: Long,
        errorMsg: String?,
    ) = trackPendingPurchaseStage(productId, stage, pendingType, durationMs, errorMsg)

    /** The foreground delivery's name for [trackPendingPurchaseFinished]. */
    fun trackResult(
        result: BillingMonitor.PendingPurchaseResult,
        subscriptionId: String,
        pendingPurchaseType: BillingMonitor.PendingPurchaseType,
        durationMs: Long,
        errorCode: String? = null,
        errorMessage: String? = null,
        purchaseOrderId: String? = null,
    ) = trackPendingPurchaseFinished(subscriptionId, result, pendingPurchaseType, durationMs, purchaseOrderId, errorCode, errorMessage)
}
