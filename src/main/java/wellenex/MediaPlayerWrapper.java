/*
 * Adapts an Android MediaPlayer to the MediaPlayerBase interface. Control calls go straight to the
 * platform player, and its callbacks are fed back to the inherited embeddedPlayer. Because the
 * constructor registers this instance for the prepared, completion, buffering, seek, size, info
 * and error events, they all arrive here. When embeddedPlayer is null, each handler forwards
 * nothing and returns false where a result is needed. The platform player needs setDataSource,
 * then prepareAsync, then start after onPrepared, and release last.
 */
package wellenex;

import android.media.MediaPlayer;
import android.view.Surface;

public final class MediaPlayerWrapper extends MediaPlayerBase
        implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnErrorListener {

    public final MediaPlayer player;

    public MediaPlayerWrapper() {
        player = new MediaPlayer();
        // One platform player is created per wrapper and kept for its lifetime, and registering
        // this object as each listener is what routes playback events on to embeddedPlayer.
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnInfoListener(this);
        player.setOnErrorListener(this);
    }

    @Override
    public final void setDataSource(String url) {
        if (player != null) {
            try {
                player.setDataSource(url);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed source is reported through onError with MEDIA_ERROR_UNKNOWN and extra
                // 0, so the embedded player learns of it on the same path as a playback error.
                onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    @Override
    public final void setVolume(float f) {
        if (player != null) {
            // The single level is applied to both the left and right channels.
            player.setVolume(f, f);
        }
    }

    @Override
    public final int getVideoHeight() {
        return player != null ? player.getVideoHeight() : 0;
    }

    @Override
    public final int getVideoWidth() {
        return player != null ? player.getVideoWidth() : 0;
    }

    @Override
    public final boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public final void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public final void start() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public final void prepareAsync() {
        if (player != null) {
            try {
                // Preparation finishes later in onPrepared. An exception thrown here is only
                // printed and, unlike in setDataSource, is not passed on to onError.
                player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void release() {
        if (player != null) {
            player.release();
        }
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        // The base-class reference is read once into a local, so the null check and every use
        // after it see the same object.
        EmbeddedMediaPlayer emp = embeddedPlayer;
        if (emp != null) {
            // The percent is kept on the embedded player before being boxed for the listener.
            emp.bufferedPercent = i;
            Integer percent = i;
            MediaEventListener listener = emp.listener;
            if (listener != null) {
                listener.inform("onBufferingUpdate", percent);
            }
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        EmbeddedMediaPlayer emp = embeddedPlayer;
        if (emp != null) {
            emp.onCompletion();
        }
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        EmbeddedMediaPlayer emp = embeddedPlayer;
        if (emp != null) {
            emp.onError(i);

            // Returning true marks the error as handled, so MediaPlayer does not go on to call
            // onCompletion. With no embedded player, false is returned and the completion callback
            // fires instead.
            return true;
        }
        return false;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int i1) {
        EmbeddedMediaPlayer emp = embeddedPlayer;
        if (emp != null) {
            // 701/702: buffering start/end
            final int filteredWhat;
            // Only buffering start and end are forwarded, remapped to 0 and 1. For example, what
            // 702 becomes onInfoCode(1), while any other code returns false without reaching the
            // embedded player.
            if (what == 701) {
                filteredWhat = 0;
            } else if (what == 702) {
                filteredWhat = 1;
            } else {
                return false;
            }
            emp.onInfoCode(filteredWhat);

            return true;
        }
        return false;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        EmbeddedMediaPlayer emp = embeddedPlayer;
        if (emp != null) {
            emp.onPrepared();
        }
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        EmbeddedMediaPlayer emp = embeddedPlayer;
        if (emp != null) {
            // seekWhenReady is cleared to 0 before the listener hears onSeekComplete, which
            // carries no payload.
            emp.seekWhenReady = 0;
            MediaEventListener listener = emp.listener;
            if (listener != null) {
                listener.inform("onSeekComplete", null);
            }
        }
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {
        EmbeddedMediaPlayer emp = embeddedPlayer;
        if (emp != null) {
            emp.videoWidth = i;
            emp.videoHeight = i1;
            // Width and height are stored, then also sent together as a two-element array with the
            // width first.
            int[] size = {i, i1};
            MediaEventListener listener = emp.listener;
            if (listener != null) {
                listener.inform("onVideoSizeChanged", size);
            }
        }
    }

    @Override
    public final int getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public final void setSurface(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public final void setPlaybackSpeed(float speed) {
        if (player != null) {
            // The current PlaybackParams are read and only their speed is changed, so the other
            // settings in them carry over into the new call.
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
        }
    }

    @Override
    public final void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    @Override
    public final int getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

}
