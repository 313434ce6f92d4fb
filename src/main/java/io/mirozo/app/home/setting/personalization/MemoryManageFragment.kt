package io.mirozo.app.home.setting.personalization

import android.os.Bundle
import android.support.v4.media.showToast
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.home.R
import io.mirozo.app.home.setting.SettingTheme

/**
 * 记忆管理Fragment
 * 展示和管理AI记忆
 */
@AndroidEntryPoint
class MemoryManageFragment : Hilt_MemoryManageFragment() {
    
    private val viewModel: PersonalizationViewModel by viewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SettingTheme {
                    val uiState by viewModel.memoryManageUiState.collectAsState()
                    
                    // 监听UI状态变化
                    LaunchedEffect(uiState.memories.size) {
                        // Keyed on the list size, so this logging reruns only when memories are
                        // added or removed; editing one in place keeps the size and logs nothing.
                        Log.d("MemoryManageFragment", "UI state updated: ${uiState.memories.size} memories")
                        uiState.memories.forEachIndexed { index, memory ->
                            Log.d("MemoryManageFragment", "  [$index] id=${memory.id}, content=${memory.content}")
                        }
                    }
                    
                    // 初始加载
                    LaunchedEffect(Unit) {
                        // Runs once when the content enters composition and forces a refresh,
                        // unlike the screen's own load callback, which passes false.
                        viewModel.loadMemories(reload = true)
                    }
                    
                    // 显示错误提示
                    LaunchedEffect(uiState.error) {
                        uiState.error?.let { error ->
                            showToast(context, error)
                            // Resetting the error lets the same message appear again later,
                            // because the key changes back from null; without this a repeated
                            // identical error would not show again.
                            viewModel.clearMemoryError()
                        }
                    }
                    
                    // The callbacks are positional, in this order: back, load, create, update,
                    // delete one, delete all. Reordering them silently swaps the actions.
                    MemoryManageScreen(
                        uiState,
                        {
                            // Going through the dispatcher lets any registered back callbacks run
                            // before the default back handling.
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        },
                        {
                            viewModel.loadMemories(reload = false)
                        },
                        { content ->
                            viewModel.createMemory(
                                content = content,
                                onSuccess = {
                                    showToast(context, getString(R.string.Axon_Memory_SavedSuccess_Toast))
                                }
                            )
                        },
                        { memoryId, content ->
                            viewModel.updateMemory(
                                memoryId = memoryId,
                                content = content,
                                onSuccess = {
                                    showToast(context, getString(R.string.Axon_Memory_UpdatedSuccess_Toast))
                                }
                            )
                        },
                        { memoryId ->
                            viewModel.deleteMemory(
                                memoryId = memoryId,
                                onSuccess = {
                                    showToast(context, getString(R.string.Axon_Memory_DeletedSuccess_Toast))
                                }
                            )
                        },
                        {
                            viewModel.deleteAllMemories(
                                onSuccess = {
                                    showToast(context, getString(R.string.Axon_Memory_ClearAllSuccess_Toast))
                                }
                            )
                        }
                    )
                }
            }
        }
    }
    
    companion object {
        fun newInstance() = MemoryManageFragment()
    }
}
