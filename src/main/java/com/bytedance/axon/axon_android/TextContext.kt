/*
 * Holds a text value with its type and converts both into the proto TextContext.
 */
package com.bytedance.axon.axon_android

data class TextContext(
    var text: String,
    var textType: TextContextType
) {
    fun into(): axon.proto.TextContext {
        return axon.proto.TextContext(
            this.text,
            this.textType.into()
        )
    }
}
