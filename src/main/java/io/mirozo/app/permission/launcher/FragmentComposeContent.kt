package io.mirozo.app.permission.launcher

import androidx.compose.foundation.lazy.layout.n
import androidx.compose.runtime.Composer

/**
 * Content of the compose view that hosts a fragment launcher dialog.
 */
internal class FragmentComposeContent(private val content: (Composer, Int) -> Unit) : (Composer, Int) -> Unit {
    /**
     * The incoming changed flags are not forwarded; 0 is always passed along with the wrapped
     * content.
     */
    override fun invoke(parent: Composer, changed: Int) {
        n.A(parent, 0, content)
    }
}
