/*
 * Holds an activity's text fields and optional recommendation parts and converts them to the
 * axon.proto.ActivityDetail message.
 */
package com.bytedance.axon.axon_android

data class ActivityDetail(
        var activityType: String,
        var title: String,
        var desc: String,
        var image: String,
	    var url: RecommendUrl?,
	    var template: RecommendTemplate?,
        var query: RecommendQuery?,
        var style: RecommendStyle?,
) {
    /**
     * Null parts stay null; the others convert through their own into().
     */
    fun into() = axon.proto.ActivityDetail(
            activityType,
            title,
            desc,
            image,
            url?.into(),
            template?.into(),
            query?.into(),
            style?.into(),
    )
}
