/*
 * On dispose, closes the held SkillsVm if there is one and clears the reference, so a second
 * dispose does nothing.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.bytedance.axon.axon_android.SkillsVm

class SkillsVmDisposer(
    private val skillsVmRef: MutableState<SkillsVm?>
) : DisposableEffectResult {
    override fun dispose() {
        skillsVmRef.value?.close()
        skillsVmRef.value = null
    }
}
