/*
 * Turns telephony call-state changes into a single boolean for callStateListener: ringing or
 * off-hook becomes true, idle becomes false, and other values are ignored. Two inner listener
 * classes feed the same dispatchCallState. One uses TelephonyCallback on Android 12 and above, and
 * the other uses the deprecated PhoneStateListener. unregisterListeners detaches whichever
 * listener fields are set and nulls all three fields. After it runs, callStateListener must be
 * assigned again before any events will be delivered.
 */
package io.mirozo.app.audio.interrupt

import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.util.Log

/**
 *
 * en>CompatPhoneCallStateListener
 * this class is used to listen to phone call state
 * it uses telephony callbacks in Android 12 and above versions
 * it uses phone state listener in below Android 12 versions
 *
 * </en>
 *
 * ts>CompatPhoneCallStateListener
 * 这个类用于监听电话呼叫状态
 * Android 12及以上版本使用电话回调
 * 低于Android 12的版本使用电话状态监听器
 *
 * </ts>
 */
class CompatPhoneCallStateListener(val application: Application) {

    var telephonyCallbackListener: SPhoneStateListener? = null
    var phoneStateListener: RPhoneStateListener? = null
    var callStateListener: IPhoneCallStateListener? = null

    private fun dispatchCallState(state: Int) {


        // For example, RINGING and OFFHOOK both report true, so a caller cannot tell an incoming
        // call from an answered one.
        when (state) {
            TelephonyManager.CALL_STATE_OFFHOOK,
            TelephonyManager.CALL_STATE_RINGING,
                -> {
                callStateListener?.onPhoneCallStateChange(true)
            }

            TelephonyManager.CALL_STATE_IDLE -> {
                callStateListener?.onPhoneCallStateChange(false)
            }

            else -> {  }
        }
    }

    // 使用 PhoneStateListener 注册监听
    fun registerLegacyListener(telephonyManager: TelephonyManager) {
        val listener = RPhoneStateListener()
        // A failure here is only logged. The listener is still stored, so unregisterListeners
        // later calls listen with LISTEN_NONE on it.
        try {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
        } catch (t: Throwable) {
            Log.i(TAG, "[registerRListener]$t")
        }
        phoneStateListener = listener
    }

    fun unregisterListeners() {
        val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as  TelephonyManager
        // On Android 12 and above, both kinds are removed, because registerLegacyListener may have
        // registered the legacy one there too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyCallbackListener?.let { listener ->
                telephonyManager.unregisterTelephonyCallback(listener)
            }
            phoneStateListener?.let { listener ->
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE)
            }
        } else {
            phoneStateListener?.let { listener ->
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE)
            }
        }
        // With the target cleared, a callback that arrives after unregistering reaches no one.
        callStateListener = null
        telephonyCallbackListener = null
        phoneStateListener = null
    }

    /**
     * Listener based on [android.telephony.TelephonyCallback], available in android 12 and above versions.
     */
    inner class SPhoneStateListener : TelephonyCallback(), TelephonyCallback.CallStateListener {
        /**
         * As an inner class, this forwards to the enclosing instance, so events reach the
         * callStateListener currently set on that instance.
         */
        override fun onCallStateChanged(state: Int) {

            dispatchCallState(state)
        }
    }

    /**
     * Listener based on the deprecated [android.telephony.PhoneStateListener] api.
     */
    @Suppress("DEPRECATION")
    inner class RPhoneStateListener : PhoneStateListener() {
        @Deprecated("Deprecated in Java")
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {

            // The phoneNumber argument is ignored; only the state is used.
            dispatchCallState(state)

        }
    }

    companion object {
        private const val TAG = "PhoneCallStateListener"
    }
}
