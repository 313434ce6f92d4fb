/*
 * Holds the page state and selected tabs, starting at InitialLoading, Profile and Info.
 */
package io.mirozo.app.assistant.data

data class AssistantUIState(
    val pageState: AssistantPageState = AssistantPageState.InitialLoading,
    val selectedMainTab: AssistantMainTab = AssistantMainTab.Profile,
    val selectedProfileTab: ProfileTab = ProfileTab.Info,
)
