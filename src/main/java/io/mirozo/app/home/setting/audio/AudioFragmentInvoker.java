/*
 * Gives the audio backup list screen and the audio recovery screen a single Function0 back action.
 * invoke casts the stored fragment to the screen type implied by the index and calls that screen's
 * helper.
 */
package io.mirozo.app.home.setting.audio;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the back action of the audio backup list or audio recovery screen, selected by index.
 */
public final class AudioFragmentInvoker implements Function0 {
    public final int index;
    public final Fragment fragment;

    public AudioFragmentInvoker(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only index 0 treats the fragment as an AudioBackupListFragment. Any other index casts it
        // to AudioRecoveryFragment, so a mismatched fragment and index throw ClassCastException.
        switch (this.index) {
            case 0: {
                return AudioBackupListFragment$onCreateView$1$1$1.navigateBack((AudioBackupListFragment)((AudioBackupListFragment)this.fragment));
            }
        }
        return AudioRecoveryFragment$onCreateView$1$1$1.goBack((AudioRecoveryFragment)((AudioRecoveryFragment)this.fragment));
    }
}
