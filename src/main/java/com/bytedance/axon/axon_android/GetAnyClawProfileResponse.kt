/*
 * Gathers every section of a profile and converts the whole tree into the proto response, with
 * each nested value converted by its own into().
 */
package com.bytedance.axon.axon_android

data class GetAnyClawProfileResponse(
    var files: List<AnyClawProfileFile>,
    var config: AnyClawProfileConfig?,
    var assistant: AnyClawProfileAssistant,
    var stats: AnyClawProfileStats,
    var activityHeatmap: AnyClawProfileActivityHeatmap,
    var goals: List<AnyClawProfileGoal>,
    var channels: List<AnyClawProfileChannel>,
) {
    /**
     * Only config may be null, and it stays null instead of being converted; each list is
     * converted element by element, so an empty list stays empty.
     */
    fun into(): axon.proto.GetAnyClawProfileResponse = axon.proto.GetAnyClawProfileResponse(
        this.files.map { it.into() },
        this.config?.into(),
        this.assistant.into(),
        this.stats.into(),
        this.activityHeatmap.into(),
        this.goals.map { it.into() },
        this.channels.map { it.into() },
    )
}
