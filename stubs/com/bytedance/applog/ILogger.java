// Stand-in for AppLog's logger hook (InitConfig.logger).
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}
