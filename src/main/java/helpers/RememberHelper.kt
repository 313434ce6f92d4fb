package helpers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import logging.Logger2

/**
 * Shared helpers that join a message around a count and log it under a tag, plus the list spacer.
 * The callers import it under several package names (helper, util, app.remember); those names
 * point here.
 */
object RememberHelper {
    @JvmStatic
    fun logJoined(prefix: String, count: Int, suffix: String, tag: String, throwable: Throwable?) =
        Logger2.info(tag, prefix + count + suffix, throwable)

    @JvmStatic
    fun logWithCount(prefix: String, count: Int, tag: String) = Logger2.debug(tag, prefix + count)

    @JvmStatic
    fun logWithCount(prefix: String, count: Int, suffix: String, tag: String, throwable: Throwable?) =
        Logger2.info(tag, prefix + count + suffix, throwable)

    @JvmStatic
    fun logWithCountAndSuffix(prefix: String, count: Int, suffix: String, tag: String) =
        Logger2.info(tag, prefix + count + suffix)

    @JvmStatic
    fun logParts(prefix: String, count: Int, suffix: String, tag: String, throwable: Throwable?) =
        Logger2.info(tag, prefix + count + suffix, throwable)

    @JvmStatic
    fun logWithNumber(prefix: String, count: Int, tag: String, throwable: Throwable?) =
        Logger2.info(tag, prefix + count, throwable)

    @JvmStatic
    fun logCount(prefix: String, count: Int, suffix: String, tag: String, throwable: Throwable?) =
        Logger2.info(tag, prefix + count + suffix, throwable)

    @JvmStatic
    fun appendLabeledLong(builder: StringBuilder, label: String, value: Long, separator: String): StringBuilder =
        builder.append(label).append(value).append(separator)

    /** A vertical gap of [heightDp] dp in a list. */
    @Composable
    fun spacer(heightDp: Int, modifier: Modifier) {
        Spacer(modifier.height(heightDp.dp))
    }
}
