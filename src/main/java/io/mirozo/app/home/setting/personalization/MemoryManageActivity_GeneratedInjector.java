package io.mirozo.app.home.setting.personalization;

/**
 * The activity component implements this interface, and Hilt_MemoryManageActivity casts its component to it to
 * inject fields.
 */
public interface MemoryManageActivity_GeneratedInjector {
  void injectMemoryManageActivity(MemoryManageActivity memoryManageActivity);
}
