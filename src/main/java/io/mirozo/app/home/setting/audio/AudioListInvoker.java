/*
 * Implements the one-argument MenuActionLambda for the audio screens, so callbacks that receive a
 * value can share one class. invoke casts the stored target and the incoming value to the types
 * the index requires, then calls the matching helper and returns its result.
 */
package io.mirozo.app.home.setting.audio;

import androidx.compose.foundation.lazy.LazyListScope;

import callbacks.MenuActionLambda;

/**
 * Invokes one of the audio screens' one-argument callbacks, selected by index.
 */
public final class AudioListInvoker implements MenuActionLambda {
    public final int index;
    public final Object target;

    public AudioListInvoker(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Index 0 needs a backup list fragment and a String for onRecoverRequested. Index 1 needs
        // the same fragment and an UploadState. Any other index needs an AudioRecoveryUiState
        // target and a LazyListScope value, and the wrong types throw ClassCastException.
        switch (this.index) {
            case 0: {
                return AudioBackupListFragment$onCreateView$1$1$1.onRecoverRequested((AudioBackupListFragment)((AudioBackupListFragment)this.target), (String)((String)value));
            }
            case 1: {
                return AudioBackupListFragment$onCreateView$1$1$1.handleUploadState((AudioBackupListFragment)((AudioBackupListFragment)this.target), (UploadState)((UploadState)value));
            }
            default: {
                return AudioRecoveryFragmentKt.populateTaskItems((AudioRecoveryUiState)((AudioRecoveryUiState)this.target), (LazyListScope)((LazyListScope)value));
            }
        }
    }
}
