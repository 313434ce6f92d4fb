/*
 * Passes an ActivityResult to one of two static SkillsFragment handlers, together with the
 * captured fragment.
 */
package io.mirozo.app.home.setting.personalization;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Handles one of several activity results, chosen by {@code selector}. */
public final class SkillsActivityResultCallback implements ActivityResultCallback
{
    public final int selector;
    public final SkillsFragment fragment;
    
    public SkillsActivityResultCallback(final SkillsFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }
    
    @Override
    public final void onActivityResult(final Object o) {
        // Selector 0 routes to onFilePickerResult; any other value routes to onSkillWriteResult.
        // The result must be an ActivityResult, or the cast throws ClassCastException.
        switch (this.selector) {
            default: {
                SkillsFragment.onSkillWriteResult(this.fragment, (ActivityResult)o);
                return;
            }
            case 0: {
                SkillsFragment.onFilePickerResult(this.fragment, (ActivityResult)o);
                return;
            }
        }
    }
}
