package io.mirozo.app.home.conversation.viewmodel;

/**
 * Keeps the view model type referenced and holds its class name for the lazy class key.
 */
public final class LongTranscribeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    static LongTranscribeViewModel keepFieldType;
    /**
     * Must stay equal to the view model's fully qualified class name.
     */
    public static String lazyClassKeyName = "io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel";
}
