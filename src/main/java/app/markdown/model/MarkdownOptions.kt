package app.markdown.model

/** Render options a caller may pass; callers pass null for the defaults. */
class MarkdownOptions(
    /** Whether links become clickable. */
    val linksClickable: Boolean = true,
)
