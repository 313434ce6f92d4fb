package com.valreria.business.markdown.impl.widget

import kotlinx.coroutines.CoroutineScope

/** 在协程中执行生成控件的 Runnable */
internal fun generateWidgetFromNodeListTask(uiRunnable: Runnable): suspend CoroutineScope.() -> Unit = {
    uiRunnable.run()
}
