package audioconfig

/**
 * Switches of the Opus recording path: the DorlaDor codec (liblark) encodes recordings and draws
 * their waveforms.
 */
object OpusConfig {
    val useNewDorlaDorEncoder: Lazy<Boolean> = lazyOf(true)

    val useDorlaDorWaveform: Lazy<Boolean> = lazyOf(true)
}
