/*
 * Kotlin suspend contract for deleting a workspace, with a static Companion instance exposed
 * alongside.
 */
package io.mirozo.app.passport_infra.service;

import kotlin.coroutines.Continuation;

public interface IWorkspaceService {
    public static final IWorkspaceService$Companion Companion = IWorkspaceService$Companion.$$INSTANCE;

    Object deleteWorkspace(Continuation cVar);
}
