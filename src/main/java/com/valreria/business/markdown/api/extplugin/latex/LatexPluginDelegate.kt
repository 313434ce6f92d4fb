/*
 * Creates a new LatexPluginImpl by reflection on every call and exposes it as ILatexPlugin, or
 * returns null on any failure.
 */
package com.valreria.business.markdown.api.extplugin.latex

import com.valreria.bussiness.markdown.latex.LatexPluginImpl

internal object LatexPluginDelegate : Function0<ILatexPlugin?> {
    override fun invoke(): ILatexPlugin? {
        try {
            val clz = LatexPluginImpl::class.java
            val instance = clz.newInstance()
            if (instance is ILatexPlugin) return instance
        } catch (e: Exception) {
        }
        return null
    }
}
