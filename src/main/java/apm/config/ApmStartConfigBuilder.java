package apm.config;

import com.bytedance.apm.impl.DefaultTTNetImpl;

import io.mirozo.app.monitor.MonitorInstance$start$2$startBuilder$1;
import io.mirozo.app.monitor.MonitorInstance$start$2$startBuilder$2;

import app.pull.PullServiceImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

/**
 * Mutable input for ApmStartConfig. Its lists, set and JSONObject are handed over by reference, so
 * changing them after building also changes the built config.
 */
public final class ApmStartConfigBuilder {
    public List slardarConfigUrls;
    public List defaultLogReportUrls;
    public List exceptionLogReportUrls;
    public ArrayList traceReportUrls;

    public HashSet widgets;

    public long blockThresholdMs;

    public JSONObject header;
    public MonitorInstance$start$2$startBuilder$1 dynamicParams;
    public DefaultTTNetImpl httpService;
    /**
     * Not kept on ApmStartConfig. Building a config writes it to a static field instead.
     */
    public PullServiceImpl ntpTimeService;

    public MonitorInstance$start$2$startBuilder$2 apmStartListener;

    public AssistantTabBarKt encryptor;

}
