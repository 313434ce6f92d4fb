package axon.core

import axon.proto.AsrSegment
import axon.proto.AsrSessionType
import axon.proto.AsrTimeline
import axon.proto.VoiceChatPageInfo
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.sqrt

// Part of the stand-in for libaxon (see AxonCore.kt): voice input. The real core sends the audio to
// a speech service; this one can't understand speech, so the "transcript" it answers is derived from
// the audio itself: how long it is and how loud, measured from the 16-bit PCM the app records.

internal object Voice {
    private const val TRANSCRIPTION_ON_SUCCESS = -8129000771174880557L
    private const val LONG_ON_SUCCESS = 4834307522930059987L
    private const val LONG_FINAL_ON_SUCCESS = -3331204668910091264L
    private const val VOICE_CHAT_ON_SUCCESS = -995516192570022561L
    private const val ASR_STATE_CHANGED = 4771447155836518028L
    private const val ASR_TIMELINE = 2877215347361859777L
    private const val ASR_CLOSED = 1158301318464661597L
    private const val HYBRID_SHORT_TEXT = 2955824557216148179L
    private const val HYBRID_TIMELINE = 7703801579157997761L
    private const val STATE_CONNECTED = 1
    private const val SAMPLE_RATE = 16000
    /** The root mean square of 16-bit samples below which audio is taken as silence. */
    private const val SILENCE = 200
    /** The one voice this core hears in a meeting. */
    private const val SPEAKER = "Speaker 1"

    /** One recording in progress: its audio so far and who hears about it. */
    private class Session(val callback: Callback?, val type: Int = 0) {
        val audio = ByteArrayOutputStream()
    }

    private val sessions = HashMap<String, Session>()

    private fun user() = Engine.user ?: throw RuntimeException("not logged in")

    /** What is measured of 16-bit mono PCM: how many samples, their sum of squares, how many are loud. */
    private class Level {
        var samples = 0L
        var sum = 0.0
        var loud = 0L
        val rms get() = if (samples == 0L) 0.0 else sqrt(sum / samples)

        fun add(pcm: ByteArray): Level {
            for (i in 0 until pcm.size / 2) {
                val v = ((pcm[2 * i + 1].toInt() shl 8) or (pcm[2 * i].toInt() and 0xff)).toShort().toDouble()
                sum += v * v
                if (kotlin.math.abs(v) > 1000) loud++
            }
            samples += pcm.size / 2
            return this
        }
    }

    /** A meeting's recording is told in segments by speaker (segments). */
    fun isMeeting(type: AsrSessionType?) =
        type == AsrSessionType.VAR_ASR_SESSION_TYPE_MEETING || type == AsrSessionType.VAR_ASR_SESSION_TYPE_FLASH_NOTE_MEETING

    /** What can be said of 16-bit mono PCM at 16 kHz without a speech service. */
    fun describe(pcm: ByteArray): String = describe(Level().add(pcm))

    private fun describe(l: Level): String {
        if (l.samples == 0L) return "An empty recording."
        val seconds = l.samples.toDouble() / SAMPLE_RATE
        val level = when {
            l.rms < SILENCE -> "near silence"
            l.rms < 2000 -> "quiet sound"
            else -> "clear sound"
        }
        return "Voice recording of %.1f seconds: %s, with sound in %d%% of it.".format(seconds, level, l.loud * 100 / l.samples)
    }

    /**
     * A meeting's segments: the recording's stretches of sound and of quiet, a second at a time, each described, with
     * its start and end in the recording. Voices can't be told apart here, so all is said by one speaker.
     */
    fun segments(pcm: ByteArray, source: String): List<AsrSegment> {
        val second = SAMPLE_RATE * 2
        val seconds = (pcm.indices step second).map { it until minOf(pcm.size, it + second) }
        val loud = seconds.map { r -> Level().add(pcm.copyOfRange(r.first, r.last + 1)).rms >= SILENCE }
        val stretches = ArrayList<IntRange>() // byte ranges
        seconds.forEachIndexed { i, r -> if (i > 0 && loud[i] == loud[i - 1]) stretches[stretches.lastIndex] = stretches.last().first..r.last else stretches.add(r) }
        return stretches.mapIndexed { i, r ->
            make<AsrSegment>(
                "speaker" to SPEAKER, "text" to describe(pcm.copyOfRange(r.first, r.last + 1)), "source_id" to source, "index" to i,
                "start_time_ms" to r.first * 1000L / second, "end_time_ms" to (r.last + 1) * 1000L / second,
                "is_final" to true, "timestamp" to System.currentTimeMillis(),
            )
        }
    }

    private fun timeline(handle: String, pcm: ByteArray, type: Int): AsrTimeline {
        val text = describe(pcm)
        val sessionType = AsrSessionType.fromValue(type) ?: AsrSessionType.values().first()
        val meeting = isMeeting(sessionType)
        return make(
            "handle_id" to handle, "text" to text, "session_type" to sessionType,
            "segments" to if (meeting) segments(pcm, handle)
            else listOf(make<AsrSegment>("text" to text, "source_id" to handle, "is_final" to true, "timestamp" to System.currentTimeMillis())),
        )
    }

    private fun start(id: String, cb: Callback?, type: Int = 0): Boolean = synchronized(sessions) {
        sessions.put(id, Session(cb, type))?.callback?.release()
        true
    }

    private fun add(id: String, bytes: ByteArray?) {
        synchronized(sessions) { sessions[id] }?.audio?.write(bytes ?: ByteArray(0))
    }

    private fun end(id: String): Session? = synchronized(sessions) { sessions.remove(id) }

    /** A task from a spoken request: its transcript is the prompt. */
    private fun voicePage(text: String, callback: Callback?) {
        val u = user()
        val page = Page(u, u.newToken(), u.newId().toString(), Model.title(text), null)
        synchronized(u) { u.pages[page.token] = page }
        page.ask(text, null)
        callback?.answer(VOICE_CHAT_ON_SUCCESS, make<VoiceChatPageInfo>(
            "page_token" to page.token, "title" to page.title, "page_url" to page.url, "created_at" to page.createdAt / 1000,
        ))
    }

    /**
     * Voice mode: the app streams the microphone. As a realtime service's voice detection does, the
     * core takes each second with sound as speech and the first quiet second after it as the end of
     * the user's turn; it answers each turn in text (it has no voice to answer with) and keeps the
     * turns as the call's note, shown as its summary card. The note can then become a task.
     */
    private class Realtime(val delegate: Callback?, val user: User) : AutoCloseable {
        val id = "rt" + user.newId()
        val second = ByteArrayOutputStream()
        var speech = Level()
        val call = Level()
        val turns = ArrayList<String>()
        override fun close() { delegate?.release() }
    }

    private const val RT_CONNECTED = -4176805361426819683L
    private const val RT_DISCONNECTED = -3759044923952877959L
    private const val RT_MESSAGE = 3530204857361202666L
    private const val RT_TYPE = 5187104881176914643L
    private const val RT_NOTE = -6147793879310170442L
    private const val RT_CARDS = 9031005230015577761L
    private const val PAGE_CREATED = 1123055864969062231L
    private const val ROLE_USER = 0
    private const val ROLE_ASSISTANT = 1

    private fun realtimeMessage(role: Int, text: String) = make<axon.proto.ConversationMessage>(
        "id" to "rt" + System.nanoTime(), "role" to (axon.proto.Role.fromValue(role) ?: axon.proto.Role.values().first()),
        "content" to text, "timestamp_ms" to System.currentTimeMillis(),
    )

    /** The user's turn ends: what was heard, the answer, and the note with the turn in it. */
    private fun endTurn(rt: Realtime) {
        if (rt.speech.samples == 0L) return
        val heard = describe(rt.speech)
        rt.speech = Level()
        rt.turns.add(heard)
        val note = rt.turns.joinToString("\n")
        rt.delegate?.send(RT_TYPE, "input_audio_buffer.speech_stopped")
        rt.delegate?.send(RT_MESSAGE, realtimeMessage(ROLE_USER, heard))
        rt.delegate?.send(RT_MESSAGE, realtimeMessage(ROLE_ASSISTANT, Model.reply(heard)))
        rt.delegate?.send(RT_NOTE, rt.turns.size.toLong(), note)
        rt.delegate?.send(RT_CARDS, listOf(make<axon.proto.Note>(
            "card_type" to axon.proto.CardType.VAR_CARD_TYPE_SUMMARY, "note_id" to rt.id, "content" to note, "title" to Model.title(note),
            "url" to null, "icon_url" to null, "image_url" to null,
        )), 0L)
    }

    fun init(sync: HashMap<Long, (Call) -> ByteArray>) {
        for (id in listOf(-7452866183583832590L, 7620845801875842296L)) { // UserVm.createRealtimeManager(V2)(delegate)
            sync[id] = { c -> ret(AxonCore.pointer(Realtime(c.args.callback(1), user()))) }
        }
        for (id in listOf(762500657328270969L, -7472770619293192583L)) { // connect
            sync[id] = { c -> c.on<Realtime>().delegate?.send(RT_CONNECTED, 0L); NONE }
        }
        for (id in listOf(1032624167957911618L, -2602312740339099582L)) { // sendAudioBufferBytes(pcm16)
            sync[id] = { c ->
                val rt = c.on<Realtime>()
                val pcm = c.args.bytes(1)?.toByteArray() ?: ByteArray(0)
                synchronized(rt) {
                    rt.second.write(pcm)
                    rt.call.add(pcm)
                    if (rt.second.size() >= SAMPLE_RATE * 2) {
                        val second = rt.second.toByteArray()
                        rt.second.reset()
                        if (Level().add(second).rms < SILENCE) endTurn(rt) else {
                            if (rt.speech.samples == 0L) rt.delegate?.send(RT_TYPE, "input_audio_buffer.speech_started")
                            rt.speech.add(second)
                        }
                    }
                }
                NONE
            }
        }
        for (id in listOf(2073113329316769401L, -8916360675676279175L)) { // disconnect
            sync[id] = { c -> c.on<Realtime>().delegate?.send(RT_DISCONNECTED); NONE }
        }
        for (id in listOf(641517287400373213L, 7791612270064532445L)) { // getAudioConfig: 16 kHz mono 16-bit
            sync[id] = { ret(make<axon.proto.AudioRecordConfig>("sample_rate" to SAMPLE_RATE, "channels" to 1, "bits_per_sample" to 16)) }
        }
        for (id in listOf(9062318066984640240L, 2393384018473737968L)) { // createPageFromCurrentNote(callback)
            sync[id] = { c ->
                val rt = c.on<Realtime>()
                // With nothing said, the request is what the call's audio was.
                val text = synchronized(rt) { endTurn(rt); rt.turns.joinToString("\n").ifBlank { describe(rt.call) } }
                val u = rt.user
                val page = Page(u, u.newToken(), u.newId().toString(), Model.title(text), null)
                synchronized(u) { u.pages[page.token] = page }
                page.ask(text, null)
                c.args.callback(1)?.answer(PAGE_CREATED, page.id, page.token, page.url)
                ret(true)
            }
        }

        sync[-1207231627981370370L] = { ret(AxonCore.pointer(Handle("VoiceChatVm"))) } // UserVm.getVoiceChatVm
        sync[-1570762567848419622L] = { ret(AxonCore.pointer(Handle("VoiceLongChatVm"))) } // UserVm.getVoiceLongChatVm
        sync[-799854605248101832L] = { ret(AxonCore.pointer(Handle("AsrManager"))) } // UserVm.getAsrManager

        // VoiceChatVm: a spoken request, sent whole or streamed.
        sync[-4754192538514096579L] = { c -> ret(start(c.args.string(1) ?: "", c.args.callback(3))) } // startStreamingTranscription
        sync[-6894643257015011256L] = { c -> // addAudioChunkAndTranscribe: the text so far goes to the streaming callback
            val id = c.args.string(1) ?: ""
            add(id, c.args.bytes(2)?.toByteArray())
            synchronized(sessions) { sessions[id] }?.let { s -> s.callback?.send(TRANSCRIPTION_ON_SUCCESS, describe(s.audio.toByteArray())) }
            NONE
        }
        sync[-4967723320824623277L] = { c -> // endStreamingTranscription(sessionId, finalCallback)
            val s = end(c.args.string(1) ?: "")
            s?.callback?.release()
            c.args.callback(2)?.answer(TRANSCRIPTION_ON_SUCCESS, describe(s?.audio?.toByteArray() ?: ByteArray(0)))
            ret(s != null)
        }
        sync[8749350860024098811L] = { c -> // sendVoiceAndCreatePage(voiceFilePath, callback)
            voicePage(describe(File(c.args.string(1) ?: "").readBytes().let { if (it.size > 44 && String(it, 0, 4) == "RIFF") it.copyOfRange(44, it.size) else it }), c.args.callback(2))
            NONE
        }
        sync[-9090245478397857797L] = { c -> voicePage(c.args.string(1) ?: "", c.args.callback(2)); NONE } // createPageFromText

        // VoiceLongChatVm: long recordings (notes); each chunk's text arrives as it is sent.
        for (id in listOf(6642373604036379293L, 6711854254803750954L)) {
            val cbTag = if (id == 6642373604036379293L) 3 else 4
            sync[id] = { c -> ret(start(c.args.string(1) ?: "", c.args.callback(cbTag))) } // startStreamingTranscription(WithInterval)
        }
        sync[4903559298674849864L] = { c -> // addAudioChunkAndTranscribe(sessionId, chunk)
            val id = c.args.string(1) ?: ""
            val chunk = c.args.bytes(2)?.toByteArray() ?: ByteArray(0)
            add(id, chunk)
            synchronized(sessions) { sessions[id] }?.callback?.send(LONG_ON_SUCCESS, describe(chunk))
            NONE
        }
        sync[-5965321211149516652L] = { c -> // endStreamingTranscription(sessionId, finalCallback)
            val id = c.args.string(1) ?: ""
            val s = end(id)
            s?.callback?.release()
            c.args.callback(2)?.answer(LONG_FINAL_ON_SUCCESS, describe(s?.audio?.toByteArray() ?: ByteArray(0)), id)
            ret(s != null)
        }
        sync[-6596850288577958688L] = { ret(null) } // getLlmResult: no model polishes the text here

        // AsrManager: sessions whose timeline is the description of the audio so far.
        sync[-3315391373630011157L] = { c -> // createSession(sessionType, entryScene, callback): the handle id
            val handle = "asr" + user().newId()
            val type = c.args.long(1)?.toInt() ?: 0
            start(handle, c.args.callback(3), type)
            c.args.callback(3)?.send(ASR_STATE_CHANGED, handle, STATE_CONNECTED)
            ret(handle)
        }
        sync[4179810708903688264L] = { c -> // sendAudio(handleId, audio)
            val handle = c.args.string(1) ?: ""
            add(handle, c.args.bytes(2)?.toByteArray())
            synchronized(sessions) { sessions[handle] }?.let { s -> s.callback?.send(ASR_TIMELINE, timeline(handle, s.audio.toByteArray(), s.type)) }
            NONE
        }
        sync[-3765312865533228141L] = { c -> // close(handleId, scenario, closeCallback)
            end(c.args.string(1) ?: "")?.callback?.release()
            c.args.callback(3)?.answer(ASR_CLOSED, true, null, false)
            NONE
        }
        sync[-3127313107882431789L] = { NONE } // setTranscriptionLanguage

        // Hybrid transcription (VoiceChatVm): the short channel's text and the long channel's timeline.
        sync[-6156317490451277779L] = { c -> // startHybridTranscription(sessionId, sessionType, entryScene, callback)
            val id = c.args.string(1) ?: ""
            start(id, c.args.callback(4), c.args.long(2)?.toInt() ?: 0)
            Backups.open(id, c.args.long(2)?.toInt() ?: 0)
            ret(id)
        }
        sync[5189524715233081416L] = { c -> // sendHybridAudio(sessionId, audio)
            val id = c.args.string(1) ?: ""
            add(id, c.args.bytes(2)?.toByteArray())
            Backups.append(id, c.args.bytes(2)?.toByteArray())
            synchronized(sessions) { sessions[id] }?.let { s ->
                val timeline = timeline(id, s.audio.toByteArray(), s.type)
                s.callback?.send(HYBRID_SHORT_TEXT, timeline.text)
                s.callback?.send(HYBRID_TIMELINE, timeline)
            }
            NONE
        }
        sync[-2705276857700381805L] = { c -> // endHybridTranscription(sessionId, scenario, closeCallback)
            end(c.args.string(1) ?: "")?.callback?.release()
            Backups.close(c.args.string(1) ?: "")
            c.args.callback(3)?.answer(ASR_CLOSED, true, null, false)
            NONE
        }
        sync[-3840335554011451278L] = { ret(null) } // getHybridChannelState
        sync[-1016660075594339104L] = { c -> ret(c.args.string(1)) } // getHybridLongHandleId
    }
}
