/*
 * Names three time units for an interval, with no values attached.
 */
package io.mirozo.app.assistant.data

enum class IntervalUnit {
    Minutes,
    Hours,
    Days
}
