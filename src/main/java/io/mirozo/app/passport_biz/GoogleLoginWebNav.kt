/*
 * Serializable singleton with no fields; every use refers to one shared instance.
 */
package io.mirozo.app.passport_biz

import kotlinx.serialization.Serializable

@Serializable
data object GoogleLoginWebNav
