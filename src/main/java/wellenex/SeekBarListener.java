/*
 * Links a seek bar to a MediaControllerView. During a user drag, it converts progress into a
 * playback position, then seeks at once or defers the seek, and refreshes the time label. Starting
 * a touch marks the owner as dragging and removes the progress updater. Ending a touch clears
 * dragging, refreshes the progress and posts the updater again.
 */
package wellenex;

import android.widget.SeekBar;
import android.widget.TextView;

/** SeekBar listener */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MediaControllerView owner;

    public SeekBarListener(MediaControllerView owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic progress changes are ignored, so the owner's own updates don't trigger
        // seeks.
        if (fromUser) {
            this.owner.show();
            EmbeddedMediaPlayer embeddedMediaPlayer = this.owner.mediaPlayer;
            // Duration is -1 until the player is ready. Progress 1000 then gives position -1, and
            // smaller values truncate to 0; that result is stored as the deferred seek.
            int duration = embeddedMediaPlayer.isPlayerReady() ? embeddedMediaPlayer.player.getDuration() : -1;
            // Progress runs from 0 to 1000 over the duration.
            int position = (int) ((long) progress * duration / 1000);
            EmbeddedMediaPlayer embeddedMediaPlayer2 = this.owner.mediaPlayer;
            if (embeddedMediaPlayer2.isPlayerReady()) {
                embeddedMediaPlayer2.player.seekTo(position);
                // A direct seek clears any pending deferred position. Otherwise the position waits
                // in seekWhenReady.
                embeddedMediaPlayer2.seekWhenReady = 0;
            } else {
                embeddedMediaPlayer2.seekWhenReady = position;
            }
            MediaControllerView controller = this.owner;
            TextView textView = controller.timeText;
            if (textView != null) {
                textView.setText(controller.formatTime(position) + " / " + this.owner.formatTime(duration));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.owner.show();
        this.owner.dragging = true;
        // Removing the updater keeps periodic refreshes from moving the bar while the user drags
        // it.
        this.owner.removeCallbacks(this.owner.progressUpdater);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.owner.dragging = false;
        this.owner.updateProgress();
        this.owner.show();
        this.owner.post(this.owner.progressUpdater);
    }
}
