/*
 * Enumerates six schedule kinds as plain constants that carry no extra data.
 */
package io.mirozo.app.assistant.data

enum class ScheduleType {
    Once,
    Hourly,
    Daily,
    Weekly,
    Monthly,
    RunEvery
}
