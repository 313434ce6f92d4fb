/*
 * Holds the fully qualified class name used as the lazy map key for the binds entry.
 */
package io.mirozo.app.home.ui;

public final class SkillViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static SkillViewModel keepFieldType;
    public static String lazyClassKeyName = "io.mirozo.app.home.ui.SkillViewModel";
}
