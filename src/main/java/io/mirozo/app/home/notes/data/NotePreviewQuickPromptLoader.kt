package io.mirozo.app.home.notes.data

import android.content.Context
import logging.Logger2
import org.json.JSONArray
import org.json.JSONObject

/**
 * Loader for Note Preview Quick Prompt JSON model.
 * Handles caching and parsing the quick prompt configuration.
 */
object NotePreviewQuickPromptLoader {

    /**
     * Stays null until a load fully succeeds, so after a failed load the next call reads the asset
     * again.
     */
    private var cachedPrompts: List<NotePreviewQuickPrompt>? = null

    /**
     * Load quick prompts from the local JSON file in assets.
     */
    fun loadPrompts(context: Context): List<NotePreviewQuickPrompt> {
        // Return cached prompts if available
        cachedPrompts?.let { return it }

        // Any failure, including a single malformed or incomplete entry, discards the whole list
        // and returns empty rather than skipping that entry.
        return try {
            // Load from assets
            val inputStream = context.assets.open("note_preview_quick_prompts.json")
            // use closes the reader, and with it the asset stream, even when reading throws.
            val jsonString = inputStream.bufferedReader().use { it.readText() }
            val jsonArray = JSONArray(jsonString)

            val prompts = mutableListOf<NotePreviewQuickPrompt>()
            for (i in 0 until jsonArray.length()) {
                val obj: JSONObject = jsonArray.getJSONObject(i)

                // Resolve icon resource
                val iconName = if (obj.isNull("icon")) null else obj.getString("icon")
                val iconRes = iconName?.let { getIconResource(context, it) }

                // Resolve title resource
                val titleResName = if (obj.isNull("titleRes")) null else obj.getString("titleRes")
                val titleRes = titleResName?.let { getTitleResource(context, it) }

                // isNull is true for both a missing key and JSON null, so either leaves subtype
                // null instead of throwing.
                val subtype = if (obj.isNull("subtype")) null else obj.getInt("subtype")

                prompts.add(
                    NotePreviewQuickPrompt(
                        id = obj.getString("id"),
                        title = obj.getString("title"),
                        titleRes = titleRes,
                        iconRes = iconRes,
                        subtype = subtype,
                        isBanana = obj.getBoolean("isBanana"),
                        prompt = obj.getString("prompt")
                    )
                )
            }

            cachedPrompts = prompts
            prompts
        } catch (e: Exception) {
            Logger2.logError("NotePreviewQuickPrompt", "Failed to load quick prompts", e)
            emptyList()
        }
    }

    /**
     * Get drawable resource ID from icon name.
     */
    private fun getIconResource(context: Context, iconName: String): Int? {
        val resId = context.resources.getIdentifier(
            iconName,
            "drawable",
            context.packageName
        )
        // getIdentifier returns 0 when no resource has that name, so unknown names become null
        // instead of an invalid ID.
        return if (resId != 0) resId else null
    }

    /**
     * Get string resource ID from title resource name.
     */
    private fun getTitleResource(context: Context, resName: String): Int? {
        val resId = context.resources.getIdentifier(
            resName,
            "string",
            context.packageName
        )
        return if (resId != 0) resId else null
    }

    /**
     * Clear cached prompts.
     */
    fun clearCache() {
        cachedPrompts = null
    }
}
