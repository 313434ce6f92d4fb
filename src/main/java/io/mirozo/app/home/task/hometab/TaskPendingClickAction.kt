/*
 * Selects one of three actions by kind. Kind 0 logs a daily-reward click, runs the callback and
 * writes a log line. Kind 1 runs a regex search. Any other kind builds an array of descriptors,
 * and the secondary constructor always selects that kind.
 */
package io.mirozo.app.home.task.hometab

import com.bytedance.crash.monitor.m
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor.ChatPageClickType
import logging.Logger2
import java.io.Serializable
import app.kind.g_2
import wg.k_2

class TaskPendingClickAction(
    val text: Serializable,
    val callback: Any?,
    val today: Int,
    val kind: Int
) : () -> Any? {
    constructor(today: Int, text: String, callback: k_2) : this(text, callback, today, 2)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val taskToken = text as String
            val onDailyRewardClick = callback as () -> Unit
            AppLogEventSink.onEvent(
                "axon_mobile_chat_page_click",
                mapOf(
                    "click" to ChatPageClickType.DAILY_REWARD.value,
                    "task_token" to taskToken
                )
            )
            onDailyRewardClick.invoke()
            Logger2.log(
                "TasksTabContent",
                "Daily reward gift hint clicked, navigating to credits H5 (today=${today})",
                null
            )
        }
        // Here text is the Regex, callback is the input and today is the start index. With today =
        // 3 the search starts at the fourth character, and the result is null if nothing matches
        // from there.
        1 -> (text as Regex).find(callback as CharSequence, today)
        else -> (callback as k_2).elementDescriptors(text as String, today)
    }

    // One descriptor per element, named "<prefix>.<element name>"
    fun k_2.elementDescriptors(prefix: String, count: Int): Array<g_2?> {
        // The array has count slots, so a count of 0 returns an empty array. With prefix "a" and a
        // count of 2, slots 0 and 1 get names built from "a." plus e[0] and e[1].
        val descriptors = arrayOfNulls<g_2>(count)
        for (i in 0 until count) {
            descriptors[i] = m.j(
                "$prefix.${this.e[i]}", ug.k_2.j, arrayOf()
            )
        }
        return descriptors
    }
}
