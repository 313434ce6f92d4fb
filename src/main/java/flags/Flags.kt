package flags

/**
 * Switches that send waveform work to the native codec library.
 */
object Flags {
    val useNative: Lazy<Boolean> = lazyOf(true)

    val useRust: Lazy<Boolean> = lazyOf(true)
}
