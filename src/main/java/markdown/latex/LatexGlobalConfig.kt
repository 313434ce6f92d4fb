/*
 * Holds the LaTeX rendering options for markdown as an immutable data class. Every field has a
 * default, so the no-argument form enables block LaTeX and leaves every other switch off, with no
 * fallback, command list or custom pattern.
 */
package markdown.latex

import kotlin.jvm.functions.Function2

data class LatexGlobalConfig(
    val markdownLatexPatternStrategy: Int = 0,
    val enableMarkdownLatexOpt: Boolean = false,
    val customizedSingleDollarLatexPattern: String? = null,
    val disableLatexSplit: Boolean = false,
    val enableLatexSplitOptimize: Boolean = false,
    val enableLatexFallback: Boolean = false,
    val unSupportLatexCommandList: List<String>? = null,
    val latexFallbackAbility: Function2<Any?, Any?, Unit>? = null, // latex兜底能力
    val enableBlockLatex: Boolean = true,
    val isDisableLatex: Boolean = false,
    val enableLatexNewCommand: Boolean = false,
    val enableUseLatexBitmapCache: Boolean = false, // 缓存优化的开关
    val latexBitmapCacheSize: Int = 0,  // latex生产bitmap缓存的阈值
)
