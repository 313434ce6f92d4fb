package app.pattern

/** A source of regular-expression patterns (UrlPatterns is one). */
interface PatternSource
