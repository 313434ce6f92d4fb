package io.mirozo.app.assistant;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  /** When set, onboarding holds the loading screen until the UI commits the page change. */
  public static final boolean ONBOARDING_SIMULATE_ENABLED = false;
}
