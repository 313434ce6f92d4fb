/*
 * Runs a two-way PCM audio session. Recorded chunks leave through the bridge's sender, and
 * received chunks pass through the bridge into the player's queue. Starting playback switches the
 * AudioManager into communication mode, saves the previous mode and routes audio to the best
 * attached device, re-routing whenever devices change. Stopping playback clears that route and
 * restores the mode. The player and recorder read cfg when they are created, so the provider
 * config must be set before they start.
 */
package io.mirozo.app.home.longconversation.logic

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.bytedance.axon.axon_android.AudioRecordConfig

import dagger.hilt.android.qualifiers.ApplicationContext


import javax.inject.Inject

import logging.Logger2

private const val TAG = "RealTimeAudio"

class RealTimeAudioEngine @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val bridge = RealTimeBridge()

    private var player: PcmPlayer? = null

    private var recorder: PcmRecorder? = null

    // Audio configuration
    private var cfg = AudioConfig(16000, 24000)

    private val audioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    // Bluetooth SCO state for legacy routing (below API 31)
    private var scoStarted = false

    // Whether the communication audio mode is active
    private var commActive = false

    /**
     * Serves both the device callback and the playback-state posts, so route updates and listener
     * calls all run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Guards against registering the callback twice or unregistering it when it is absent.
     */
    private var deviceCallbackRegistered = false

    // Notified on the main thread when playback starts or stops
    @Volatile
    var onPlaybackStateChanged: ((Boolean) -> Unit)? = null

    /**
     * Devices changing while not in communication mode are ignored; the route is recomputed on the
     * next activation.
     */
    private val deviceCallback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
            if (commActive) updateCommunicationRoute()
        }

        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
            if (commActive) updateCommunicationRoute()
        }
    }

    /**
     * Returns false when getDevices throws as well, so a failed query looks the same as an absent
     * device.
     */
    private fun hasDevice(output: Boolean, type: Int): Boolean {
        val flag = if (output) AudioManager.GET_DEVICES_OUTPUTS else AudioManager.GET_DEVICES_INPUTS
        return try {
            audioManager.getDevices(flag).any { it.type == type }
        } catch (t: Throwable) {
            Logger2.error(TAG, "hasDevice exception", t)
            false
        }
    }

    private fun registerDeviceCallbackIfNeeded() {
        if (deviceCallbackRegistered) return
        try {
            audioManager.registerAudioDeviceCallback(deviceCallback, mainHandler)
            deviceCallbackRegistered = true
        } catch (t: Throwable) {
            Logger2.error(TAG, "registerDeviceCallbackIfNeeded exception", t)
        }
    }

    /**
     * Acts only on a real state change, so repeated calls are harmless. The old mode is saved
     * before switching so deactivation can restore it. commActive is set before
     * updateCommunicationRoute, which returns early otherwise. Activation still completes if
     * setting the mode throws.
     */
    private fun setCommunicationActive(active: Boolean) {
        if (active && !commActive) {
            originalAudioMode = audioManager.mode
            try {
                audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            } catch (t: Throwable) {
                Logger2.error(TAG, "set MODE_IN_COMMUNICATION exception", t)
            }
            registerDeviceCallbackIfNeeded()
            commActive = true
            updateCommunicationRoute()
        } else if (!active && commActive) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    audioManager.clearCommunicationDevice()
                } catch (t: Throwable) {
                    Logger2.error(TAG, "clearCommunicationDevice exception", t)
                }
            } else {
                stopScoIfNeeded()
                try {
                    audioManager.isSpeakerphoneOn = false
                } catch (t: Throwable) {
                    Logger2.error(TAG, "setSpeakerphoneOn exception", t)
                }
            }
            try {
                // Falls back to MODE_NORMAL when no mode was saved.
                audioManager.mode = originalAudioMode ?: AudioManager.MODE_NORMAL
            } catch (t: Throwable) {
                Logger2.error(TAG, "restore audio mode exception", t)
            }
            unregisterDeviceCallbackIfNeeded()
            commActive = false
        }
    }

    /**
     * Null until the first activation and kept afterwards; each new activation overwrites it with
     * the mode current at that moment.
     */
    private var originalAudioMode: Int? = null

    private fun setSpeakerphoneLegacy(on: Boolean) {
        try {
            audioManager.isSpeakerphoneOn = on
        } catch (t: Throwable) {
            Logger2.error(TAG, "setSpeakerphoneLegacy exception", t)
        }
    }

    /**
     * scoStarted becomes true only if both calls succeed, so a failure is retried on the next
     * route update.
     */
    private fun startScoIfNeeded() {
        if (scoStarted) return
        try {
            audioManager.startBluetoothSco()
            audioManager.isBluetoothScoOn = true
            scoStarted = true
        } catch (t: Throwable) {
            Logger2.error(TAG, "startScoIfNeeded exception", t)
        }
    }

    private fun stopScoIfNeeded() {
        if (!scoStarted) return
        try {
            audioManager.stopBluetoothSco()
            audioManager.isBluetoothScoOn = false
        } catch (t: Throwable) {
            Logger2.error(TAG, "stopScoIfNeeded exception", t)
        }
        // Reset even when stopping threw, so a failed stop is not retried.
        scoStarted = false
    }

    private fun unregisterDeviceCallbackIfNeeded() {
        if (!deviceCallbackRegistered) return
        try {
            audioManager.unregisterAudioDeviceCallback(deviceCallback)
        } catch (t: Throwable) {
            Logger2.error(TAG, "unregisterDeviceCallbackIfNeeded exception", t)
        }
        deviceCallbackRegistered = false
    }

    /**
     * The device order is Bluetooth SCO, USB headset, wired headset, wired headphones, then
     * built-in speaker. For example, with a wired headset and the speaker both available, the
     * headset wins. With none of these, the communication device is cleared.
     */
    private fun updateCommunicationRoute() {
        if (!commActive) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val candidates = audioManager.availableCommunicationDevices
            val chosen = candidates.pickDeviceOfType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
                ?: candidates.pickDeviceOfType(AudioDeviceInfo.TYPE_USB_HEADSET)
                ?: candidates.pickDeviceOfType(AudioDeviceInfo.TYPE_WIRED_HEADSET)
                ?: candidates.pickDeviceOfType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES)
                ?: candidates.pickDeviceOfType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
            if (chosen != null) {
                Logger2.debug(TAG, "Route -> device type=${chosen.type}", null)
                try {
                    audioManager.setCommunicationDevice(chosen)
                } catch (t: Throwable) {
                    Logger2.error(TAG, "setCommunicationDevice exception", t)
                }
            } else {
                try {
                    audioManager.clearCommunicationDevice()
                } catch (t: Throwable) {
                    Logger2.error(TAG, "clearCommunicationDevice exception", t)
                }
            }
        } else {
            Logger2.info(TAG, "Legacy routing", null)
            val hasBtSco = hasDevice(true, AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
            // Before API 26 (O) the USB check uses TYPE_USB_DEVICE instead of TYPE_USB_HEADSET.
            val hasUsb =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) hasDevice(true, AudioDeviceInfo.TYPE_USB_HEADSET) else hasDevice(true, AudioDeviceInfo.TYPE_USB_DEVICE)
            val hasWiredHeadset = hasDevice(true, AudioDeviceInfo.TYPE_WIRED_HEADSET)
            val hasWiredHeadphones = hasDevice(true, AudioDeviceInfo.TYPE_WIRED_HEADPHONES)
            // Uses the same priority as the API 31 path, but SCO is chosen only if off-call SCO is
            // also available, otherwise USB is considered next. Only the final fallback turns the
            // speakerphone on.
            when {
                hasBtSco && audioManager.isBluetoothScoAvailableOffCall -> {
                    startScoIfNeeded()
                    setSpeakerphoneLegacy(false)
                }
                hasUsb -> {
                    stopScoIfNeeded()
                    setSpeakerphoneLegacy(false)
                }
                hasWiredHeadset || hasWiredHeadphones -> {
                    stopScoIfNeeded()
                    setSpeakerphoneLegacy(false)
                }
                else -> {
                    stopScoIfNeeded()
                    setSpeakerphoneLegacy(true)
                }
            }
        }
    }

    /**
     * Takes the first match in the list's own order when several devices share a type.
     */
    private fun List<AudioDeviceInfo>.pickDeviceOfType(type: Int): AudioDeviceInfo? =
        firstOrNull { it.type == type }

    fun clearPlaybackQueue() {
        player?.clearQueue()

    }

    /**
     * False when no recorder exists.
     */
    fun isRecording(): Boolean = recorder?.isRecording() == true

    /**
     * Chunks are dropped silently while no player is registered.
     */
    fun receiveAudioChunk(bytes: ByteArray) {
        bridge.receiveAudioChunk(bytes)
    }

    /**
     * Only affects a player or recorder created after this call; running ones keep their earlier
     * config.
     */
    fun setAudioConfigFromProvider(config: AudioRecordConfig) {
        cfg = AudioConfig.fromRustConfig(config)
        Logger2.info(TAG, "Audio config from provider: recordRate=${cfg.recordSampleRate}, playRate=${cfg.playSampleRate}", null)
    }

    /**
     * The recorder reads bridge.sender for every chunk, so a new sender takes effect immediately
     * for an active recording.
     */
    fun setSender(sender: (ByteArray) -> Unit) {
        bridge.sender = sender
    }

    /**
     * Recording stops first, then playback, which also leaves communication mode.
     */
    fun shutdown() {
        stopRecording()
        stopPlayback()
    }

    /**
     * Communication mode is requested on every call, but a player is built only once. The
     * registered consumer looks up player at each chunk, so after stopPlayback nulls it, chunks
     * are dropped. Playback-state changes are posted to the main thread.
     */
    fun startPlayback() {
        setCommunicationActive(true)

        if (player == null) {
            val p = PcmPlayer(cfg) { playing ->
                mainHandler.post { onPlaybackStateChanged?.invoke(playing) }
            }
            p.start()
            player = p
            bridge.registerPlayer { bytes -> player?.enqueue(bytes) }
        }
    }

    /**
     * Queued playback is cleared before the recorder starts, so pending output is discarded when
     * the user begins speaking.
     */
    fun startRecording() {
        if (isRecording()) return
        clearPlaybackQueue()
        val r = PcmRecorder(cfg) { chunk ->
            bridge.sender(chunk)
        }
        r.start()
        recorder = r
    }

    /**
     * The consumer is unregistered before the player stops so no chunk is enqueued into a stopping
     * player. Then communication mode is left and the route cleared.
     */
    fun stopPlayback() {
        bridge.unregisterPlayer()
        player?.stop()
        player = null
        setCommunicationActive(false)
    }

    /**
     * Does not change communication mode or routing; only playback does.
     */
    fun stopRecording() {
        recorder?.stop()
        recorder = null
    }
}
