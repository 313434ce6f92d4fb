package io.mirozo.app.appdebugger.api.extensions

/**
 * 各环境的 host 和 path 前缀配置
 */
private class H5UrlEnvironmentAdapter {
    /**
     * As a data class, configs with equal host and pathPrefix compare equal.
     */
    private data class EnvDomainConfig(
        val host: String,
        val pathPrefix: String = ""
    )
}
