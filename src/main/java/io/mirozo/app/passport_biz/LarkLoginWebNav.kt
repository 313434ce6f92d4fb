/*
 * Serializable singleton with no fields, so every use shares one instance.
 */
package io.mirozo.app.passport_biz

import kotlinx.serialization.Serializable

@Serializable
data object LarkLoginWebNav
