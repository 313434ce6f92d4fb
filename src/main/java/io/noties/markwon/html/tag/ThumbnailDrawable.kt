/*
 * Grid drawable that keeps its thumbnail string public, so predicates such as
 * ImageGridHandlerDrawable1 can match it, and loads that thumbnail as its destination.
 */
package io.noties.markwon.html.tag

import io.noties.markwon.image.AsyncGridDrawable

open class ThumbnailDrawable(
    val thumbnail: String,
    largeImage: String,
    width: Int?,
    height: Int?,
    loader: ef.b,
    spanCount: Int,
    index: Int,
    margin: Int,
    maxWidth: Int
) : AsyncGridDrawable(
    thumbnail,
    loader,
    spanCount,
    index,
    margin,
    maxWidth
)
