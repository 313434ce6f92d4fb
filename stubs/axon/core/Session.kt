package axon.core

import java.net.HttpURLConnection
import java.net.URL

// Part of the stand-in for libaxon (see AxonCore.kt): the core's hold on the account session. The core
// works with the session cookies the app signed in with; once the account service answers that they no
// longer sign anyone in (signed out elsewhere, account deleted), it calls the session-expired callback.
internal object Session {
    const val REGISTER_EXPIRED = -3603436302125548061L
    private const val ON_SESSION_EXPIRED = -3021560831200612743L
    private const val PERIOD_MS = 15_000L
    /** The account service (its staging and test hosts keep the same sessions here). */
    private const val SERVICE = "https://www.service.example"

    /**
     * Asks the account service about the session now and then, while this callback stays registered; a
     * callback registered in its place gets a watch of its own, and this one ends.
     */
    fun watch(handle: UserHandle) {
        val callback = synchronized(handle) { handle.sessionCallbacks["$REGISTER_EXPIRED"] } ?: return
        Thread({
            while (Engine.user === handle.user &&
                synchronized(handle) { handle.sessionCallbacks["$REGISTER_EXPIRED"] } === callback) {
                if (signedIn(handle.user) == false) {
                    callback.send(ON_SESSION_EXPIRED)
                    break
                }
                Thread.sleep(PERIOD_MS)
            }
        }, "axon-session").apply { isDaemon = true }.start()
    }

    /** What the account service says of the user's session: true, false, or null when it can't be asked. */
    fun signedIn(user: User): Boolean? = try {
        val cookie = user.cookies.joinToString("; ") { it.substringBefore(';').trim() }
        val conn = URL("$SERVICE/api/page/user/user_info").openConnection() as HttpURLConnection
        conn.setRequestProperty("Cookie", cookie)
        conn.connectTimeout = 5000
        conn.readTimeout = 5000
        when (conn.responseCode) {
            200 -> true
            401 -> false
            else -> null
        }.also { conn.disconnect() }
    } catch (e: Exception) {
        null
    }
}
