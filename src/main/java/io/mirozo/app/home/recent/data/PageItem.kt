/*
 * Holds one page entry, with title, summary, date, URL and optional tokens. A nested enum maps
 * stored Long status codes to generation states.
 */
package io.mirozo.app.home.recent.data

import java.util.Date

data class PageItem(
    val id: String,
    val title: String,
    val summary: String,
    val isAIEditing: Boolean = false,
    val date: Date,
    val pageUrl: String,
    val linkToken: String?,
    val nodeToken: String?,
    val subType: Int? = null,
    val hasActiveTask: Boolean = false, // 文档是否有未结束的任务
) {
    /**
     * 文档生成状态枚举
     */
    enum class DocumentGenerationStatus(val value: Long) {
        Running(1),      // 进行中
        Completed(2),   // 已完成
        Failed(3);       // 失败

        companion object {
            /**
             * Unknown or null codes return null, e.g. 2 gives Completed and 4 gives null.
             */
            fun fromValue(value: Long?): DocumentGenerationStatus? {
                return when (value) {
                    Running.value -> Running
                    Completed.value -> Completed
                    Failed.value -> Failed
                    else -> null
                }
            }
        }
    }
}
