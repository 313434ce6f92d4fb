/*
 * Holds one schedule as converted from SDK schedule items and create or update responses.
 */
package io.mirozo.app.assistant.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * lastRunAt is null for schedules built from create or update responses.
 */
@Parcelize
data class Schedule(
    val id: String,
    val name: String,
    val cronExpr: String,
    val timezone: String,
    val prompt: String,
    val status: String,
    val runOnce: Boolean = false,
    val lastRunAt: String?,
    val createdAt: String,
    val updatedAt: String,
) : Parcelable
