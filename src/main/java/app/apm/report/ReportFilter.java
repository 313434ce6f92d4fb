package app.apm.report;

/**
 * 事件上报过滤器
 */
public interface ReportFilter {
    /**
     * true 表示允许上传
     */
    boolean shouldReport();
}
