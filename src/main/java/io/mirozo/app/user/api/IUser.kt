/*
 * Exposes the signed-in user's cookie, cookie list, full user and login check. get() resolves the
 * Hilt-bound implementation, and getUserIdFromLocal parses the persisted user JSON from the global
 * key-value store.
 */
package io.mirozo.app.user.api

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import app.lifecycle.AppContext
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.user.User
import io.mirozo.app.user.di.UserEntryPoint

interface IUser {
    /**
     * 获取用户的cookie
     */
    val cookie: String?

    /**
     * 获取用户的cookie列表
     */
    val cookieList: List<String>

    /**
     * 获取完整的User
     */
    val user: User?

    /**
     * 是否已登录且已通过年龄校验
     */
    val isLogin: Boolean

    companion object {
        /**
         * Resolves through the entry point on every call, so the Hilt application must already
         * exist.
         */
        fun get(): IUser {
            return EntryPointAccessors.fromApplication(AppContext.application, UserEntryPoint::class.java).iUser()
        }

        fun getUserIdFromLocal(context: Context): Long {
            return try {
                val json = KVStorageProvider.getStorage(context, UserConstants.GLOBAL_STORAGE).getString(UserConstants.KEY_USER, null)
                if (json != null) {
                    // An id of "123" gives 123L. Absent JSON, a null or non-numeric id, or any
                    // exception gives 0L.
                    Gson().fromJson(json, User::class.java)?.id?.toLongOrNull() ?: 0L
                } else {
                    0L
                }
            } catch (e: Exception) {
                0L
            }
        }
    }
}
