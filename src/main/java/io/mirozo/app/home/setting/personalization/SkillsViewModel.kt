/*
 * Keeps one observable state for a skills settings screen and forwards every skills operation to a
 * SkillsVm taken from the current user in RustViewModel. Listing, recommending, adding, toggling,
 * uploading, replacing and deleting use callback-style calls that fold their results into the
 * state when they answer. Sharing, GitHub import and project-space work use suspend calls run in
 * viewModelScope. Caller-supplied completion lambdas are posted to the main looper. Any operation
 * that needs the SkillsVm does nothing when no user has been received; the ones with result
 * lambdas answer null, false or an empty list instead.
 */
package io.mirozo.app.home.setting.personalization

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.axon.axon_android.AddRecommendedSkillCallback
import com.bytedance.axon.axon_android.GetRecommendedSkillsResponse
import com.bytedance.axon.axon_android.GetSkillsResponse
import com.bytedance.axon.axon_android.SpaceInfo
import com.bytedance.axon.axon_android.RecommendedSkill
import com.bytedance.axon.axon_android.RecommendedSkillsCallback
import com.bytedance.axon.axon_android.Skill
import com.bytedance.axon.axon_android.SkillOperationCallback
import com.bytedance.axon.axon_android.SkillOperationResponse
import com.bytedance.axon.axon_android.SkillsCallback
import com.bytedance.axon.axon_android.SkillsVm
import com.bytedance.axon.axon_android.UploadSkillCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import io.mirozo.app.rust.jvm.RustViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SkillsViewModel @Inject constructor(
    private val rustViewModel: RustViewModel
) : ViewModel() {

    /**
     * All changes go through update, which reapplies its lambda to the latest value until the swap
     * succeeds, so results landing close together from different callbacks each keep their own
     * fields.
     */
    private val _uiState = MutableStateFlow(SkillsUiState())
    val uiState: StateFlow<SkillsUiState> = _uiState.asStateFlow()

    /**
     * Both fields are replaced together on each user emission and become null when the user is
     * null, which turns the operations below into early returns.
     */
    private var skillsVm: SkillsVm? = null
    private var userId: String? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Post only queues the lambda on the main looper, so it runs after the current callback
     * returns rather than inline; the Boolean result is ignored by every caller.
     */
    private fun runOnMain(block: () -> Unit) = mainHandler.post(block)

    init {
        viewModelScope.launch {
            // This collection lives as long as the ViewModel, so after a user switch later calls
            // go to the new user's SkillsVm; calls made before the first emission return early.
            rustViewModel.userVM.collect { user ->
                skillsVm = user?.getSkillsVm()
                userId = user?.getUid()
            }
        }
    }

    /**
     * Loads in two phases: the cached list is shown as soon as it arrives, but isLoading stays
     * true until the network fetch answers and clears it in either branch.
     */
    fun loadSkills() {
        val vm = skillsVm ?: return
        _uiState.update { it.copy(isLoading = true) }

        vm.loadSkillsFromCache(object : SkillsCallback {
            override fun onSuccess(response: GetSkillsResponse) {
                _uiState.update { it.copy(skills = response.skills) }
            }

            override fun onFailed(error: String) {
                // Cache load failed, will fetch from server
            }
        })

        vm.fetchSkills(object : SkillsCallback {
            override fun onSuccess(response: GetSkillsResponse) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        skills = response.skills
                    )
                }
                // Only the network result is tracked, so the page view counts the server list
                // size, not the cached one.
                SkillsTracker.skillsPageView(response.skills.size)
            }

            override fun onFailed(error: String) {
                // The list already in state, including any cached copy, stays in place; only the
                // loading flag and error change.
                _uiState.update { it.copy(isLoading = false, error = error) }
            }
        })
    }

    /**
     * A null spaceId is passed through unchanged to the fetch.
     */
    fun loadRecommendedSkills(spaceId: String? = null) {
        val vm = skillsVm ?: return
        _uiState.update { it.copy(isLoadingRecommended = true) }

        vm.fetchRecommendedSkills(spaceId, object : RecommendedSkillsCallback {
            override fun onSuccess(response: GetRecommendedSkillsResponse) {
                _uiState.update {
                    it.copy(
                        isLoadingRecommended = false,
                        recommendedSkills = response.skills
                    )
                }
                SkillsTracker.recommendedSkillsPageView(response.skills.size)
            }

            override fun onFailed(error: String) {
                _uiState.update { it.copy(isLoadingRecommended = false, error = error) }
            }
        })
    }

    fun addRecommendedSkill(recommendId: String, skillName: String? = null, spaceId: String? = null, onSuccess: () -> Unit = {}) {
        val vm = skillsVm ?: return

        // The tracking name falls back from the argument to the name in the loaded
        // recommendations, then to an empty string; for example, with no name given and
        // recommendation "r1" named "A" loaded, "A" is used, and an unknown id gives "".
        val resolvedName = skillName
            ?: _uiState.value.recommendedSkills.find { it.id == recommendId }?.name
            ?: ""
        SkillsTracker.recommendedSkillAddClick(recommendId, resolvedName)
        // The id is held in addingRecommendedIds from before the call until either callback
        // removes it, which lets each card show its own progress.
        _uiState.update { it.copy(addingRecommendedIds = it.addingRecommendedIds + recommendId) }

        // On success the new skill is put at the head of the installed list and the matching
        // recommendation is marked installed, so both lists agree without a reload.
        vm.addRecommendedSkill(recommendId, spaceId, object : AddRecommendedSkillCallback {
            override fun onSuccess(skill: Skill) {
                SkillsTracker.recommendedSkillAddSuccess(recommendId, skill.name)
                _uiState.update { state ->
                    state.copy(
                        addingRecommendedIds = state.addingRecommendedIds - recommendId,
                        skills = listOf(skill) + state.skills,
                        recommendedSkills = state.recommendedSkills.map {
                            // The recommendation is rebuilt field by field with only isInstalled
                            // changed; a field added to RecommendedSkill must also be copied here
                            // and in deleteRecommendedInstalledSkill.
                            if (it.id == recommendId) RecommendedSkill(
                                id = it.id, name = it.name, desc = it.desc,
                                fileToken = it.fileToken, category = it.category,
                                iconUrl = it.iconUrl, scope = it.scope,
                                isInstalled = true
                            ) else it
                        },
                        addedSkillName = skill.name
                    )
                }
                // The caller's lambda runs only on success; a failure reports just through the
                // error field.
                runOnMain { onSuccess() }
            }

            override fun onFailed(error: String) {
                SkillsTracker.recommendedSkillAddFailed(recommendId, error)
                _uiState.update { it.copy(addingRecommendedIds = it.addingRecommendedIds - recommendId, error = error) }
            }
        })
    }

    /**
     * The toggle is not applied ahead of time: the list changes only after the server confirms,
     * and a failure leaves the old value and sets error.
     */
    fun updateSkillStatus(skillId: String, enabled: Boolean) {
        val vm = skillsVm ?: return
        SkillsTracker.skillToggle(skillId, enabled)
        vm.updateSkillStatus(skillId, enabled, object : SkillOperationCallback {
            override fun onSuccess(response: SkillOperationResponse) {
                _uiState.update { state ->
                    state.copy(
                        skills = state.skills.map {
                            // Same field-by-field rebuild as for recommendations, with only
                            // enabled replaced.
                            if (it.id == skillId) Skill(
                                id = it.id, name = it.name, desc = it.desc,
                                enabled = enabled, dirName = it.dirName,
                                fileToken = it.fileToken, version = it.version,
                                createdAt = it.createdAt, updatedAt = it.updatedAt,
                                license = it.license, ownerUid = it.ownerUid
                            ) else it
                        }
                    )
                }
            }

            override fun onFailed(error: String) {
                _uiState.update { it.copy(error = error) }
            }
        })
    }

    /**
     * Needs both the SkillsVm and a user id; fileSize, defaulting to 0, is used only for tracking.
     */
    fun uploadSkill(filePath: String, fileSize: Long = 0, onSuccess: () -> Unit) {
        val vm = skillsVm ?: return
        val uid = userId ?: return
        SkillsTracker.skillUploadStart(fileSize)
        _uiState.update { it.copy(isUploading = true) }

        vm.uploadSkill(filePath, uid, object : UploadSkillCallback {
            override fun onSuccess(skill: Skill) {
                SkillsTracker.skillUploadSuccess(skill.id, skill.name)
                _uiState.update {
                    it.copy(
                        isUploading = false,
                        skills = listOf(skill) + it.skills,
                        successMessage = "Skill uploaded successfully"
                    )
                }
                runOnMain { onSuccess() }
            }

            override fun onFailed(error: String) {
                SkillsTracker.skillUploadFailed(error)
                _uiState.update { it.copy(isUploading = false, error = error) }
            }
        })
    }

    /**
     * The replace answers without a Skill, so the list is refreshed with loadSkills, and the
     * tracker gets an empty name.
     */
    fun replaceSkill(skillId: String, filePath: String, fileSize: Long = 0, onSuccess: () -> Unit) {
        val vm = skillsVm ?: return
        val uid = userId ?: return
        SkillsTracker.skillUploadStart(fileSize)
        _uiState.update { it.copy(isUploading = true) }

        vm.replaceSkill(skillId, filePath, uid, object : SkillOperationCallback {
            override fun onSuccess(response: SkillOperationResponse) {
                SkillsTracker.skillUploadSuccess(skillId, "")
                _uiState.update { it.copy(isUploading = false) }
                // loadSkills reads skillsVm again and sets isLoading, so the screen shows a second
                // loading phase after isUploading has been cleared.
                loadSkills()
                runOnMain { onSuccess() }
            }

            override fun onFailed(error: String) {
                SkillsTracker.skillUploadFailed(error)
                _uiState.update { it.copy(isUploading = false, error = error) }
            }
        })
    }

    /**
     * No loading flag is set; on success the skill is removed by id from the local list.
     */
    fun deleteSkill(skillId: String, onSuccess: () -> Unit) {
        val vm = skillsVm ?: return

        vm.deleteSkill(skillId, object : SkillOperationCallback {
            override fun onSuccess(response: SkillOperationResponse) {
                SkillsTracker.skillDeleteSuccess(skillId)
                _uiState.update { state ->
                    state.copy(
                        skills = state.skills.filter { it.id != skillId },
                        successMessage = "Skill deleted"
                    )
                }
                runOnMain { onSuccess() }
            }

            override fun onFailed(error: String) {
                _uiState.update { it.copy(error = error) }
            }
        })
    }

    fun deleteRecommendedInstalledSkill(skillName: String, recommendId: String) {
        // The installed skill is matched by name, not id, and the first match wins; with no match
        // nothing is sent and no error is set.
        val installedSkill = _uiState.value.skills.find { it.name == skillName } ?: return
        val vm = skillsVm ?: return

        vm.deleteSkill(installedSkill.id, object : SkillOperationCallback {
            override fun onSuccess(response: SkillOperationResponse) {
                SkillsTracker.skillDeleteSuccess(installedSkill.id)
                _uiState.update { state ->
                    state.copy(
                        skills = state.skills.filter { it.id != installedSkill.id },
                        recommendedSkills = state.recommendedSkills.map {
                            // Clears isInstalled on the matching recommendation so it can be added
                            // again.
                            if (it.id == recommendId) RecommendedSkill(
                                id = it.id, name = it.name, desc = it.desc,
                                fileToken = it.fileToken, category = it.category,
                                iconUrl = it.iconUrl, scope = it.scope,
                                isInstalled = false
                            ) else it
                        }
                    )
                }
            }

            override fun onFailed(error: String) {
                _uiState.update { it.copy(error = error) }
            }
        })
    }

    fun shareSkill(skillId: String, skillName: String, onResult: (String?) -> Unit) {
        // run reports null before returning, so the caller always gets an answer even without a
        // SkillsVm.
        val vm = skillsVm ?: run { onResult(null); return }
        SkillsTracker.skillShare(skillId)

        // The suspend call may throw; the catch turns any Exception into the error field, which is
        // null when the exception has no message, and answers null.
        viewModelScope.launch {
            try {
                val shareUrl = vm.shareSkill(skillId, skillName)
                runOnMain { onResult(shareUrl) }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message) }
                runOnMain { onResult(null) }
            }
        }
    }

    fun importFromGithub(url: String, onResult: (Skill?) -> Unit) {
        val vm = skillsVm ?: run { onResult(null); return }
        SkillsTracker.skillImportFromGithub(url)

        viewModelScope.launch {
            try {
                val skill = vm.importSkillFromGithub(url)
                // Unlike upload, import clears successMessage and returns the skill to the caller,
                // leaving any success notice to it.
                _uiState.update { it.copy(skills = listOf(skill) + it.skills, successMessage = null) }
                runOnMain { onResult(skill) }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message) }
                runOnMain { onResult(null) }
            }
        }
    }

    fun fetchProjectSpaces(onResult: (List<SpaceInfo>) -> Unit) {
        // An empty list is returned both with no SkillsVm and on failure, so the caller cannot
        // tell these apart from a user with no spaces.
        val vm = skillsVm ?: run { onResult(emptyList()); return }

        viewModelScope.launch {
            try {
                val spaces = vm.getProjectSpaces()
                runOnMain { onResult(spaces) }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message) }
                runOnMain { onResult(emptyList()) }
            }
        }
    }

    /**
     * skillId is used only for tracking; the add itself works from fileToken and spaceId.
     */
    fun addSkillToProject(skillId: String, fileToken: String, spaceId: String, onResult: (Boolean) -> Unit) {
        val vm = skillsVm ?: run { onResult(false); return }
        SkillsTracker.skillAddToProject(skillId, spaceId)

        viewModelScope.launch {
            try {
                vm.addSkillFromFileToken(fileToken, spaceId)
                runOnMain { onResult(true) }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message) }
                runOnMain { onResult(false) }
            }
        }
    }

    fun clearError() {
        // Error, success message and added name are one-shot fields: they stay set until these
        // clear methods are called.
        _uiState.update { it.copy(error = null) }
    }

    fun clearSuccessMessage() {
        _uiState.update { it.copy(successMessage = null) }
    }

    fun clearAddedSkillName() {
        _uiState.update { it.copy(addedSkillName = null) }
    }
}
