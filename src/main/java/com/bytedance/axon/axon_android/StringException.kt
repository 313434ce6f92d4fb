/*
 * UnhandledException whose text is the error prefixed with "[StringException] ".
 */
package com.bytedance.axon.axon_android

class StringException(var error: String): UnhandledException("[StringException] ${error}") {
}
