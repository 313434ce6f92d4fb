/*
 * Kotlin suspend contract for logging out the foreground user, with its result delivered through
 * the Continuation.
 */
package io.mirozo.app.passport_infra.service;

import kotlin.coroutines.Continuation;

public interface ILogoutService {
    public static final ILogoutService$Companion Companion = ILogoutService$Companion.$$INSTANCE;

    Object logoutForegroundUser(Continuation cVar);
}
