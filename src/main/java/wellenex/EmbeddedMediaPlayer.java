/*
 * Drives a media player embedded in a page. Commands such as setDataSource, prepareAsync, start,
 * pause and seek arrive as strings in sendEvent, and invoke answers queries for size, position and
 * playing state. prepareAsync builds a backend: it prefers VideoEnginePlayer when that class loads
 * and the instance limit allows, and otherwise uses MediaPlayerWrapper. onPrepared, onInfoCode,
 * onCompletion and onError update the state and inform the bridge when one is set. playerState
 * follows the backend, while targetState records the last request, so a start or seek sent early
 * is applied once preparation ends. Unless media_embed_mode is on, the player also builds its own
 * view tree, which setDisplayMode moves between the page, full screen and a floating window.
 */
package wellenex;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.webview.chromium.GlueToSdkWrapper;

public final class EmbeddedMediaPlayer extends BridgeHandler implements AudioManager.OnAudioFocusChangeListener {
    public final ViewGroup container;
    public final ViewGroup contentView;
    /**
     * Root of the player's own views, holding the texture view and the controller; it stays null
     * in embed mode, as do textureView and controller.
     */
    public FrameLayout fullscreenContainer;
    public RotatableTextureView textureView;
    public final WelleNexContext context;
    public PlayerControllerView controller;
    public MediaPlayerBase player;
    /**
     * Video size captured in onPrepared; invoke reports 0 for both until the player is ready.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Current backend state: one of the STATE_ constants or ERROR.
     */
    public int playerState;
    /**
     * Last requested state; STATE_PLAYING here makes onPrepared call start.
     */
    public int targetState;
    /**
     * Seek position requested before the player was ready; 0 also means no seek is pending.
     */
    public int seekWhenReady;
    public String dataSourceUrl;
    /**
     * Surface supplied by setSurface; prepareAsync reattaches it to each new backend.
     */
    public Surface surface;
    /**
     * True between buffering start and end info codes; the controller then shows the loading
     * state.
     */
    public boolean buffering;
    public int bufferedPosition;
    private final static int STATE_NONE = 0;
    private final static int STATE_PREPARING = 1;
    private final static int STATE_PREPARED = 2;
    private final static int STATE_PLAYING = 3;
    private final static int STATE_PAUSED = 4;
    private final static int STATE_COMPLETED = 5;
    private final static int ERROR = -1;
    /**
     * Info codes 0 and 1 mark the start and end of buffering.
     */
    private final static int INFO_BUFFERING_START = 0;
    private final static int INFO_BUFFERING_END = 1;
    /**
     * Display modes: NONE builds no views, POSITION is inline in the container, FULLSCREEN fills
     * the activity content, and FLOAT_FULLSCREEN is a small window in the bottom end corner.
     */
    private final static int FLOAT_FULLSCREEN = 3;
    private final static int FULLSCREEN = 2;
    private final static int POSITION = 1;
    private final static int NONE = 0;
    public int displayMode = 0;

    public EmbeddedMediaPlayer(BridgeContext bridgeContext) {
        super(bridgeContext);
        View.OnTouchListener onTouchListener = new PlayerTouchListener(this);

        // Context, type, page URL, title and container are fetched by name through query.
        context = ContextResolver.resolve((Context) query("context"));
        String type = (String) query("type");
        String pageUrl = (String) query("pageUrl");
        String pageTitle = (String) query("pageTitle");
        container = (ViewGroup) query("container");

        // The activity's content view is the parent used in fullscreen and floating modes.
        contentView = (ViewGroup) ActivityUtils.getActivity((Context) context).findViewById(android.R.id.content);

        // In embed mode no views are built, and playback depends on a surface handed in through
        // setSurface; setDisplayMode(NONE) returns at once because displayMode already starts at
        // NONE.
        if (GlueToSdkWrapper.getBooleanConfig("media_embed_mode", false)) {
            setDisplayMode(NONE);
            return;
        }
        // A grey mask fills the container, with its own touch listener; it is added before the
        // player views, so it is drawn beneath them.
        View mask = new View(context);
        mask.setBackgroundColor(0xFFCCCCCC);
        mask.setOnTouchListener(new MaskTouchListener());
        container.addView(mask, -1, -1);

        fullscreenContainer = new FrameLayout(context);
        fullscreenContainer.setBackgroundColor(0xFF000000);
        fullscreenContainer.setOnTouchListener(onTouchListener);
        textureView = new RotatableTextureView(context);
        textureView.setSurfaceTextureListener(new PlayerSurfaceTextureListener(this));
        fullscreenContainer.addView(textureView);
        // The controller title falls back to the page URL when the page title is null or empty.
        String title = !TextUtils.isEmpty(pageTitle) ? pageTitle : pageUrl;
        controller = new PlayerControllerView(context, title);
        controller.player = this;
        fullscreenContainer.addView(controller);
        // This attaches the view tree inline; the call has an effect only because displayMode
        // starts at NONE rather than POSITION.
        setDisplayMode(POSITION);
        updateController();
    }

    /**
     * Ready means a backend exists and has finished preparing: STATE_PREPARED, STATE_PLAYING,
     * STATE_PAUSED or STATE_COMPLETED.
     */
    public final boolean isPlayerReady() {
        return player != null && playerState != ERROR && playerState != STATE_NONE && playerState != STATE_PREPARING;
    }

    /**
     * Returns true when a command is handled; setDataSource, setVolume and seek return false when
     * their Bundle is null, as do empty or unknown types.
     */
    @Override
    public final boolean sendEvent(String type, Bundle data) {
        if (TextUtils.isEmpty(type)) return false;
        switch (type) {
            case "setDataSource":
                if (data != null) {
                    // This only stores the URL; nothing loads until prepareAsync.
                    dataSourceUrl = data.getString("url");
                    return true;
                }
                break;
            case "setSurface":
                // The surface comes through query, not the Bundle. It is kept only when there is
                // no texture view of its own or in NONE mode, so it never replaces the texture
                // view's surface.
                Surface surface = (Surface) query("Surface");
                if (textureView == null || displayMode == NONE) {
                    this.surface = surface;
                    if (player != null) player.setSurface(surface);
                }
                return true;
            case "setVolume":
                if (data != null) {
                    // A volume sent to a player that is not ready is dropped, not deferred.
                    double volume = data.getDouble("volume");
                    if (isPlayerReady()) player.setVolume((float) volume);
                    return true;
                }
                break;
            case "prepareAsync":
                prepareAsync();
                return true;
            case "start":
                start();
                return true;
            case "pause":
                pause();
                return true;
            case "release":
                if (player != null) {
                    // Returns the views to the inline position, which also leaves fullscreen,
                    // before the backend is released.
                    if (fullscreenContainer != null) setDisplayMode(POSITION);
                    player.release();
                    player = null;
                    playerState = STATE_NONE;
                    targetState = STATE_NONE;
                    if (context != null) {
                        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                        audioManager.abandonAudioFocus(this);
                    }
                }
                return true;
            case "seek":
                if (data != null) {
                    int position = data.getInt("position");
                    // A seek sent before the player is ready is stored: seek 5000 while preparing
                    // sets seekWhenReady to 5000, and onPrepared then calls seekTo(5000) and
                    // resets it to 0.
                    if (isPlayerReady()) {
                        player.seekTo(position);
                        seekWhenReady = 0;
                    } else {
                        seekWhenReady = position;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * targetState becomes STATE_PAUSED even when nothing is playing, so a pause sent during
     * preparation stops onPrepared from starting playback.
     */
    public final void pause() {
        if (isPlayerReady() && player.isPlaying()) {
            player.pause();
            if (context != null) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                audioManager.abandonAudioFocus(this);
            }
            playerState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
        updateController();
    }

    /**
     * While the player is not ready, queries fall back to 0 for size and position, -1 for duration
     * and false for isPlaying; unknown names return null.
     */
    @Override
    public final Object invoke(String type) {
        switch (type) {
            case "videoWidth":
                return isPlayerReady() ? videoWidth : 0;
            case "videoHeight":
                return isPlayerReady() ? videoHeight : 0;
            case "isPlaying":
                return isPlayerReady() && player.isPlaying();
            case "duration":
                return isPlayerReady() ? player.getDuration() : -1;
            case "currentPosition":
                return isPlayerReady() ? player.getCurrentPosition() : 0;
        }
        return null;
    }

    /**
     * A ready player takes audio focus and starts. With no backend yet, a new one is prepared.
     * While preparing, only targetState changes, and onPrepared then starts playback.
     */
    public final void start() {
        if (isPlayerReady()) {
            if (context != null) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                try {
                    // Exceptions from the focus request are swallowed, so playback still starts.
                    audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                } catch (Exception e) {
                }
            }
            player.start();
            playerState = STATE_PLAYING;
        } else if (playerState == STATE_NONE) {
            prepareAsync();
        }
        targetState = STATE_PLAYING;
        updateController();
    }

    /**
     * Needs a URL from setDataSource; any existing backend is released and audio focus is
     * abandoned before a new backend is created.
     */
    public final void prepareAsync() {
        if (TextUtils.isEmpty(dataSourceUrl)) return;
        if (player != null) {
            player.release();
            player = null;
            playerState = STATE_NONE;
            if (context != null) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                audioManager.abandonAudioFocus(this);
            }
        }

        MediaPlayerBase videoEnginePlayer = null;
        WelleNexContext context = this.context;
        // 3 is the default passed in when reading the ttmp_max_number config.
        int maxPlayers = GlueToSdkWrapper.getIntConfig("ttmp_max_number", 3);
        // Prefer the video engine when it is available and the instance limit is not reached.
        if (VideoEnginePlayer.playerCount < maxPlayers) {
            try {
                // The engine class is loaded by name, so a missing engine throws here, the
                // exception is caught, and the code falls back to MediaPlayerWrapper.
                Class engineClass = Class.forName("com.ss.ttvideoengine.TTVideoEngine");
                videoEnginePlayer = new VideoEnginePlayer(context, engineClass);
            } catch (Exception ignored) {
            }
        }
        if (videoEnginePlayer == null) videoEnginePlayer = new MediaPlayerWrapper();
        player = videoEnginePlayer;
        // Buffering and pending-seek state is reset for the new backend.
        bufferedPosition = 0;
        seekWhenReady = 0;
        buffering = false;
        // The listener is attached first, so a failing setDataSource can report its error.
        player.listener = this;
        videoEnginePlayer.setDataSource(dataSourceUrl);
        // A surface set earlier through setSurface is attached to the new backend.
        if (surface != null) player.setSurface(surface);
        player.prepareAsync();
        // targetState STATE_PREPARED is raised to STATE_PLAYING if start arrives before
        // preparation ends.
        playerState = STATE_PREPARING;
        targetState = STATE_PREPARED;
        updateController();
    }

    /**
     * Only permanent focus loss pauses; every other focus change is ignored.
     */
    @Override
    public final void onAudioFocusChange(int focus) {
        switch (focus) {
            case AudioManager.AUDIOFOCUS_LOSS:
                pause();
                break;
        }
    }

    /**
     * Moves fullscreenContainer under the parent for the new mode, first detaching it from its
     * current parent, because a View can have only one parent. Asking for the current mode does
     * nothing, and the controller is not refreshed. Any other mode value only records the mode and
     * refreshes the controller.
     */
    public final void setDisplayMode(int mode) {
        if (displayMode == mode) return;
        displayMode = mode;
        if (mode == POSITION) {
            View textureView = fullscreenContainer;
            if (textureView.getParent() != null) {
                ViewGroup viewGroup = ((ViewGroup) textureView.getParent());
                viewGroup.removeView(textureView);
            }
            container.addView(fullscreenContainer, -1, -1);
            ActivityUtils.exitFullscreen(context);
            // Inline mode leaves fullscreen and locks the activity to portrait when an activity is
            // found.
            if (ActivityUtils.getActivity((Context) context) != null)
                ActivityUtils.getActivity((Context) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (mode == FULLSCREEN) {
            View textureView = fullscreenContainer;
            if (textureView.getParent() != null) {
                ViewGroup viewGroup = ((ViewGroup) textureView.getParent());
                viewGroup.removeView(textureView);
            }
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            contentView.addView(fullscreenContainer, layoutParams);
            ActivityUtils.enterFullscreen(context);
            if (ActivityUtils.getActivity((Context) context) != null)
                ActivityUtils.getActivity((Context) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (mode == FLOAT_FULLSCREEN) {
            View textureView = fullscreenContainer;
            if (textureView.getParent() != null) {
                ViewGroup viewGroup = ((ViewGroup) textureView.getParent());
                viewGroup.removeView(textureView);
            }

            // The floating window is half the screen width at 16:9; on a 1080-pixel-wide screen
            // that gives 540 by 303 pixels (540*9/16 = 303.75, truncated).
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (context.getResources().getDisplayMetrics().widthPixels * 0.5f),
                    (int) (context.getResources().getDisplayMetrics().widthPixels * 0.5f * 9f / 16f));
            layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            // The margins are 50dp from the end edge and 8dp from the bottom, converted to pixels
            // for the screen density.
            layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
            layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
            contentView.addView(fullscreenContainer, layoutParams);
        }
        updateController();
    }

    /**
     * Only codes 0 and 1 change buffering, but every code is forwarded to the bridge as onInfo.
     */
    public final void onInfoCode(int infoCode) {
        switch (infoCode) {
            case INFO_BUFFERING_START:
                buffering = true;
                updateController();
                break;
            case INFO_BUFFERING_END:
                buffering = false;
                updateController();
                break;
        }
        if (bridge != null) bridge.inform("onInfo", infoCode);
    }

    /**
     * Records the video size, informs the bridge, replays a deferred seek and starts playback if
     * start was requested while preparing.
     */
    public final void onPrepared() {
        playerState = STATE_PREPARED;
        videoWidth = player.getVideoWidth();
        videoHeight = player.getVideoHeight();
        if (bridge != null) bridge.inform("onPrepared", null);
        // isPlayerReady holds here, since playerState was just set to STATE_PREPARED, so the
        // stored seek is applied.
        if (seekWhenReady != 0) {
            if (isPlayerReady()) {
                player.seekTo(seekWhenReady);
                seekWhenReady = 0;
            } else {
                seekWhenReady = seekWhenReady;
            }
        }
        if (targetState == STATE_PLAYING) start();
        updateController();
    }

    /**
     * STATE_COMPLETED still counts as ready in isPlayerReady, so start resumes the same backend
     * without preparing again.
     */
    public final void onCompletion() {
        if (context != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(this);
        }
        playerState = STATE_COMPLETED;
        targetState = STATE_COMPLETED;
        updateController();
        if (bridge != null) bridge.inform("onCompletion", null);
    }

    /**
     * ERROR makes isPlayerReady false; start will not prepare again because playerState is not
     * STATE_NONE, but a prepareAsync command will.
     */
    public final void onError(int errorCode) {
        if (context != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(this);
        }
        playerState = ERROR;
        targetState = ERROR;
        updateController();
        if (bridge != null) bridge.inform("onError", errorCode);
    }

    /**
     * Does nothing in embed mode, where no controller exists.
     */
    public final void updateController() {
        if (controller != null) {
            // Maps the player state to the controller's display state.
            int state = 1;
            // Controller state: 2 while preparing or buffering, 3 on error, 0 while playing and 1
            // otherwise; a player that is both playing and buffering shows 2.
            if (playerState == STATE_PREPARING || buffering) {
                state = 2;
            } else if (playerState == ERROR) {
                state = 3;
            } else if (playerState == STATE_PLAYING) {
                state = 0;
            }
            controller.displayMode = displayMode;
            controller.playState = state;
            controller.refresh();
        }
    }
}
