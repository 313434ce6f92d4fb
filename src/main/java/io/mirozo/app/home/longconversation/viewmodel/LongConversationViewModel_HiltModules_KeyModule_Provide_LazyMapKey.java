/*
 * Holds the fully qualified view model class name used as the lazy class key of the KeyModule
 * provide binding.
 */
package io.mirozo.app.home.longconversation.viewmodel;

public final class LongConversationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.mirozo.app.home.longconversation.viewmodel.LongConversationViewModel";

  @SuppressWarnings("unused")
  static LongConversationViewModel keepFieldType;
}
