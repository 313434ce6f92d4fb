/*
 * Shows a fixed load-failure toast from a string resource; it carries no error detail.
 */
package io.mirozo.app.home.recent

import android.content.Context
import android.support.v4.media.showToastRes
import io.mirozo.app.home.R

/**
 * 加载失败时展示的 Toast。
 */
internal fun showLoadFailedToast(context: Context) {
    showToastRes(context, R.string.Axon_Mobile_LoadFailed_Toast)
}
