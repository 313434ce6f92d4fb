/*
 * Provides the app's NetworkService: it names NetworkInitializer as the startup initializer to
 * run, and holds one Ktor HttpClient on the Android engine, built when this object is constructed.
 * The client reads and writes JSON through kotlinx.serialization and logs each request and
 * response.
 */
package io.mirozo.app.network

import androidx.startup.Initializer
import io.mirozo.app.network.api.NetworkService
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import io.ktor.http.ContentType
import kotlinx.serialization.json.Json
import javax.inject.Inject

class NetworkServiceImpl @Inject constructor() : NetworkService {
    override val initializer: Class<out Initializer<out Any?>>
        get() = NetworkInitializer::class.java

    override val client: HttpClient =
        HttpClient(Android) {

            install(ContentNegotiation) {
                val json =
                    Json {
                        // enable the Json builder's flags
                        encodeDefaults = true
                        isLenient = true
                        // A null or unknown enum value sent for a non-null property that has a
                        // default is replaced by that default instead of failing the decode.
                        coerceInputValues = true
                        allowStructuredMapKeys = true
                        // Fields in a response that the target class lacks are skipped, so a
                        // server adding fields does not break decoding.
                        ignoreUnknownKeys = true
                    }
                json(
                    json,
                    ContentType.Application.Json
                )
            }

            install(Logging) {
                // BODY logs the headers and full body of every request and response.
                level = LogLevel.BODY
            }
        }
}
