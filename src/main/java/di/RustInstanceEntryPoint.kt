package di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.rust.jvm.RustInstance

/**
 * Hands RustInstance from the application's singleton graph to code outside injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface RustInstanceEntryPoint {
    fun rustInstance(): RustInstance
}
