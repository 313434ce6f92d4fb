package io.mirozo.app.android;

/**
 * Hilt_MiroZoApplication casts its component to this type to inject the application once.
 */
public interface MiroZoApplicationComponent {
    void injectMiroZoApplication(final MiroZoApplication miroZoApplication);

}
