package io.noties.markwon.ext.onetex

/** The LaTeX parse log is written only while config is set (by the host, to turn it on). */
object LatexLogger {
    @Volatile
    @JvmField
    var config: Any? = null
}
