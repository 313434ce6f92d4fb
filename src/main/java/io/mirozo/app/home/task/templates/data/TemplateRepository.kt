/*
 * Wraps a TemplateVm taken from the current user's view model and turns its template and category
 * records into Kotlin models. Category lists come back directly as Result values. Template pages
 * are kept per category in a map of TemplateDataState exposed as a StateFlow. Within this class,
 * only preloadTemplates and the registered list observer write templates into that map; the
 * observer's callbacks are posted to the main thread. Every map change goes through
 * updateCategoryDataState. A UUID observer id lets callbacks from a replaced observer be dropped,
 * and cleanup unregisters the observer and closes the cached TemplateVm.
 */
package io.mirozo.app.home.task.templates.data

import android.os.Handler
import android.os.Looper
import com.bytedance.axon.axon_android.TemplateAttachmentFileInfo
import com.bytedance.axon.axon_android.TemplateCategoryText
import com.bytedance.axon.axon_android.TemplateListCallback
import com.bytedance.axon.axon_android.TemplateListKey
import com.bytedance.axon.axon_android.TemplateListState
import com.bytedance.axon.axon_android.TemplateVm
import io.mirozo.app.rust.jvm.RustViewModel
import logging.Logger2
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The vars below (the cached VM, the observer id and its parameters) have no locking, while the
 * observer callbacks read observerId from whatever thread invokes them.
 */
class TemplateRepository @Inject constructor(
    private val rustViewModel: RustViewModel
) {
    companion object {
        private const val TAG = "TemplateRepository"

        /**
         * A load-more request sets only isLoadingMore and leaves isLoading as it was. For example,
         * {isLoading=false, error="x"} with isLoadingMore=true becomes {isLoading=false,
         * isLoadingMore=true, error=null}.
         */
        private fun setLoadingState(
            isLoadingMore: Boolean,
            currentState: TemplateDataState
        ): TemplateDataState = if (isLoadingMore) {
            currentState.copy(isLoadingMore = true, error = null)
        } else {
            currentState.copy(isLoading = true, error = null)
        }

        /**
         * Clears both loading flags but keeps the templates already shown, so a failed page leaves
         * the earlier list visible next to the error.
         */
        private fun observerFailedState(
            error: String,
            currentState: TemplateDataState
        ): TemplateDataState = currentState.copy(
            isLoading = false,
            isLoadingMore = false,
            error = error
        )

        /**
         * Replaces the template list instead of appending to it, so each observer emission is
         * taken as the whole list so far, along with its hasMore flag.
         */
        private fun observerResultState(
            result: TemplateListResult,
            currentState: TemplateDataState
        ): TemplateDataState = currentState.copy(
            templates = result.templates,
            isLoading = false,
            isLoadingMore = false,
            hasMore = result.hasMore,
            error = null
        )

        /**
         * Unlike fetchVmMissingState, this leaves isLoadingMore untouched, because the preload
         * path never sets it.
         */
        private fun preloadVmMissingState(state: TemplateDataState): TemplateDataState =
            state.copy(isLoading = false, error = "TemplateVm is null")

        /**
         * Same as the observer result except that isLoadingMore is not reset, because preload only
         * ever raises isLoading.
         */
        private fun applyPreloadResultState(
            result: TemplateListResult,
            state: TemplateDataState
        ): TemplateDataState = state.copy(
            templates = result.templates,
            isLoading = false,
            hasMore = result.hasMore,
            error = null
        )

        private fun fetchVmMissingState(state: TemplateDataState): TemplateDataState =
            state.copy(isLoading = false, isLoadingMore = false, error = "TemplateVm is null")

        /**
         * error.message may be null, so a failed fetch can end with no loading flags and a null
         * error.
         */
        private fun fetchFailedState(
            error: Exception,
            state: TemplateDataState
        ): TemplateDataState = state.copy(isLoading = false, isLoadingMore = false, error = error.message)

        /**
         * Runs on the main thread after a post. It checks the id a second time because the
         * observer may have been unregistered or replaced between the post and this run.
         */
        private fun observerSuccessState(
            repository: TemplateRepository,
            observerId: String,
            categoryKey: String,
            result: TemplateListResult
        ) {
            if (repository.observerId != observerId) {
                Logger2.warn(TAG, "Observer onSuccess[$categoryKey]: stale callback ignored in mainHandler")
                return
            }
            repository.updateCategoryDataState(categoryKey) { currentState ->
                observerResultState(result, currentState)
            }
        }

        private fun observerFailureState(
            repository: TemplateRepository,
            observerId: String,
            categoryKey: String,
            error: String
        ) {
            // Unlike the success path, a stale failure is dropped without a log line.
            if (repository.observerId != observerId) return
            repository.updateCategoryDataState(categoryKey) { currentState ->
                observerFailedState(error, currentState)
            }
        }

        private fun markPreloading(state: TemplateDataState): TemplateDataState =
            state.copy(isLoading = true, error = null)

        /**
         * Keeps any templates already present and stores the exception message, which may be null,
         * as the error.
         */
        private fun markPreloadFailed(error: Exception, state: TemplateDataState): TemplateDataState =
            state.copy(isLoading = false, error = error.message)
    }

    // TemplateVm 实例
    private var templateVm: TemplateVm? = null

    /**
     * 观察者唯一标识（String）
     * 用于在注册/移除观察者时，生成 Rust 侧所需的唯一 ID。
     */
    private var observerId: String? = null

    // 当前已注册观察者对应的参数
    private var currentObserverTemplateSubType: TemplateSubType? = null
    private var currentObserverCategory: TemplateCategory? = null
    /**
     * Together with currentObserverTemplateSubType, this is what registerTemplateListObserver
     * compares to decide whether the existing observer can be kept.
     */
    private var currentObserverCategoryKey: String? = null

    // 每个分类 key 对应一份独立的 TemplateDataState，无分类时 key 为 "all"
    private val _categoryDataStates = MutableStateFlow<Map<String, TemplateDataState>>(emptyMap())
    /**
     * Every emission is a new immutable map, so collectors see a consistent snapshot of all
     * categories.
     */
    val categoryDataStates: StateFlow<Map<String, TemplateDataState>> = _categoryDataStates.asStateFlow()

    // Main thread handler for state updates
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 获取或创建 TemplateVm 实例
     */
    private fun getOrCreateTemplateVm(): TemplateVm? {
        // Only a non-null VM is cached. While currentUserVM or its TemplateVm is null, each call
        // tries again. After cleanup, the next call fetches a fresh instance.
        if (templateVm == null) {
            templateVm = rustViewModel.currentUserVM?.getTemplateVm()
            templateVm?.let {
                Logger2.info(TAG, "TemplateVm created and cached")
            }
        }
        return templateVm
    }

    /**
     * 转换 Rust 模板到 Kotlin Template
     */
    private fun convertToTemplate(rustTemplate: com.bytedance.axon.axon_android.Template): Template {
        // Nested lists are converted element by element, and the subtype goes through
        // TemplateSubType.fromRustSubType.
        return Template(
            id = rustTemplate.id,
            title = rustTemplate.title,
            prompt = rustTemplate.prompt,
            templateSubType = TemplateSubType.fromRustSubType(rustTemplate.subType),
            categories = rustTemplate.categories,
            coverToken = rustTemplate.coverToken,
            previewToken = rustTemplate.previewToken,
            attachmentTokens = rustTemplate.attachmentTokens.map { convertToTemplateAttachment(it) },
            tag = rustTemplate.tag,
            previewAssetTokens = rustTemplate.previewAssetTokens.map { convertToPreviewAssetToken(it) }
        )
    }

    /**
     * 转换 Rust TemplateAttachmentFileInfo 到 Kotlin TemplateAttachment
     */
    private fun convertToTemplateAttachment(rustAttachment: TemplateAttachmentFileInfo): TemplateAttachment {
        return TemplateAttachment(
            kind = rustAttachment.kind,
            name = rustAttachment.name,
            size = rustAttachment.size,
            fileToken = rustAttachment.fileToken
        )
    }

    /**
     * 转换 Rust PreviewAssetToken 到 Kotlin PreviewAssetToken
     */
    private fun convertToPreviewAssetToken(rustPreviewAsset: com.bytedance.axon.axon_android.PreviewAssetToken): PreviewAssetToken {
        return PreviewAssetToken(
            kind = rustPreviewAsset.kind,
            token = rustPreviewAsset.token
        )
    }

    /**
     * 转换 Rust 分类到 Kotlin TemplateCategory
     */
    private fun convertToCategoryList(rustCategories: List<TemplateCategoryText>): List<TemplateCategory> {
        // The category field is copied as a string; the template calls later parse it to an Int.
        return rustCategories.map { rustCategory ->
            TemplateCategory(
                key = rustCategory.key,
                text = rustCategory.text,
                category = rustCategory.category
            )
        }
    }

    /**
     * 转换 Rust TemplateListState 到 Kotlin TemplateListResult
     */
    private fun convertToTemplateListResult(state: TemplateListState): TemplateListResult {
        // total is the number of templates in this state object, not a count reported separately
        // by the VM.
        val templates = state.templates.map { convertToTemplate(it) }
        return TemplateListResult(
            templates = templates,
            hasMore = state.hasMore,
            total = templates.size
        )
    }

    /**
     * 获取分类列表
     */
    suspend fun fetchCategoryTexts(): Result<List<TemplateCategory>> {
        // Returns a failure rather than throwing. A missing VM becomes an IllegalStateException,
        // and any exception from the VM call is caught and wrapped.
        Logger2.info(TAG, "fetchCategoryTexts")
        
        val vm = getOrCreateTemplateVm()
        if (vm == null) {
            Logger2.error(TAG, "fetchCategoryTexts: TemplateVm is null")
            return Result.failure(IllegalStateException("TemplateVm is null"))
        }

        return try {
            val response = vm.fetchCategoryTexts()
            
            Logger2.info(TAG, "fetchCategoryTexts success: ${response.templates.size} categories")
            val categories = convertToCategoryList(response.templates)
            
            Result.success(categories)
        } catch (e: Exception) {
            Logger2.error(TAG, "fetchCategoryTexts failed: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * 从缓存加载分类列表
     */
    suspend fun loadCategoryTextsFromCache(): Result<List<TemplateCategory>> {
        // Same flow as fetchCategoryTexts but reads through the VM's cache call; a failure here is
        // logged as a warning, not an error.
        Logger2.info(TAG, "loadCategoryTextsFromCache")
        
        val vm = getOrCreateTemplateVm()
        if (vm == null) {
            Logger2.error(TAG, "loadCategoryTextsFromCache: TemplateVm is null")
            return Result.failure(IllegalStateException("TemplateVm is null"))
        }

        return try {
            val response = vm.loadCategoryTextsFromCache()
            
            Logger2.info(TAG, "loadCategoryTextsFromCache success: ${response.templates.size} categories")
            val categories = convertToCategoryList(response.templates)
            
            Result.success(categories)
        } catch (e: Exception) {
            Logger2.warn(TAG, "loadCategoryTextsFromCache failed: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * 共享辅助：计算 category key
     */
    private fun TemplateCategory?.categoryKey(): String = this?.key ?: "all"

    /**
     * 预加载一页模板
     */
    suspend fun preloadTemplates(
        templateSubType: TemplateSubType,
        category: TemplateCategory?
    ) {
        // A null category maps to the key "all", so every uncategorised list shares one map entry.
        val key = category.categoryKey()

        // Guard: already loaded or loading
        val currentState = getCategoryDataState(key)
        // A non-empty list or an active isLoading skips the call. An isLoadingMore flag does not
        // block it, and an earlier error with no templates lets the preload be retried.
        if (currentState.templates.isNotEmpty() || currentState.isLoading) {
            Logger2.info(TAG, "preloadTemplates: categoryKey=$key already loaded or loading, skipping")
            return
        }

        Logger2.info(TAG, "preloadTemplates: categoryKey=$key")

        // Set loading state
        updateCategoryDataState(key) { state -> markPreloading(state) }

        // The VM is looked up after the loading flag is set, so the missing-VM branch has to clear
        // isLoading again.
        val vm = getOrCreateTemplateVm()
        if (vm == null) {
            Logger2.error(TAG, "preloadTemplates: TemplateVm is null")
            updateCategoryDataState(key) { state -> preloadVmMissingState(state) }
            return
        }

        // A category string that is not a valid Int becomes null, the same value passed when there
        // is no category. isSelfCreated is true for a null category and otherwise the opposite of
        // isMyTemplates.
        val rustCategory = category?.category?.toIntOrNull()
        val isSelfCreated = if (category != null) !category.isMyTemplates else true

        try {
            val rustSubType = templateSubType.toRustSubType()
            // Preload always asks for a reload, so the first page is requested afresh regardless
            // of any state the VM may hold.
            val result = vm.fetchTemplateList(
                rustSubType,
                rustCategory,
                isSelfCreated,
                true // reload
            )

            Logger2.info(TAG, "preloadTemplates success[$key]: ${result.templates.size} templates")

            // Conversion happens before the map update so that the transform given to
            // updateCategoryDataState only copies fields.
            val listResult = convertToTemplateListResult(result)
            updateCategoryDataState(key) { state -> applyPreloadResultState(listResult, state) }
        } catch (e: Exception) {
            Logger2.error(TAG, "preloadTemplates failed[$key]: ${e.message}")

            updateCategoryDataState(key) { state -> markPreloadFailed(e, state) }
        }
    }

    /**
     * 拉取模板列表；成功时只记录日志，不更新分类状态
     */
    suspend fun fetchTemplates(
        templateSubType: TemplateSubType,
        category: TemplateCategory?,
        reload: Boolean = true
    ) {
        // Uses the same key and parameter mapping as preloadTemplates, but there is no guard, so
        // repeated calls each reach the VM.
        val key = category.categoryKey()

        Logger2.info(TAG, "fetchTemplates: subType=$templateSubType, categoryKey=$key, reload=$reload")

        val vm = getOrCreateTemplateVm()
        if (vm == null) {
            Logger2.error(TAG, "fetchTemplates: TemplateVm is null")
            updateCategoryDataState(key) { state -> fetchVmMissingState(state) }
            return
        }

        val rustCategory = category?.category?.toIntOrNull()
        val isSelfCreated = if (category != null) !category.isMyTemplates else true

        try {
            val rustSubType = templateSubType.toRustSubType()
            // The returned list is only logged and then discarded. Flags raised by setLoading stay
            // set until an observer callback or the failure branch clears them.
            val result = vm.fetchTemplateList(
                rustSubType,
                rustCategory,
                isSelfCreated,
                reload
            )

            Logger2.info(TAG, "fetchTemplates success[$key]: ${result.templates.size} templates, hasMore=${result.hasMore}")
        } catch (e: Exception) {
            Logger2.error(TAG, "fetchTemplates failed[$key]: ${e.message}")

            // Only failures are written to the map; both loading flags are cleared there.
            updateCategoryDataState(key) { state -> fetchFailedState(e, state) }
        }
    }

    /**
     * 设置加载状态
     */
    fun setLoading(category: TemplateCategory?, isLoadingMore: Boolean = false) {
        // Meant to be called before fetchTemplates; the flag it raises depends on whether this is
        // a reload or a load-more.
        val key = category.categoryKey()
        updateCategoryDataState(key) { state -> setLoadingState(isLoadingMore, state) }
    }

    /**
     * 获取指定分类的数据状态
     */
    fun getCategoryDataState(categoryKey: String): TemplateDataState {
        // An unknown key yields a fresh default state that is not stored in the map.
        return _categoryDataStates.value[categoryKey] ?: TemplateDataState()
    }

    /**
     * 清除所有分类的数据状态
     */
    fun clearAllCategoryDataStates() {
        // Empties the map but leaves any registered observer in place, so its next emission
        // recreates that category's entry.
        _categoryDataStates.value = emptyMap()
        Logger2.info(TAG, "Cleared all category data states")
    }

    /**
     * 通过观察者模式加载模板
     */
    fun registerTemplateListObserver(
        templateSubType: TemplateSubType,
        category: TemplateCategory?
    ) {
        // If no VM is available, returns before touching the current observer, so an older
        // registration stays active.
        val vm = getOrCreateTemplateVm()
        if (vm == null) {
            Logger2.warn(TAG, "registerTemplateListObserver: TemplateVm not available")
            return
        }

        // 注册/切换 key：如果 templateSubType + categoryKey 已匹配则跳过
        val key = category.categoryKey()
        // An already registered observer with the same subtype and key is reused. A different
        // subtype or key, or no observer at all, leads to re-registration.
        if (observerId != null
            && currentObserverTemplateSubType == templateSubType
            && currentObserverCategoryKey == key) {
            Logger2.info(TAG, "registerTemplateListObserver: observer already registered for same key")
            return
        }

        // 如果已有观察者，先移除旧观察者
        unregisterTemplateListObserver()

        // 生成新的观察者 ID
        val newObserverId = UUID.randomUUID().toString()
        // The new id is stored before addTemplateListObserver, so callbacks that arrive during or
        // right after registration pass the id check.
        observerId = newObserverId
        currentObserverTemplateSubType = templateSubType
        currentObserverCategory = category
        currentObserverCategoryKey = key

        // 准备分类参数
        val rustCategory = category?.category?.toIntOrNull()
        val isSelfCreated = if (category != null) !category.isMyTemplates else true

        // The key is captured locally so the callbacks keep their own category even after the
        // fields change.
        val capturedCategoryKey = key

        // 添加观察者
        vm.addTemplateListObserver(
            newObserverId,
            templateSubType.toRustSubType(),
            rustCategory,
            isSelfCreated,
            object : TemplateListCallback {
                // First id check happens on the callback's own thread. Conversion happens before
                // posting, and observerSuccessState checks the id again on the main thread before
                // writing state.
                override fun onSuccess(state: TemplateListState) {
                    if (observerId != newObserverId) {
                        Logger2.warn(TAG, "Observer onSuccess: stale callback ignored (observerId mismatch)")
                        return
                    }
                    Logger2.info(TAG, "Observer onSuccess[$capturedCategoryKey]: ${state.templates.size} templates, hasMore=${state.hasMore}")
                    val result = convertToTemplateListResult(state)
                    mainHandler.post {
                        observerSuccessState(this@TemplateRepository, newObserverId, capturedCategoryKey, result)
                    }
                }

                // The TemplateListKey argument is ignored; the failure is recorded under the
                // captured category key.
                override fun onFailed(key: TemplateListKey, error: String) {
                    if (observerId != newObserverId) {
                        Logger2.warn(TAG, "Observer onFailed: stale callback ignored (observerId mismatch)")
                        return
                    }
                    Logger2.error(TAG, "Observer onFailed[$capturedCategoryKey]: $error")
                    mainHandler.post {
                        observerFailureState(this@TemplateRepository, newObserverId, capturedCategoryKey, error)
                    }
                }
            }
        )

        Logger2.info(TAG, "registerTemplateListObserver: observerId=$newObserverId, subType=$templateSubType, categoryKey=$key")
    }

    /**
     * 移除模板列表观察者
     */
    fun unregisterTemplateListObserver() {
        // Does nothing when no observer is registered.
        val currentObserverId = observerId ?: return
        // Reads the cached VM without creating one. If it is null, only the local fields are
        // cleared and no removal call is made.
        val vm = templateVm

        if (vm != null) {
            vm.removeTemplateListObserver(currentObserverId)
        }

        observerId = null
        currentObserverTemplateSubType = null
        currentObserverCategory = null
        currentObserverCategoryKey = null

        Logger2.info(TAG, "unregisterTemplateListObserver: observer removed")
    }

    /**
     * 原子 per-key 状态更新
     */
    private fun updateCategoryDataState(categoryKey: String, transform: (TemplateDataState) -> TemplateDataState) {
        // MutableStateFlow.update may run the lambda more than once under contention, so transform
        // must have no side effects. The example transforms above only copy state.
        _categoryDataStates.update { map ->
            val current = map[categoryKey] ?: TemplateDataState()
            val updated = transform(current)
            // Builds a new map with one entry replaced; other categories keep their states
            // unchanged.
            map + (categoryKey to updated)
        }
    }

    /**
     * 清理所有资源
     */
    fun cleanup() {
        // Category states are not cleared here; clearAllCategoryDataStates does that separately.
        Logger2.info(TAG, "cleanup: starting cleanup")

        // 移除观察者
        unregisterTemplateListObserver()

        // 关闭并清理 TemplateVm 缓存
        templateVm?.let {
            // Closed only after the observer is removed, because unregisterTemplateListObserver
            // reaches the VM through the cached field.
            it.close()
        }
        // Dropping the reference makes the next getOrCreateTemplateVm fetch a new VM rather than
        // return the closed one.
        templateVm = null

        Logger2.info(TAG, "cleanup: completed")
    }
}
