package io.mirozo.app.home.setting.personalization;

/**
 * The fragment component implements this interface, and Hilt_MemoryManageFragment casts its component to it to
 * inject fields.
 */
public interface MemoryManageFragment_GeneratedInjector {
  void injectMemoryManageFragment(MemoryManageFragment memoryManageFragment);
}
