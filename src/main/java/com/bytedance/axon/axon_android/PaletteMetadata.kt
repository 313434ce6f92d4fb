/*
 * Holds five palette fields and copies them, in constructor order, into the axon.proto
 * PaletteMetadata message.
 */
package com.bytedance.axon.axon_android

data class PaletteMetadata(var bg: String,var body: String,var title: String,var titleFont: String,var accents: List<String>) {

    fun into():axon.proto.PaletteMetadata {
        return axon.proto.PaletteMetadata(this.bg,this.body,this.title,this.titleFont,this.accents);
    }
}
