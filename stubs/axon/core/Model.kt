package axon.core

// Part of the stand-in for libaxon (see AxonCore.kt). The real core asks a language model; the
// stand-in answers with text derived from the input, so each answer follows from what was asked.
internal object Model {
    private val word = Regex("[\\p{L}\\p{N}']+")

    /** A page's title: the first line of the request, cut at 40 characters. */
    fun title(prompt: String): String {
        val line = prompt.trim().lineSequence().firstOrNull { it.isNotBlank() }?.trim() ?: return "New task"
        return if (line.length > 40) line.take(39).trimEnd() + "…" else line
    }

    /** The reply: the request restated, its size, and its longest words as the key terms. */
    fun reply(prompt: String): String {
        val words = word.findAll(prompt).map { it.value }.toList()
        if (words.isEmpty()) return "I received your message, but it has no words I can work with."
        val terms = words.distinctBy { it.lowercase() }.sortedByDescending { it.length }.take(3)
        return "You asked: \"${prompt.trim()}\". Your request has ${words.size} " +
            (if (words.size == 1) "word" else "words") + "; its key terms are " + terms.joinToString(", ") + "."
    }
}
