/*
 * Loads per-scene audio recording settings from a bundled JSON asset, parses them with Gson into a
 * map keyed by scene name, and caches that map in an atomic reference. Each public getter first
 * runs the lazy load and then reads the "im" scene. A missing scene falls back to a
 * default-constructed parameter object.
 */
package io.mirozo.app.audio.recorder

import android.media.MediaRecorder
import android.util.Log
import app.lifecycle.AppContext
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

object AudioRecordSettings {
    const val TAG = "AudioRecordSettings"
    private const val SCENE_IM = "im"

    /**
     * Feature codes accepted by getIMAudioRecordParams; any other value is treated like
     * AUDIO_WITH_TEXT.
     */
    private const val AUDIO_WITH_TEXT = 0
    private const val AUDIO_RECORD = 1
    private const val AUDIO_TO_TEXT = 2

    /**
     * Per-feature recording limits; the default duration is 1 * 60 * 60 * 1000 = 3,600,000.
     */
    data class AudioRecordParams(
        @SerializedName("audio_record_data_request_interval")
        val audioRecordDataRequestInterval: Int = 100,

        @SerializedName("audio_max_duration")
        val audio2TextMaxDuration: Int = 1 * 60 * 60 * 1000
    )

    /**
     * Because every parameter has a default, Kotlin generates a no-arg constructor, which Gson
     * uses, so keys missing from the JSON keep these defaults.
     */
    data class AudioSceneParams(
        @SerializedName("last_frame_timeout_interval")
        val lastFrameTimeoutInterval: Int = 60,

        @SerializedName("audio_record_source")
        val audioRecordSource: Int = MediaRecorder.AudioSource.MIC,

        @SerializedName("record_buffer_size")
        val recordBufferSize: Int = -1,

        @SerializedName("ogg_page_size")
        val oggPageSize: Long = 40,

        // 发语音转文字或发语音转文字并发送消息
        @SerializedName("audio_with_text")
        val audioWithText: AudioRecordParams = AudioRecordParams(),

        // 发语音
        @SerializedName("audio_record")
        val audioRecord: AudioRecordParams = AudioRecordParams(),

        // 语音转文字
        @SerializedName("audio_to_text")
        val audioToText: AudioRecordParams = AudioRecordParams(),

        @SerializedName("audio_input")
        val newAudioInputParams: NewAudioInputParams = NewAudioInputParams(),
    )

    /**
     * Settings for the new voice input; the default duration is 5 * 60 * 1000 = 300,000, smaller
     * than the per-feature default in AudioRecordParams.
     */
    data class NewAudioInputParams(
        @SerializedName("fg_im_messenger_new_voice_input")
        val newVoiceFg: String = "",

        @SerializedName("fg_im_messenger_text_by_default")
        val textByDefaultFg: String = "",

        @SerializedName("audio_max_duration")
        val audio2TextMaxDuration: Int = 5 * 60 * 1000,

        @SerializedName("token_upper_limit")
        val tokenMaxCount: Int = 10,

        @SerializedName("token_step_up")
        val tokenSetUpCount: Int = 1,

        @SerializedName("token_step_down")
        val tokenSetDownCount: Int = 1,

        @SerializedName("token_first_step_up")
        val tokenInitCount: Int = 5,

        @SerializedName("audio_additional_record_time")
        val audioAdditionalRecordTime: Int = 0,

        @SerializedName("audio_update_record_text")
        val audioUpdateRecordText: Int = 0,

        @SerializedName("audio_new_can_revert")
        val audioNewCanRevert: Int = 0,
    )

    /**
     * Raw JSON text from the last load attempt, or an empty string if the asset could not be read.
     */
    private val remoteSetting = AtomicReference("")
    /**
     * Scene name to parsed settings; an empty map means nothing has been loaded yet.
     */
    private val audioSceneParams = AtomicReference<Map<String, AudioSceneParams>>(emptyMap())

    // Loads the scene settings from the bundled asset once; an unreadable or invalid file yields an empty map
    private fun checkAndUpdateAudioSettings() {
        // Only a non-empty map stops the reload, so a failed read or parse leaves the map empty
        // and the next getter call reads the asset again.
        if (!audioSceneParams.get().isNullOrEmpty()) {
            return
        }
        val jsonString = try {
            AppContext.getAppContext().assets
                .open("im_audio_settings.json")
                .bufferedReader().use {
                    it.readText()
                }
        } catch (e: IOException) {
            Log.e(TAG, "Failed to read im_audio_settings.json from assets", e)
            ""
        }
        Log.i(TAG, "update audio settings: $jsonString")
        remoteSetting.set(jsonString)
        // runCatching turns malformed JSON into null, and Gson also yields null for blank input;
        // both cases store an empty map instead of null.
        audioSceneParams.set(runCatching {
            Gson().fromJson<Map<String, AudioSceneParams>>(
                jsonString,
                object : TypeToken<Map<String, AudioSceneParams>>() {}.type
            )
        }.getOrNull() ?: emptyMap())
    }

    fun getIMAudioRecordParams(currentFeature: Int): AudioRecordParams {
        checkAndUpdateAudioSettings()
        // Example: with no "im" entry this returns AudioRecordParams(), whose interval is 100,
        // whatever feature is asked for.
        val sceneParams = audioSceneParams.get()[SCENE_IM] ?: return AudioRecordParams()
        return when (currentFeature) {
            AUDIO_WITH_TEXT -> sceneParams.audioWithText
            AUDIO_RECORD -> sceneParams.audioRecord
            AUDIO_TO_TEXT -> sceneParams.audioToText
            else -> sceneParams.audioWithText
        }
    }

    fun getIMAudioSceneParams(): AudioSceneParams {
        checkAndUpdateAudioSettings()
        return audioSceneParams.get()[SCENE_IM] ?: AudioSceneParams()
    }

    fun getNewAudioInputParams(): NewAudioInputParams {
        checkAndUpdateAudioSettings()
        val sceneParams = audioSceneParams.get()[SCENE_IM] ?: return NewAudioInputParams()
        return sceneParams.newAudioInputParams
    }

    /**
     * Collects the two flag keys of the "im" scene into a set, so two equal keys give a single
     * element; if the scene is absent, the set is empty.
     */
    fun obtainAudioSettingFgKeys(): Set<String> {
        checkAndUpdateAudioSettings()
        return audioSceneParams.get()[SCENE_IM]?.newAudioInputParams?.run {
            setOf(newVoiceFg, textByDefaultFg)
        } ?: emptySet()
    }

    class Placeholder {

    }
}
