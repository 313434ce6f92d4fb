// Stand-in for the APM SDK's ensure API: condition checks and "should not be reached" reports that
// a process registers once (crash/ensure/EnsureApiRegistrar implements it).
package com.bytedance.services.apm.api;

import java.util.Collection;
import java.util.Map;

public interface IEnsure {
    boolean ensureFalse(boolean condition);

    boolean ensureFalse(boolean condition, String errorMessage);

    boolean ensureFalse(boolean condition, String errorMessage, Map<String, String> extras);

    boolean ensureTrue(boolean condition);

    boolean ensureTrue(boolean condition, String errorMessage);

    boolean ensureTrue(boolean condition, String errorMessage, Map<String, String> extras);

    boolean ensureNotNull(Object x);

    boolean ensureNotNull(Object x, String errorMessage);

    boolean ensureNotEmpty(Collection x);

    void ensureNotReachHere();

    void ensureNotReachHere(String errorMessage);

    void ensureNotReachHere(String errorMessage, Map<String, String> extras);

    void ensureNotReachHere(Throwable throwable);

    void ensureNotReachHere(Throwable throwable, String errorMessage);

    void ensureNotReachHere(Throwable throwable, String errorMessage, Map<String, String> extras);

    void reportLogException(Throwable throwable);

    void reportLogException(Throwable throwable, String errorMessage);

    void reportLogException(int errorCode, Throwable throwable, String errorMessage);
}
