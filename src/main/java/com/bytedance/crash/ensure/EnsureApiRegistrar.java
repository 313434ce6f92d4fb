/*
 * Installs, once per process, a single IEnsure implementation and publishes it both in the service
 * registry map and in a static holder field. Its condition-checking methods return false without
 * reporting anything. Its "not reach here" and log-exception methods fetch the crash collector on
 * each call and hand it either a report built from the current thread's stack or the caught
 * Throwable. The log-exception methods only forward to the Throwable variants.
 */
package com.bytedance.crash.ensure;

import com.bytedance.crash.monitor.MonitorUtils;
import com.bytedance.crash.util.CrashLog;
import com.bytedance.services.apm.api.IEnsure;

import holder.EnsureHolder;

import java.util.Collection;
import java.util.Map;

import report.CrashReporter;
import crashreport.ExceptionReport;

import org.slf4j.helpers.i;

import registry.ServiceRegistry;

/**
 * Only static members are declared here, and initialize() is the entry point.
 */
public abstract class EnsureApiRegistrar {
    /**
     * Stays true once the first initialize() call starts, even if registration then fails, so
     * registration is attempted at most once.
     */
    public static boolean initialized;

    public static void initialize() {
        if (!initialized) {
            // The flag is set before the try block, so a failure while building or publishing the
            // implementation is swallowed and a later call does not retry.
            initialized = true;
            try {
                // The same instance is stored in both places below, so callers through either path
                // share its behaviour.
                final IEnsure ensureImpl = new IEnsure() {
                    // Condition checks are not evaluated; they always report false.
                    @Override
                    public boolean ensureFalse(boolean condition) {
                        return false;
                    }

                    @Override
                    public boolean ensureFalse(boolean condition, String errorMessage) {
                        return false;
                    }

                    @Override
                    public boolean ensureFalse(boolean condition, String errorMessage, Map<String, String> extras) {
                        return false;
                    }

                    @Override
                    public boolean ensureTrue(boolean condition) {
                        return false;
                    }

                    @Override
                    public boolean ensureTrue(boolean condition, String errorMessage) {
                        return false;
                    }

                    @Override
                    public boolean ensureTrue(boolean condition, String errorMessage, Map<String, String> extras) {
                        return false;
                    }

                    @Override
                    public boolean ensureNotNull(Object x) {
                        return false;
                    }

                    @Override
                    public boolean ensureNotNull(Object x, String errorMessage) {
                        return false;
                    }

                    @Override
                    public boolean ensureNotEmpty(Collection x) {
                        return false;
                    }

                    @Override
                    public void ensureNotReachHere() {
                        // The collector is looked up on every call rather than cached, so whatever
                        // collector is current at report time is used.
                        CrashReporter collector = MonitorUtils.getCollector();
                        // With no message, the drop decision is made with a null message, and a
                        // dropped report returns silently without logging.
                        if (collector.isDropped(null)) {
                            return;
                        }
                        Thread thread = Thread.currentThread();
                        // No Throwable exists here, so the report carries the calling thread's
                        // current stack trace and name instead of an exception.
                        ExceptionReport exceptionReport = new ExceptionReport(null, thread.getStackTrace(), 5, null, null, thread.getName());
                        collector.report(exceptionReport);
                    }

                    @Override
                    public void ensureNotReachHere(String errorMessage) {
                        CrashReporter collector = MonitorUtils.getCollector();
                        if (collector.isDropped(errorMessage)) {
                            // Unlike the no-argument form, a dropped report is logged together
                            // with its message before returning.
                            CrashLog.log("CustomException", "reportMessage：isDrop:" + errorMessage);
                            return;
                        }
                        Thread thread = Thread.currentThread();
                        ExceptionReport exceptionReport = new ExceptionReport(null, thread.getStackTrace(), 5, errorMessage, null, thread.getName());
                        collector.report(exceptionReport);
                    }

                    @Override
                    public void ensureNotReachHere(String errorMessage, Map<String, String> extras) {
                        CrashReporter collector = MonitorUtils.getCollector();
                        if (collector.isDropped(errorMessage)) {
                            CrashLog.log("CustomException", "reportMessage：isDrop:" + errorMessage);
                            return;
                        }
                        Thread thread = Thread.currentThread();
                        // This is the only stack-based variant that forwards the caller's extras
                        // map into the report.
                        ExceptionReport exceptionReport = new ExceptionReport(null, thread.getStackTrace(), 5, errorMessage, extras, thread.getName());
                        collector.report(exceptionReport);
                    }

                    @Override
                    public void ensureNotReachHere(Throwable throwable) {
                        // Throwables filtered out here are not reported.
                        if (i.j(throwable)) {
                            return;
                        }
                        CrashReporter collector = MonitorUtils.getCollector();
                        if (collector.isDropped(null)) {
                            CrashLog.log("CustomException", "reportThrowable：isDrop:");
                            return;
                        }
                        // Passes null for both message and extras, so the report holds only the
                        // Throwable.
                        collector.reportThrowable(throwable,null, null);
                    }

                    @Override
                    public void ensureNotReachHere(Throwable throwable, String errorMessage) {
                        if (i.j(throwable)) {
                            return;
                        }
                        CrashReporter collector = MonitorUtils.getCollector();
                        // This variant goes straight to the collector without asking it whether
                        // the report should be dropped.
                        collector.reportThrowable(throwable, errorMessage, null);
                    }

                    @Override
                    public void ensureNotReachHere(Throwable throwable, String errorMessage, Map<String, String> extras) {
                        if (i.j(throwable)) {
                            return;
                        }
                        CrashReporter collector = MonitorUtils.getCollector();
                        // Same path as the two-argument form, with the extras map also forwarded.
                        collector.reportThrowable(throwable, errorMessage, extras);
                    }

                    @Override
                    public void reportLogException(Throwable throwable) {
                        // Delegates to the one-argument Throwable variant, so it inherits its
                        // filtering and drop check.
                        ensureNotReachHere(throwable);
                    }

                    @Override
                    public void reportLogException(Throwable throwable, String errorMessage) {
                        ensureNotReachHere(throwable, errorMessage);
                    }

                    @Override
                    public void reportLogException(int errorCode, Throwable throwable, String errorMessage) {
                        // The errorCode argument is not forwarded, so reports from this overload
                        // look the same as the two-argument form.
                        ensureNotReachHere(throwable, errorMessage);
                    }
                };
                // Registered under the IEnsure interface key, so lookups through the registry get
                // this anonymous implementation.
                ServiceRegistry.services.put(IEnsure.class, ensureImpl);
                // Set after the registry entry, so if the put throws, the holder is left
                // unassigned.
                EnsureHolder.ensure = ensureImpl;
            } catch (Throwable ignore) {
            }
        }
    }

}
