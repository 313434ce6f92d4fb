/*
 * Plain mutable holder whose public fields callers set directly and then pass to the
 * ApmStartConfig constructor, which reads every field; it has no methods, validation or defaults,
 * so unset references stay null.
 */
package apm.config;

import com.bytedance.apm.impl.DefaultTTNetImpl;

import apmconfig.ApmEncryptor;

import app.callback.StartCallback;

import params.UidProvider;

import app.pull.PullServiceImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

public final class ApmStartConfigBuilder {
    public List monUrlList;
    public List logReportUrls;
    public List exceptionReportUrls;
    public ArrayList additionalUrls;

    public HashSet<Object> widgetList;

    public long blockThresholdMs;

    public JSONObject header;
    public UidProvider dynamicCommonParams;
    public DefaultTTNetImpl httpService;
    public PullServiceImpl ntpTimeService;

    public StartCallback apmListener;

    public ApmEncryptor apmEncryptor;

}
