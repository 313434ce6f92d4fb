package io.mirozo.app.home.conversation.viewmodel;

/**
 * Keeps the view model type referenced and holds its class name for the lazy class key.
 */
public final class VoiceprintViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    static VoiceprintViewModel keepFieldType;
    /**
     * Must stay equal to the view model's fully qualified class name.
     */
    public static String lazyClassKeyName = "io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel";
}
