package com.bytedance.applog.priority

/**
 * Priority config to config priority
 */
internal data class PriorityConfig(

    /**
     * Appid for priority
     */
    val appId: String,

    /**
     * Default report url
     */
    val defaultReportUrl: String,


    /**
     * Log enabled
     */
    val logEnabled: Boolean,

    /**
     * Event's uid attribute enabled
     */
    val eventUidEnabled: Boolean,

    /**
     * Whether events are encrypted
     */
    val encryptable: Boolean,

    /**
     * Priority callback
     */
    val priorityCallback: PriorityCallback,

    /**
     * Meta factory to get properties to inject event
     */
    val eventMetaFactory: PriorityEventMetaFactory,
) {

    // The callback and the meta factory are left out of the string form
    override fun toString(): String =
        "PriorityConfig(appId='$appId', defaultReportUrl='$defaultReportUrl', logEnabled=$logEnabled, eventUidEnabled=$eventUidEnabled, encryptable=$encryptable)"
}
