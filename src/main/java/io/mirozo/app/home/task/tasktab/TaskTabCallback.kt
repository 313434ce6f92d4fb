/*
 * No-op callback values; returnIntValue returns its argument unchanged, null included.
 */
package io.mirozo.app.home.task.tasktab

// 回调参数的占位实现
internal val returnIntValue = { data: Int? -> data?.toInt() }
internal val returnInt = { _ : Int? -> }
internal val ignoreBoolean = { _ : Boolean -> }
internal val ignoreCallback: (Function2<*, *, *>) -> Unit = {}
