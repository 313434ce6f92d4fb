/*
 * Exposes one shared, precompiled regular expression for recognising web addresses, built at class
 * initialisation from scheme, host, port, path, query and fragment pieces.
 */
package app.url

import androidx.core.util.PatternsCompat
import app.pattern.PatternSource
import java.util.regex.Pattern

abstract class UrlPatterns : PatternSource {

    companion object {

        @JvmField
        val urlPattern: Pattern

        init {
            val ipRegex = PatternsCompat.IP_ADDRESS
            // The host group alternates between a dotted name ending in a 2 to 6 letter label and
            // PatternsCompat's IP address pattern; every other part is optional.
            val urlRegex = StringBuilder()
                .append("(https?:\\/\\/)?")       //协议http、https
                .append("([\\da-zA-Z@]+(\\.[-\\da-zA-Z@:]+)*\\.([a-zA-Z]{2,6})")   //域名段
                .append("|${ipRegex})")      //IP地址
                .append("(:\\d+)?")              //端口
                .append("(\\/[\\da-zA-Z-%\\$.~:_()+!]*)*")       //path地址
                .append("(\\?[\\da-zA-Z-@%.&()=+!{}|;^_]*)?")    //参数部分
                .append("(#[\\da-zA-Z-@%.&()=+!{}|;^_]*)?")     //hash段
                .toString()

            // The pattern has no anchors, so find() locates addresses inside longer text, while
            // matches() requires the whole string to be one.
            urlPattern = Pattern.compile(urlRegex)
        }
    }
}
