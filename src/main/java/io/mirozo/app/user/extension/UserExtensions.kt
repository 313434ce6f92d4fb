/*
 * Gives each user a separate key-value store named by the prefix plus the id, so id "42" opens
 * "user_kv_42". A null id gives null.
 */
package io.mirozo.app.user.extension

import app.lifecycle.AppContext
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.user.User
import storage.KvStore

private const val USER_KV_PREFIX = "user_kv_"

val User.kv: KvStore? get() {
    val userId = this@kv.id ?: return null
    return KVStorageProvider.getStorage(AppContext.application, "$USER_KV_PREFIX$userId")
}
