/*
 * Counts the events and bytes collected toward a batch and decides when to report at once, and it
 * can hold back or filter reports during cold start. Callers feed collect(), check shouldReport()
 * against the PackOptConfig thresholds, and call reset() after sending. Cold start ends on
 * markColdStartCompleted(), which may ask the IBatchReporter for a report. It also ends lazily
 * once isInColdStart() runs more than 10 seconds after construction, and that path triggers no
 * report.
 */
package com.bytedance.applog.batch;

import com.bytedance.applog.EventType;
import com.bytedance.applog.filter.PreFilterHelper;
import com.bytedance.applog.store.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * 埋点的批量发送逻辑
 */
public class BatchReportManager implements IBatchReportSettings {

    private final IBatchReporter batchReporter;

    public BatchReportManager(IBatchReporter batchReporter) {
        this.batchReporter = batchReporter;
    }

    /**
     * 当前的总事件数量
     */
    private long totalCount = 0;

    /**
     * 当前的总事件大小
     */
    private long totalSize = 0;

    /**
     * 是否要在冷启动首页加载完成前，避免上报行为
     */
    private boolean shouldAvoidReportOnColdStart = false;

    /**
     * 是否只允许特定事件在冷启动首页加载完成前
     */
    private boolean allowOnlySpecifiedEventsDuringColdStart = false;

    /**
     * 允许上报的事件在{@link #allowOnlySpecifiedEventsDuringColdStart}为true时有用
     */
    private final List<EventType> allowedEventTypesDuringColdStart = new ArrayList<>(2);

    /**
     * 是否要在冷启动结束的时候主动为集合里面注册的事件类型触发事件上传
     */

    private boolean isColdStartFinishedReportEnabled = false;

    /**
     * 冷启动流程上报过滤，需要根据上层的接口来调用
     * {@link #markColdStartCompleted()} 进行设置
     */
    private boolean isInColdStart = true;

    /**
     * The 10-second cold-start window in isInColdStart is measured from this construction time.
     */
    private final long coldStartTime = System.currentTimeMillis();

    /**
     * 指定需要走动态规则校验的事件类型
     */
    private final PreFilterHelper preFilterHelper = new PreFilterHelper();

    public boolean shouldReport() {
        // Either threshold is enough: if the count limit were 100, then 100 tiny events would
        // trigger a report whatever their size.
        return totalCount >= PackOptConfig.immediateReportTotalCount
                || totalSize >= PackOptConfig.immediateReportTotalSize;
    }

    public void reset() {
        totalCount = 0;
        totalSize = 0;
    }

    public void collect(ArrayList<BaseData> data) {
        if (data == null) return;
        // Size is summed from each item's size(), and the count grows by the list length, so an
        // empty list changes neither total.
        for (BaseData item : data) {
            // 打包优化
            totalSize += item.size();
        }
        totalCount += data.size();
    }

    public boolean shouldBlockReporting() {
        // Calling isInColdStart() here may clear the cold-start flag as a side effect once the
        // window has passed.
        return shouldAvoidReportOnColdStart && isInColdStart();
    }

    public boolean isAllowOnlySpecifiedEventsAndInColdStart() {
        return allowOnlySpecifiedEventsDuringColdStart && isInColdStart();
    }

    public List<EventType> getAllowedEventTypesDuringColdStart() {
        // The live list is returned, not a copy, so callers see later additions.
        return allowedEventTypesDuringColdStart;
    }

    /**
     * 进行总耗时时间预估，超过 10s 标记为非冷启动状态
     *
     * @return true 为冷启动，false 为非冷启动
     */
    public boolean isInColdStart() {
        if (isInColdStart) {
            // For example, a query made 10,001 ms after construction clears the flag for good.
            if (System.currentTimeMillis() - coldStartTime > 10 * 1000) {
                isInColdStart = false;
            }
        }
        return isInColdStart;
    }

    @Override
    public void markColdStartCompleted() {
        // 不在冷启动过程中，不需要做其他的事情
        if (!isInColdStart) {
            return;
        }
        isInColdStart = false;
        // 冷启动完成触发上传，或者优化事件埋点的时候，触发一次重试。
        if (isColdStartFinishedReportEnabled ||
                shouldAvoidReportOnColdStart ||
                allowOnlySpecifiedEventsDuringColdStart) {
            batchReporter.triggerReport(14);
        }
    }

    @Override
    public void addAllowedEventTypeDuringColdStart(EventType eventType) {
        // Duplicates are ignored, so each type is kept once however often it is registered.
        if (!allowedEventTypesDuringColdStart.contains(eventType)) {
            allowedEventTypesDuringColdStart.add(eventType);
        }
    }

    @Override
    public void setShouldAvoidReportOnColdStart(boolean shouldAvoidReportOnColdStart) {
        this.shouldAvoidReportOnColdStart = shouldAvoidReportOnColdStart;
    }

    @Override
    public void setAllowOnlySpecifiedEventsDuringColdStart(boolean allowOnlySpecifiedEventsDuringColdStart) {
        this.allowOnlySpecifiedEventsDuringColdStart = allowOnlySpecifiedEventsDuringColdStart;
    }

    @Override
    public void setColdStartFinishedReportEnabled(boolean coldStartFinishedReportEnabled) {
        isColdStartFinishedReportEnabled = coldStartFinishedReportEnabled;
    }

    @Override
    public PreFilterHelper getPreFilterHelper() {
        return preFilterHelper;
    }
}
