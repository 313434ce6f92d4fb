package highlight

import java.util.regex.Pattern
import text.Group
import text.NamedGroup
import text.PatternRule
import text.Segment

/**
 * The code highlighter's grammars: findGrammar looks one up by language name, and the companion
 * builds the parts of a grammar (a named group of tokens, each token a list of pattern rules).
 */
abstract class GrammarBuilder {
    abstract fun findGrammar(name: String): Group?

    companion object {
        @JvmStatic
        fun grammar(name: String, vararg tokens: Segment): Group = NamedGroup(name, ArrayList(tokens.asList()))

        @JvmStatic
        fun token(name: String, vararg patterns: PatternRule): Segment = Segment(name, ArrayList(patterns.asList()))

        @JvmStatic
        fun pattern(pattern: Pattern): PatternRule = PatternRule(pattern, false, false, null, null)
    }
}
