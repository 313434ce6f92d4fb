package io.mirozo.app.home.longconversation.events

/**
 * Tool and interrupt names carry the "mirozo." prefix; the two speech start and stop names below
 * have none.
 */
object RealtimeEvents {
    // Tool related events
    const val TOOL_START_SEARCH_WEB = "mirozo.tool.start.search_web"
    const val TOOL_END_SEARCH_WEB = "mirozo.tool.end.search_web"
    const val TOOL_START_GET_WEB_PAGE_CONTENTS = "mirozo.tool.start.get_web_page_contents"
    const val TOOL_END_GET_WEB_PAGE_CONTENTS = "mirozo.tool.end.get_web_page_contents"

    // Interrupt & VAD
    const val INTERRUPTED = "mirozo.interrupted"
    const val INPUT_AUDIO_BUFFER_SPEECH_STARTED = "input_audio_buffer.speech_started"
    const val INPUT_AUDIO_BUFFER_SPEECH_STOPPED = "input_audio_buffer.speech_stopped"
}
