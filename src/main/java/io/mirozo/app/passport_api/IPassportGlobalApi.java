/*
 * createLoginIntent returns the Intent that starts login; the other three methods take a
 * Continuation, so Kotlin callers invoke them as suspend functions.
 */
package io.mirozo.app.passport_api;

import android.content.Intent;

import kotlin.coroutines.Continuation;

public interface IPassportGlobalApi {
  public static final IPassportGlobalApi$Companion Companion = IPassportGlobalApi$Companion.$$INSTANCE;

  Intent createLoginIntent();

  Object logoutForegroundUser(Continuation paramContinuation);

  Object logoutAndReloginWithLark(Continuation paramContinuation);

  Object deleteWorkspace(Continuation paramContinuation);
}
