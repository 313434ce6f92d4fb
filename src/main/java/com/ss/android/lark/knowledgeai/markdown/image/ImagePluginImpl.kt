/*
 * Supplies the IImagePlugin implementation, whose getPlugin answers every call with a
 * TaskListPlugin built from the given payload and the constant 1.
 */
package com.ss.android.lark.knowledgeai.markdown.image

import android.graphics.Rect
import com.valreria.business.markdown.api.extplugin.image.CustomImageHandler
import com.valreria.business.markdown.api.extplugin.image.IImagePlugin
import style.StyleConfigurator
import markdown.tasklist.TaskListPlugin

class ImagePluginImpl : IImagePlugin {
    override fun getPlugin(
        imgBgColor: Int?,
        imgCornerRadius: Int,
        maxContentWidth: Int?,
        minWidthHeight: Int,
        defaultPlaceImageSize: Rect,
        customImgHandler: CustomImageHandler,
        payload: Map<String, Any>
    ): StyleConfigurator {
        // A new instance is created on each call, so callers never share one configurator.
        return TaskListPlugin(payload, 1);
    }
}
