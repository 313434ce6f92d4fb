/*
 * Holds the link target of a url-type activity.
 */
package io.mirozo.app.home.recommendation.data

data class ActivityUrl(
    val url: String,
)
