/*
 * A serializable singleton with no properties, so kotlinx.serialization encodes it without any
 * field data.
 */
package io.mirozo.app.passport_biz

import kotlinx.serialization.Serializable

@Serializable
data object LoginNav
