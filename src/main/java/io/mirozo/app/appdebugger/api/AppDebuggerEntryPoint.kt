/*
 * Hilt entry point in the singleton component that supplies AppDebuggerApi outside injection.
 */
package io.mirozo.app.appdebugger.api

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppDebuggerEntryPoint {
    fun appDebuggerApi(): AppDebuggerApi
}
