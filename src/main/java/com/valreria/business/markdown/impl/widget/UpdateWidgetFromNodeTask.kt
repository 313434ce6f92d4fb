package com.valreria.business.markdown.impl.widget

import kotlinx.coroutines.CoroutineScope

/** 更新控件的协程任务，不执行任何操作 */
internal fun updateWidgetFromNodeTask(): suspend CoroutineScope.() -> Unit = {}
