/*
 * Keeps the template screen's UI state in a StateFlow by combining category lists, read from cache
 * and then from the network, with per-category template pages held by the repository. The init
 * block copies the repository's categoryDataStates flow into categoryStates, so template lists
 * shown here come only from that copy, apart from being emptied in initialize. The load, page,
 * preload and retry methods only start repository work and then wait for the copy to reflect it.
 * initialize records the subtype and starts category loading, which then requests the first
 * category's templates. Categories are keyed by key, and "all" is used when none is selected.
 */
package io.mirozo.app.home.task.templates

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.mirozo.app.home.task.templates.data.TemplateCategory
import io.mirozo.app.home.task.templates.data.TemplateRepository
import io.mirozo.app.home.task.templates.data.TemplateSubType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import javax.inject.Inject

/**
 * The repository is the only source of template data; this class never fetches pages itself.
 */
class TemplateViewModel @Inject constructor(
    private val templateRepository: TemplateRepository
) : ViewModel() {
    companion object {
        private const val TAG = "TemplateViewModel"
    }

    private val _uiState = MutableStateFlow(TemplateUiState())
    val uiState: StateFlow<TemplateUiState> = _uiState.asStateFlow()
    /**
     * initialize compares against this value, so a first call with AxonSuperAgentSlides counts as
     * unchanged and clears nothing.
     */
    private var currentTemplateSubType: TemplateSubType = TemplateSubType.AxonSuperAgentSlides

    init {
        viewModelScope.launch {
            // Each emission replaces categoryStates with a mapped copy of the repository's whole
            // map. An empty list that is not loading gets isLoaded true: templates empty,
            // isLoading false, isLoadingMore false gives isLoaded true, so a finished empty or
            // failed fetch is not repeated automatically. Empty with isLoading true gives isLoaded
            // false.
            templateRepository.categoryDataStates.collect { categoryDataStates ->
                _uiState.update { currentState ->
                    // 将 repository 中的状态映射到 UI 状态
                    // 只有当每个分类的 templates 不为空或者不在加载中时，才标记为已加载
                    currentState.copy(
                        categoryStates = categoryDataStates.mapValues { (_, dataState) ->
                            CategoryState(
                                templates = dataState.templates,
                                isLoading = dataState.isLoading,
                                isLoadingMore = dataState.isLoadingMore,
                                hasMore = dataState.hasMore,
                                error = dataState.error?.let { error ->
                                    TemplateError(error)
                                },
                                isLoaded = dataState.templates.isNotEmpty() || (!dataState.isLoading && !dataState.isLoadingMore)
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * 初始化时加载分类和模板
     */
    private fun loadCategoriesThenTemplates() {
        // The loading flag and old error are set before the cache read, and they stay set until
        // the network result arrives, even when the cache supplies categories.
        viewModelScope.launch {
            // 设置整体加载状态
            _uiState.update { currentState ->
                currentState.copy(
                    isCategoriesLoading = true,
                    categoriesError = null
                )
            }

            // 先尝试从缓存加载分类
            val localData = templateRepository.loadCategoryTextsFromCache()
            // Records whether cached categories were shown. This decides later whether the network
            // result must start the first template load and whether a network failure is shown as
            // an error.
            var cachedCategories_ = false
            localData.onSuccess { categories ->
                if (categories.isNotEmpty()){
                    Logger2.d(TAG, "Loaded ${categories.size} categories from cache", null)
                    val cachedCategories = categories
                    _uiState.update { currentState ->
                        currentState.copy(
                            categories = cachedCategories
                        )
                    }
                    // Set only for a non-empty cache result, because an empty cache list changes
                    // nothing in the UI.
                    cachedCategories_ = true
                    // 先加载缓存中第一个分类的模板
                    loadTemplatesForCategory(cachedCategories.first())
                }
            }.onFailure { error ->
                Logger2.i(TAG, "Failed to load categories from cache: ${error.message}", null)
            }

            // 然后从网络加载分类
            val networkCategories = templateRepository.fetchCategoryTexts()
            // Categories are compared with list equality against what is currently shown, so an
            // identical network list does not emit a new categories value.
            networkCategories.onSuccess { categories ->
                Logger2.d(TAG, "Loaded ${categories.size} categories from network", null)
                val networkCategories = categories

                // 检查新数据是否与已显示的数据相同
                if (networkCategories != _uiState.value.categories) {
                    Logger2.d(TAG, "Categories changed, updating UI", null)
                    // 数据不同，更新 UI
                    _uiState.update { currentState ->
                        currentState.copy(
                            isCategoriesLoading = false,
                            categories = networkCategories,
                        )
                    }
                } else {
                    Logger2.d(TAG, "Categories unchanged, skipping update", null)
                    // 数据相同，只更新加载状态
                    _uiState.update { currentState ->
                        currentState.copy(
                            isCategoriesLoading = false,
                        )
                    }
                }


                // When the cache already started loading its first category, the network list does
                // not start another load. selectedCategoryIndex is left unchanged in both cases.
                if (!cachedCategories_ && categories.isNotEmpty()) {
                    loadTemplatesForCategory(categories.first())
                }
            }.onFailure { error ->
                Logger2.debug(TAG, "Failed to load categories from network: ${error.message}", error)
                // If cached categories are already on screen, a network failure only clears the
                // loading flag and keeps them without showing an error.
                if (!cachedCategories_) {
                    _uiState.update { currentState ->
                        currentState.copy(
                            isCategoriesLoading = false,
                            categoriesError = TemplateError(error.message)
                        )
                    }
                } else {
                    // 如果已经显示了缓存的分类，只更新加载状态
                    _uiState.update { currentState ->
                        currentState.copy(
                            isCategoriesLoading = false,
                        )
                    }
                }
            }
        }
    }

    /**
     * 初始化模板子类型
     */
    fun initialize(templateSubType: TemplateSubType) {
        // Must be computed before currentTemplateSubType is overwritten on the next line.
        val subTypeChanged = currentTemplateSubType != templateSubType
        currentTemplateSubType = templateSubType

        Logger2.d(TAG, "Initializing with subType: $templateSubType, subTypeChanged=$subTypeChanged", null)

        _uiState.update { currentState ->
            currentState.copy(currentSubType = templateSubType)
        }

        // 只有当 subType 真正改变时，才清除分类数据状态，确保重新加载
        if (subTypeChanged) {
            // The repository and the UI map are both cleared, and the index is reset to 0, so
            // templates from the previous subtype are not shown. The repository's flow then emits
            // the cleared map.
            templateRepository.clearAllCategoryDataStates()
            _uiState.update { currentState ->
                currentState.copy(
                    selectedCategoryIndex = 0,
                    categoryStates = emptyMap()
                )
            }
            Logger2.d(TAG, "SubType changed, cleared all category data states", null)
        }

        // This runs on every call, even when the subtype is unchanged. Categories that are already
        // loaded are still skipped by the isLoaded check in loadTemplatesForCategory.
        loadCategoriesThenTemplates()
    }

    /**
     * 加载更多模板（用于分页）
     */
    fun loadMoreTemplates() {
        val currentState = _uiState.value
        val selectedCategory = currentState.selectedCategory
        val categoryKey = selectedCategory?.key ?: "all"
        // If the key has no entry, no first page was ever requested, so paging is skipped.
        val categoryState = currentState.categoryStates[categoryKey] ?: return
        // Prevents overlapping requests and stops once the repository reports no further pages.
        if (categoryState.isLoading || categoryState.isLoadingMore || !categoryState.hasMore) {
            return
        }

        val categoryName = selectedCategory?.text ?: "ALL"
        Logger2.d(TAG, "Loading more templates for category: $categoryName", null)
        // The loading-more mark is set synchronously, before the coroutine starts.
        templateRepository.setLoading(selectedCategory, isLoadingMore = true)

        // 先注册观察者，再发起请求
        viewModelScope.launch {
            templateRepository.registerTemplateListObserver(currentTemplateSubType, selectedCategory)
            // reload = false asks for the next page and does not restart the list.
            templateRepository.fetchTemplates(
                templateSubType = currentTemplateSubType,
                category = selectedCategory,
                reload = false
            )
        }
    }

    /**
     * 加载指定分类的模板
     */
    fun loadTemplatesForCategory(category: TemplateCategory?, forceReload: Boolean = false) {
        // Uses the same "all" fallback as loadMoreTemplates so both methods read the same map
        // entry.
        val categoryKey = category?.key ?: "all"
        val currentState = _uiState.value.categoryStates[categoryKey]

        // 如果已经加载过，且不是强制重新加载，则跳过
        if (currentState?.isLoaded == true && !forceReload) {
            Logger2.d(TAG, "Category $categoryKey already loaded, skipping", null)
            return
        }

        // 如果正在加载中，跳过
        if (currentState?.isLoading == true) {
            Logger2.d(TAG, "Category $categoryKey is loading, skipping", null)
            return
        }

        val categoryName = category?.text ?: "ALL"
        Logger2.d(TAG, "Loading templates for category: $categoryName", null)
        // 设置加载状态
        templateRepository.setLoading(category, isLoadingMore = false)
        // 先注册观察者，再发起请求
        viewModelScope.launch {
            templateRepository.registerTemplateListObserver(currentTemplateSubType, category)
            // reload = true requests the first page again, unlike the paging call.
            templateRepository.fetchTemplates(
                templateSubType = currentTemplateSubType,
                category = category,
                reload = true
            )
        }
    }

    /**
     * ViewModel 被销毁时清理资源
     */
    public override fun onCleared() {
        super.onCleared()
        Logger2.d(TAG, "onCleared: cleaning up resources", null)
        // Called after super.onCleared, once viewModelScope has been cancelled.
        templateRepository.cleanup()
    }

    /**
     * 预加载分类模板数据
     */
    fun preloadCategory(index: Int) {
        val currentState = _uiState.value
        // Out-of-range indexes, for example from a pager edge, are ignored.
        if (index < 0 || index >= currentState.categories.size) {
            return
        }

        val category = currentState.categories[index]
        val categoryKey = category.key
        val categoryState = currentState.categoryStates[categoryKey]

        // 如果已经加载过或正在加载，跳过
        if (categoryState?.isLoaded == true || categoryState?.isLoading == true) {
            // Unlike loadTemplatesForCategory, preloading sets no loading mark and uses
            // preloadTemplates.
            return
        }

        Logger2.d(TAG, "Preloading category: ${category.text} at index $index", null)
        viewModelScope.launch {
            templateRepository.preloadTemplates(currentTemplateSubType, category)
        }
    }

    /**
     * 重试加载
     */
    fun retry() {
        val currentState = _uiState.value
        val currentCategoryState = currentState.currentCategoryState
        // With no templates, the first page is forced to reload. Otherwise the next page is
        // requested, and loadMoreTemplates itself returns when a load is running or hasMore is
        // false.
        if (currentCategoryState.templates.isEmpty()) {
            loadTemplatesForCategory(currentState.selectedCategory, forceReload = true)
        } else {
            loadMoreTemplates()
        }
    }

    /**
     * 选择分类（传入 TemplateCategory，会自动计算索引）
     */
    fun selectCategory(category: TemplateCategory) {
        val currentState = _uiState.value
        // indexOf returns -1 for a category not in the list, and the bounds check in
        // selectCategoryByIndex then ignores it.
        val index = currentState.categories.indexOf(category)
        selectCategoryByIndex(index)
    }

    /**
     * 选择分类（传入分类在 categories 列表中的索引）
     */
    fun selectCategoryByIndex(index: Int) {
        val currentState = _uiState.value
        // An empty categories list rejects every index.
        if (index < 0 || index >= currentState.categories.size) {
            // 索引不合法，忽略
            return
        }

        // 如果已经选中同一索引，则不需要重新加载
        if (index == currentState.selectedCategoryIndex) return

        val category = currentState.categories[index]
        Logger2.d(TAG, "Selecting category by index: ${category.text} at index $index", null)
        // 更新选中索引
        _uiState.update { it.copy(selectedCategoryIndex = index) }

        // 如果该分类已经加载过或正在加载，则不需要重新加载
        val categoryKey = category.key
        // Reads the snapshot taken before the index update, which is still correct because that
        // update does not touch categoryStates.
        val categoryState = currentState.categoryStates[categoryKey]
        // This is not a forced load, so a category marked loaded, including one whose fetch ended
        // empty, is not fetched again here.
        if (categoryState?.isLoaded != true && categoryState?.isLoading != true) {
            loadTemplatesForCategory(category)
        }
    }
}
