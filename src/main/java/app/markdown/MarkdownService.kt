package app.markdown

/** The markdown service, under the name its Compose callers use. */
typealias MarkdownService = MarkdownFactory
