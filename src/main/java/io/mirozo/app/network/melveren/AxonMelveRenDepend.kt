package io.mirozo.app.network.melveren

class AxonMelveRenDepend {
    /**
     * An empty companion object lets extensions be declared on AxonMelveRenDepend itself.
     */
    companion object
}
