/*
 * Forwards each SoundPool load-completion callback, with its pool, sample id and status, unchanged
 * to LongConversationViewModel.onSoundLoadComplete.
 */
package io.mirozo.app.home.longconversation.viewmodel;

import android.media.SoundPool;

public final class SoundPoolLoadListener implements SoundPool.OnLoadCompleteListener {
    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        LongConversationViewModel.onSoundLoadComplete(soundPool, sampleId, status);
    }
}
