/*
 * Keeps two per-key caches of setting objects that Gson parses from the JSON strings the current
 * user's AppSettings supplies. getCurrentSetting reads getCurrentValue into one cache and, on
 * first use of a key, registers a change listener that keeps that cache updated. getSetting reads
 * getLifecycleValue into the other cache, which nothing here updates or clears once filled. Both
 * getters check the cache under a read lock, then re-check and fetch under the matching write
 * lock; a missing AppSettings, value or parsable JSON gives a fresh no-arg instance that is
 * returned uncached, so the next call fetches again.
 */
package io.mirozo.app.appsettings

import com.bytedance.axon.axon_android.AppSettings
import com.bytedance.axon.axon_android.SettingsChangeListener
import com.google.gson.Gson
import io.mirozo.app.rust.jvm.RustViewModel
import logging.Logger2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Caches settings parsed from the JSON values of the current user's AppSettings.
 * Falls back to a default instance (no-arg constructor) when a value is missing or cannot be parsed.
 */
object AppSettingsCache {
    /**
     * Values for getCurrentSetting, written both by that method and by the change listeners.
     */
    private val settingsCache = ConcurrentHashMap<String, Any>()
    /**
     * Values for getSetting; no listener updates them and nothing removes them.
     */
    private val lifecycleCache = ConcurrentHashMap<String, Any>()
    /**
     * Keys whose change listener is registered, mapped to the id addListener returned; a key is
     * added only after registration succeeded.
     */
    private val listenerIds = ConcurrentHashMap<String, Long>()
    /**
     * Serialises cache misses and listener updates of settingsCache across all keys, so only one
     * fetch-and-parse runs at a time.
     */
    private val settingsLock = ReentrantReadWriteLock()
    private val lifecycleLock = ReentrantReadWriteLock()
    private val gson = Gson()

    /**
     * Builds the fallback through the declared no-arg constructor; a class without a usable one
     * makes this throw IllegalStateException, which escapes to whoever asked for the setting,
     * listener callbacks included.
     */
    private fun <T : Any> createDefaultValue(clazz: Class<T>): T {
        return try {
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: Exception) {
            Logger2.error("AppSettings", "createDefaultValue: failed to create default instance for ${clazz.simpleName}", e)
            throw IllegalStateException(
                "Cannot create default instance for ${clazz.simpleName}. " +
                "Please ensure the class has a no-arg constructor.",
                e
            )
        }
    }

    private fun getCurrentAppSettings(): AppSettings? {
        return try {
            // A null from getAppSettings is returned straight out of the let; the warning runs
            // only when currentUserVM is null, and any thrown exception also gives null.
            RustViewModel.get().currentUserVM?.let {
                return it.getAppSettings()
            } ?: run {
                Logger2.warn("AppSettings", "UserVM is null, cannot get AppSettings", null)
                null
            }
        } catch (e: Exception) {
            Logger2.error("AppSettings", "Failed to get RustAppSettings", e)
            null
        }
    }
    
    /**
     * Ensure a change listener is registered for a key.
     */
    private fun <T : Any> ensureListenerRegistered(
        key: String,
        clazz: Class<T>
    ) {
        // Lock-free fast path; the second check inside synchronized stops two threads from
        // registering two listeners for the same key.
        if (listenerIds.containsKey(key)) return

            // Need to register listener
        synchronized(listenerIds) {
            if (listenerIds.containsKey(key)) return
            
            // If there are no settings or addListener throws, the key stays out of listenerIds, so
            // the next getCurrentSetting call tries again.
            val settings = getCurrentAppSettings()
            if (settings == null) {
                Logger2.warn("AppSettings", "ensureListenerRegistered: RustAppSettings is null for key=$key, cannot register listener", null)
                return
            }
            
            settings.use {
                try {
                    // The listener always parses with the class given on the first call for this
                    // key; a later call with another class gets its own parse, but each change
                    // overwrites the entry with the first class again.
                    val listenerId = it.addListener(key, object : SettingsChangeListener {
                        override fun onSettingsChanged(value: String) {
                            settingsLock.write {
                                if (value == null) {
                                    Logger2.warn(
                                        "AppSettings",
                                        "handleSettingsChanged: value is null for key=$key, setting default value",
                                        null
                                    )
                                    settingsCache[key] = createDefaultValue(clazz)
                                    return
                                }
                                // On a parse failure the cache holds a default instance, and
                                // readers get that default until the next change arrives.
                                try {
                                    val parsed = gson.fromJson(value, clazz)
                                    settingsCache[key] = parsed
                                    Logger2.info("AppSettings", "handleSettingsChanged: updated cache for key=$key", null)
                                } catch (e: Exception) {
                                    Logger2.error(
                                        "AppSettings",
                                        "handleSettingsChanged: failed to parse JSON for key=$key",
                                        e
                                    )
                                    settingsCache[key] = createDefaultValue(clazz)
                                }
                            }
                        }
                    })
                    listenerIds[key] = listenerId
                    Logger2.info("AppSettings", "ensureListenerRegistered: registered listener for key=$key, listenerId=$listenerId", null)
                } catch (e: Exception) {
                    Logger2.error("AppSettings", "ensureListenerRegistered: failed to register listener for key=$key", e)
                }
            }
        }
    }

    /**
     * Get current settings (snapshot version) - returns getCurrentValue() result.
     * When cache is missing: registers listener and caches current value.
     */
    fun <T : Any> getCurrentSetting(
        clazz: Class<T>,
        key: String
    ): T {
        // Ensure listener is registered for cache updates
        ensureListenerRegistered(key, clazz)

        // Try to get from cache first
        settingsLock.read {
            // A value cached under another class fails isInstance and counts as a miss; for
            // example, key cached as A and requested as B is fetched again, parsed as B and
            // overwrites A.
            val cached = settingsCache[key]
            if (cached != null && clazz.isInstance(cached)) {
                @Suppress("UNCHECKED_CAST")
                return cached as T
            }
        }
        
        // Not in cache - get from RustAppSettings getCurrentValue()
        settingsLock.write {
            // Double-check after acquiring write lock
            val cached = settingsCache[key]
            if (cached != null && clazz.isInstance(cached)) {
                @Suppress("UNCHECKED_CAST")
                return cached as T
            }
            
            // Defaults returned from here on are not cached, so a missing user or value is looked
            // up again on every call.
            val settings = getCurrentAppSettings()
            if (settings == null) {
                Logger2.warn("AppSettings", "getCurrentSetting: RustAppSettings is null for key=$key, returning default value", null)
                return createDefaultValue(clazz)
            }
            
            settings.use {
                // Get value from getCurrentValue() - returns JSON string
                val jsonString = it.getCurrentValue(key)
                
                if (jsonString == null) {
                    Logger2.warn("AppSettings", "getCurrentSetting: getCurrentValue returned null for key=$key, returning default value", null)
                    return createDefaultValue(clazz)
                }
                
                // An empty string or JSON null makes Gson return null, which ConcurrentHashMap
                // rejects with an exception, so that case also ends in the default.
                return try {
                    val parsed = gson.fromJson(jsonString, clazz)
                    // Cache the parsed value
                    settingsCache[key] = parsed
                    Logger2.info("AppSettings", "getCurrentSetting: cached current value for key=$key", null)
                    parsed
                } catch (e: Exception) {
                    Logger2.error("AppSettings", "getCurrentSetting: failed to parse JSON for key=$key", e)
                    return createDefaultValue(clazz)
                }
            }
        }
    }

    /** Get setting from cache (getSettings semantics). */
    fun <T : Any> getSetting(clazz: Class<T>, key: String): T {
        // Same read-then-write lookup as getCurrentSetting, but on lifecycleCache with
        // getLifecycleValue and no listener, so a parsed value stays for the life of this object.
        lifecycleLock.read {
            val cached = lifecycleCache[key]
            if (cached != null && clazz.isInstance(cached)) {
                @Suppress("UNCHECKED_CAST")
                return cached as T
            }
        }

        // Not in cache - get from RustAppSettings getLifecycleValue()
        lifecycleLock.write {
            // Double-check after acquiring write lock
            val cached = lifecycleCache[key]
            if (cached != null && clazz.isInstance(cached)) {
                @Suppress("UNCHECKED_CAST")
                return cached as T
            }

            val settings = getCurrentAppSettings() ?: run {
                Logger2.warn("AppSettings", "getSetting: RustAppSettings is null for key=$key, returning default value", null)
                return createDefaultValue(clazz)
            }

            settings.use {
                val jsonString = it.getLifecycleValue(key)
                if (jsonString == null) {
                    Logger2.warn("AppSettings", "getSetting: getLifecycleValue returned null for key=$key, returning default value", null)
                    return createDefaultValue(clazz)
                }

                return try {
                    val parsed = gson.fromJson(jsonString, clazz)
                    lifecycleCache[key] = parsed
                    Logger2.info("AppSettings", "getSetting: cached lifecycle value for key=$key", null)
                    parsed
                } catch (e: Exception) {
                    Logger2.error("AppSettings", "getSetting: failed to parse JSON for key=$key", e)
                    createDefaultValue(clazz)
                }
            }
        }
    }
}
