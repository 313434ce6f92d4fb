package markdownservice

/** The markdown service, under the name the chat view uses. */
typealias MarkdownService = app.markdown.MarkdownFactory
