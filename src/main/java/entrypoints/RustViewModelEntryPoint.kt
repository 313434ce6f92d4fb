package entrypoints

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.rust.jvm.RustViewModel

/**
 * Hands RustViewModel from the application's singleton graph to code outside injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface RustViewModelEntryPoint {
    fun rustViewModel(): RustViewModel
}
