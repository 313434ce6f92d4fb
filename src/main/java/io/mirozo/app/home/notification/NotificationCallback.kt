/*
 * Acts as a one-argument callback whose mode is fixed at construction by kind, so target and param
 * must match that mode: a view model with an id list, or a Context with a notice item.
 */
package io.mirozo.app.home.notification

import android.content.Context
import android.content.Intent
import com.bytedance.axon.axon_android.NoticeMessageUi
import kotlin.jvm.functions.Function1
import io.mirozo.app.webcontainer.AxonWebActivity

/**
 * 通知相关回调：kind 为 0 时将通知标记为已读，其他情况打开通知的来源链接。
 */
class NotificationCallback(val target: Any?, val kind: Int) : Function1<Any?, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(param: Any?) {
    when (kind) {
      0 -> {
        // A mismatched target type throws ClassCastException here.
        val vm = target as NotificationCenterViewModel
        val ids = param as List<String>
        vm.markAsRead(ids)
      }

      else -> {
        val ctx = target as Context
        val itemData = param as NoticeMessageUi
        // A null sourceUrl opens nothing.
        itemData.sourceUrl?.let { url ->
          val intent = Intent(ctx, AxonWebActivity::class.java).apply {
            putExtra("url", url)
          }
          ctx.startActivity(intent)
        }
      }
    }
  }
}
