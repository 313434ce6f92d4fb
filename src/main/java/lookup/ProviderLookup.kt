package lookup

import java.util.ServiceLoader
import mdc.ContextMapAdapter

/**
 * A provider of the diagnostic context adapter, found through the ServiceLoader.
 */
interface ProviderLookup {
    fun provideAdapter(): ContextMapAdapter?

    companion object {
        @JvmStatic
        fun findProvider(): ProviderLookup? =
            ServiceLoader.load(ProviderLookup::class.java).firstOrNull()
    }
}
