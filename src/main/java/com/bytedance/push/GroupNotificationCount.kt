package com.bytedance.push

import java.util.concurrent.ConcurrentHashMap

/**
 * 通知分组计数器
 *
 * 用于追踪每个通知分组的通知数量，以及是否已展示过 GroupSummary
 *
 * 业务规则：
 * 1. 每次展示通知时，在事实表中 +1
 * 2. 当分组通知数量达到阈值且未展示过 GroupSummary 时，返回 true
 * 3. 每个分组只会展示一次 GroupSummary
 */
internal class GroupNotificationCount {
    // 分组通知数量表：group -> count
    private val notificationGroupCount = ConcurrentHashMap<String, Int>()

    // 标记是否已展示过 GroupSummary：group -> hasShow
    private val hasShowSummaryForGroup = ConcurrentHashMap<String, Boolean>()

    /**
     * 在事实表中记录一条通知
     *
     * @param group 通知分组名称
     */
    fun onNotificationShow(group: String) {
        // Locking the map makes the read-then-write increment atomic across callers; map
        // operations alone would let concurrent increments be lost.
        synchronized(
            notificationGroupCount,
        ) {
            val currentCount = notificationGroupCount[group] ?: 0
            notificationGroupCount[group] = currentCount + 1
        }
    }

    /**
     * 判断是否应该显示 GroupSummary
     *
     * 当且仅当：
     * 1. 分组通知数量等于阈值，且
     * 2. 该分组从未展示过 GroupSummary
     *
     * @param group 通知分组名称
     * @param groupFoldNum 分组折叠阈值
     * @return 是否应该显示 GroupSummary
     */
    fun shouldShowGroupSummary(group: String, groupFoldNum: Int): Boolean {
        val currentCount = notificationGroupCount[group] ?: 0

        // 检查条件：数量达到阈值且未展示过 Summary
        if (currentCount == groupFoldNum) {
            val hasShow = hasShowSummaryForGroup[group] ?: false
            if (!hasShow) {
                // 标记为已展示
                hasShowSummaryForGroup[group] = true
                return true
            }
        }

        return false
    }
}
