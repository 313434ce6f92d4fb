/*
 * A click switches the owner's player to display mode 1 when the controller's displayMode is 3,
 * and to mode 3 from any other mode. The current mode is read from the controller, not from the
 * player. A null player makes the click do nothing.
 */
package wellenex;

import android.view.View;

/**
 * A click listener that switches the player's display mode from 3 to 1 and otherwise to 3.
 */
public final class ModeToggleClickListener implements View.OnClickListener {
    public final PlayerController owner;

    public ModeToggleClickListener(PlayerController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PlayerController audioController = this.owner;
        if (audioController.displayMode == 3) {
            EmbeddedMediaPlayer mediaPlayerEmbeddingImpl = audioController.player;
            if (mediaPlayerEmbeddingImpl != null) {
                mediaPlayerEmbeddingImpl.setDisplayMode(1);
            }
        } else {
            EmbeddedMediaPlayer mediaPlayerEmbeddingImpl2 = audioController.player;
            if (mediaPlayerEmbeddingImpl2 != null) {
                mediaPlayerEmbeddingImpl2.setDisplayMode(3);
            }
        }
    }
}
