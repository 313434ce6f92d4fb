// Stand-in for the push SDK's logger interface (the app implements it in push.log.BdPushLogger).
package com.bytedance.push.log;

public interface ILogger {
    boolean debug();

    void v(String tag, String msg);

    void d(String msg);

    void d(String tag, String msg);

    void i(String msg);

    void i(String tag, String msg);

    void i(String tag, String msg, Throwable throwable);

    void w(String tag, String msg);

    void e(String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);
}
