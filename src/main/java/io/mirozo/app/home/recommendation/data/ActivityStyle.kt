/*
 * Holds light-mode and dark-mode colors for an activity card; null means unset.
 */
package io.mirozo.app.home.recommendation.data

data class ActivityStyle(
    val bgColorLm: String?,
    val bgColorDm: String?,
    val textColorLm: String?,
    val textColorDm: String?,
    val arrowColorLm: String?,
    val arrowColorDm: String?,
)
