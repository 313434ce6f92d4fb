/*
 * Holds the current user, raw cookie and split cookie set in memory and mirrors them to key-value
 * stores: the user JSON goes in the global store, and the cookie data and age-gate flag go in a
 * store named by the user id. The object's init restores that state on first access. updateUser
 * writes it, clearUser wipes both stores and memory, and the age-gate accessors read or write the
 * per-user flag.
 */
package io.mirozo.app.user.impl

import com.google.gson.Gson
import app.lifecycle.AppContext
import io.mirozo.app.appdebugger.logErrorWithFlag
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.user.User
import io.mirozo.app.user.api.UserConstants.GLOBAL_STORAGE
import io.mirozo.app.user.api.UserConstants.KEY_AGE_GATE_PASSED
import io.mirozo.app.user.api.UserConstants.KEY_USER
import io.mirozo.app.user.util.CookieUtils
import storage.KvStore
import logging.Logger2

object UserStorage {
    private const val TAG = "UserStorage"
    private const val KEY_COOKIE = "key_cookie"
    private const val KEY_COOKIE_LIST = "key_cookie_list"
    /**
     * Individual cookie entries from the last saved cookie string; getCookieList returns a copy.
     */
    private var _cookies: MutableSet<String> = mutableSetOf()
    var cookie: String? = null
        private set
    var user: User? = null
        private set

    /**
     * Restores cookie data only when the stored user has a non-empty id, since that id names the
     * store holding it.
     */
    init {
        if (user == null) {
            user = readUserFromStorage()
        }
        if (user?.id?.isNotEmpty() == true) {
            cookie = storage(user?.id).getString(KEY_COOKIE, null)
            val cookieStringSet: MutableSet<String> =
                storage(user?.id).getStringSet(KEY_COOKIE_LIST)?.toMutableSet() ?: mutableSetOf()
            _cookies = cookieStringSet
        }
    }

    /**
     * A null id selects the global store; any other value, including GLOBAL_STORAGE itself, is
     * used as the store name.
     */
    private fun storage(userId: String?): KvStore {
        return if (userId != null) {
            KVStorageProvider.getStorage(AppContext.appContext, userId)
        } else {
            KVStorageProvider.getStorage(AppContext.appContext, GLOBAL_STORAGE)
        }
    }

    private fun readUserFromStorage(): User? {
        val storage = storage(GLOBAL_STORAGE)
        return Gson().fromJson(storage.getString(KEY_USER, null), User::class.java)
    }

    private fun writeUserToStorage(user: User?) {
        if (user != null) {
            val storage = storage(GLOBAL_STORAGE)
            storage.putString(KEY_USER, Gson().toJson(user))
        } else {
            Logger2.error(TAG, "write user to storage failed, user is null", null)
        }
    }

    /**
     * A user without an id is rejected and nothing changes. A null cookie keeps the previous
     * cookie and list.
     */
    fun updateUser(user: User?, cookie: String?) {
        if (user?.id == null) {
            Logger2.error(TAG, "update user failed, user is null or id is empty", null)
            return
        }

        this.user = user
        writeUserToStorage(user)
        if (cookie != null) {
            this.saveCookie(user.id, cookie)
        }
    }


    /**
     * "a=1; b=2" splits to "a=1" and "b=2" before filtering. The set is cleared first, so entries
     * from an older cookie do not survive.
     */
    private fun saveCookie(userId: String?, cookie: String) {
        this.cookie = cookie
        storage(userId).putString(KEY_COOKIE, cookie)
        _cookies.clear()
        _cookies.addAll(
            CookieUtils.filterCookies(
                cookie.split(';')
                    .map { it.trim() }
            )
        )
        storage(userId).putStringSet(KEY_COOKIE_LIST, _cookies)
    }

    fun clearUser() {
        // Reads the id before it is nulled below. Clears the per-user store, including the
        // age-gate flag, then the global store that holds the user JSON.
        storage(user?.id).clear()
        storage(null).clear()
        this.user = null
        this.cookie = null
        this._cookies.clear()
    }

    fun getCookieList(): List<String> {
        return _cookies.toList()
    }

    /**
     * 检查年龄校验是否已通过
     * 如果配置项不存在（老用户），返回 true
     */
    fun isAgeGatePassed(): Boolean {
        val userId = user?.id
        
        if (userId == null) {
            Logger2.debug(TAG, "isAgeGatePassed: userId is null, returning false", null)
            return false
        }
        
        val storage = storage(userId)
        // 如果配置项不存在，说明是老用户，允许访问（向后兼容）
        val contains = storage.contains(KEY_AGE_GATE_PASSED)
        val result = if (!contains) {
            Logger2.debug(TAG, "isAgeGatePassed: key not exists (legacy user), returning true", null)
            true
        } else {
            // 如果配置项存在，检查其值
            val value = storage.getBoolean(KEY_AGE_GATE_PASSED, false)
            logErrorWithFlag("isAgeGatePassed: key exists, value=", value, TAG, null)
            value
        }
        return result
    }

    /**
     * 设置年龄校验通过状态
     */
    fun setAgeGatePassed(passed: Boolean) {
        // Needs updateUser to have set a user first, since the flag goes into that user's store.
        val userId = user?.id
        if (userId == null || userId.isEmpty()) {
            Logger2.error(TAG, "setAgeGatePassed failed, userId is null or empty", null)
            return
        }
        
        storage(userId).putBoolean(KEY_AGE_GATE_PASSED, passed)
        Logger2.debug(TAG, "setAgeGatePassed: passed=$passed", null)
    }
}
