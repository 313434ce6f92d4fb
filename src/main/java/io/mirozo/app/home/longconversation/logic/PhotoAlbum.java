/*
 * Adapts a single Function1 callback to one of three static RealTimeAudioEngine handlers. The
 * handler is chosen by the which value fixed at construction, and it receives the stored engine
 * plus the invoke argument.
 */
package io.mirozo.app.home.longconversation.logic;

import kotlin.jvm.functions.Function1;

public final class PhotoAlbum implements Function1 {
    // Selects which engine callback invoke() forwards to.
    public final int which;
    public final RealTimeAudioEngine engine;

    public PhotoAlbum(RealTimeAudioEngine realTimeAudioEngine, int i) {
        this.which = i;
        this.engine = realTimeAudioEngine;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.which) {
            case 0:
                // Unboxing a null argument throws NullPointerException, and a non-Boolean argument
                // fails the cast with ClassCastException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return RealTimeAudioEngine.onPlaybackStateChanged(this.engine, booleanValue);
            case 1:
                return RealTimeAudioEngine.onPlaybackData(this.engine, (byte[]) obj);
            // Every which other than 0 and 1, for example 2 or -1, lands here, so the argument
            // must then be a byte array.
            default:
                return RealTimeAudioEngine.onRecordedData(this.engine, (byte[]) obj);
        }
    }
}
