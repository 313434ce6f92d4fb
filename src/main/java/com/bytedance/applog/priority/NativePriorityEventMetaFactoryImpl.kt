/*
 * Wraps a PriorityEventMetaFactory by delegation and adds getters that each read one field from
 * its user() result.
 */
package com.bytedance.applog.priority

/**
 * Delegates to [metaInjector] and exposes flattened accessors for the user's fields
 */
internal class NativePriorityEventMetaFactoryImpl(
    val metaInjector: PriorityEventMetaFactory
) : PriorityEventMetaFactory by metaInjector {


    /**
     * If user() returns null, the numeric getters return 0 but userUuid returns null; each getter
     * calls user() again.
     */
    fun userUserId(): Long = metaInjector.user()?.userId ?: 0

    fun userUserType(): Int = metaInjector.user()?.userType ?: 0

    fun userUid(): Long = metaInjector.user()?.uid ?: 0

    fun userUuid(): String? = metaInjector.user()?.uuid

    fun userUserIsAuth(): Int = metaInjector.user()?.userIsAuth ?: 0

    fun userUserIsLogin(): Int = metaInjector.user()?.userIsLogin ?: 0
}
