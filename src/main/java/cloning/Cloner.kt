/*
 * Deep-copies grammar trees of groups, segments and pattern rules through a CloneCache shared for
 * one clone. Each method first looks up its node by identity. A node reached again through a
 * self-reference therefore gets the copy already made instead of recursing without end.
 */
package cloning

import cache.CloneCache
import text.Group
import text.NamedGroup
import text.PatternRule
import text.Segment

/**
 * Deep copies of grammars: each group, token and pattern is copied once per cache, so the copy
 * keeps the original's shape, cycles included.
 */
object Cloner {
    @JvmStatic
    fun cloneGroup(cache: CloneCache, group: Group): Group {
        cache.groups[group]?.let { return it }
        val items = ArrayList<Segment>(group.items.size)
        val copy = NamedGroup(group.name(), items)
        // The copy is registered before its items are cloned, so a segment leading back to this
        // group gets a cache hit and the loop stops.
        cache.groups[group] = copy
        for (item in group.items) {
            // Every item must be a Segment; any other type fails this cast.
            items.add(cloneSegment(cache, item as Segment))
        }
        return copy
    }

    @JvmStatic
    fun cloneSegment(cache: CloneCache, segment: Segment): Segment {
        cache.segments[segment]?.let { return it }
        val parts = ArrayList<PatternRule>(segment.parts.size)
        val copy = Segment(segment.tag, parts)
        // The copy is registered before its parts are cloned, for the same cycle reason as in
        // cloneGroup.
        cache.segments[segment] = copy
        for (part in segment.parts) {
            parts.add(cloneRule(cache, part))
        }
        return copy
    }

    private fun cloneRule(cache: CloneCache, rule: PatternRule): PatternRule {
        cache.rules[rule]?.let { return it }
        // The group is cloned first because PatternRule takes it in its constructor. A null group
        // stays null, and the other rule values are passed along as they are.
        val group = rule.group?.let { cloneGroup(cache, it) }
        val copy = PatternRule(rule.pattern, rule.anchored, rule.multiline, rule.replacement, group)
        cache.rules[rule] = copy
        return copy
    }
}
