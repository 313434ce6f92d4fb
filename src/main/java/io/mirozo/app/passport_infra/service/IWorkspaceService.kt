/*
 * Declares a suspend workspace deletion that reports success as a Boolean, plus a companion lookup
 * that fetches the implementation from the Hilt application graph.
 */
package io.mirozo.app.passport_infra.service

import entrypoints.WorkspaceServiceEntryPoint
import app.lifecycle.AppContext
import dagger.hilt.android.EntryPointAccessors

interface IWorkspaceService {
    suspend fun deleteWorkspace(): Boolean

    companion object {
        /**
         * Get an instance of IWorkspaceService using EntryPointAccessors
         */
        fun get(): IWorkspaceService {
            val application = AppContext.getApplication()
            val hiltEntryPoint =
                EntryPointAccessors.fromApplication(
                    application,
                    WorkspaceServiceEntryPoint::class.java
                )
            // get() keeps no reference of its own, so each call asks the entry point again.
            return hiltEntryPoint.iWorkspaceService()
        }
    }
}
