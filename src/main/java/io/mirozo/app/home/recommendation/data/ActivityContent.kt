/*
 * Holds the display content of one recommended activity; nullable fields mean the response left
 * them empty or absent.
 */
package io.mirozo.app.home.recommendation.data

import io.mirozo.app.home.task.templates.data.Template

data class ActivityContent(
    val activityType: String,
    val title: String,
    val description: String,
    val image: String?,
    val url: ActivityUrl?,
    val template: Template?,
    val query: QueryContent?,
    val style: ActivityStyle?,
)
