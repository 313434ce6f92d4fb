package cache

import java.util.IdentityHashMap
import text.Group
import text.PatternRule
import text.Segment

/**
 * The copies made during one clone of a grammar, by original: a group, token or pattern that is
 * reached again (grammars refer to themselves) gets the copy already made.
 */
class CloneCache {
    val groups = IdentityHashMap<Group, Group>()
    val segments = IdentityHashMap<Segment, Segment>()
    val rules = IdentityHashMap<PatternRule, PatternRule>()
}
