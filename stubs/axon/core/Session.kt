package axon.core

import java.net.HttpURLConnection
import java.net.URL

// Part of the stand-in for libaxon (see AxonCore.kt): the core's hold on the account session. The core
// works with the session cookies the app signed in with; once the account service answers that they no
// longer sign anyone in (signed out elsewhere, account deleted), it calls the session-expired callback; once
// the service answers that it is unavailable (503), the region-unavailable one.
internal object Session {
    const val REGISTER_EXPIRED = -3603436302125548061L
    private const val ON_SESSION_EXPIRED = -3021560831200612743L
    const val REGISTER_REGION = -6498308175775382887L
    private const val ON_REGION_UNAVAILABLE = 418289743378164435L
    private const val PERIOD_MS = 15_000L
    /** The account service (its staging and test hosts keep the same sessions here). */
    private const val HOST = "www.service.example"
    private const val SERVICE = "https://$HOST"

    /**
     * Asks the account service about the session now and then, while this callback stays registered; a
     * callback registered in its place gets a watch of its own, and this one ends.
     */
    fun watch(handle: UserHandle) {
        val callback = synchronized(handle) { handle.sessionCallbacks["$REGISTER_EXPIRED"] } ?: return
        Thread({
            var told: Callback? = null
            while (Engine.user === handle.user &&
                synchronized(handle) { handle.sessionCallbacks["$REGISTER_EXPIRED"] } === callback) {
                val status = status(handle.user)
                if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    callback.send(ON_SESSION_EXPIRED)
                    break
                }
                // The service answers that it is unavailable: told once to the region callback, until it answers again
                // (asked again soon while that callback is not yet registered).
                val region = synchronized(handle) { handle.sessionCallbacks["$REGISTER_REGION"] }
                if (status != HttpURLConnection.HTTP_UNAVAILABLE) told = null else if (region != null && region !== told) {
                    region.send(ON_REGION_UNAVAILABLE, HOST)
                    told = region
                }
                Thread.sleep(if (status == HttpURLConnection.HTTP_UNAVAILABLE && told == null) 1000 else PERIOD_MS)
            }
        }, "axon-session").apply { isDaemon = true }.start()
    }

    /** Whether the service serves the user now (checkRegionAvailability): it answers, and not that it is unavailable. */
    fun available(user: User): Boolean = status(user) in 200..499

    /** The account service's answer to the user's session (200 signed in, 401 not, 503 unavailable), or -1 when it can't be asked. */
    private fun status(user: User): Int = try {
        val cookie = user.cookies.joinToString("; ") { it.substringBefore(';').trim() }
        val conn = URL("$SERVICE/api/page/user/user_info").openConnection() as HttpURLConnection
        conn.setRequestProperty("Cookie", cookie)
        conn.connectTimeout = 5000
        conn.readTimeout = 5000
        conn.responseCode.also { conn.disconnect() }
    } catch (e: Exception) {
        -1
    }
}
