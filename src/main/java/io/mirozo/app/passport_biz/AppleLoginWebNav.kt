/*
 * A serializable singleton with no fields, so only its type carries meaning.
 */
package io.mirozo.app.passport_biz

import kotlinx.serialization.Serializable

@Serializable
data object AppleLoginWebNav
