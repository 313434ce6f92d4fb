/*
 * Pairs an activity's content with its item type and id.
 */
package io.mirozo.app.home.recommendation.data

data class ActivityItem(val type: String, val id: String, val activity: ActivityContent)
