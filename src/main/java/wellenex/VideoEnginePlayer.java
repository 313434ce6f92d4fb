/*
 * Adapts an external video engine, reached only through reflection on the class passed in, to the
 * MediaPlayerBase interface. The constructor builds the engine, sets two int options and registers
 * this object as the engine's listener through a dynamic proxy. Engine events therefore arrive in
 * invoke and are forwarded to embeddedPlayer. Control methods return early when player is null,
 * and reflective calls catch their exceptions, so getters fall back to 0.
 */
package wellenex;

import android.content.Context;
import android.view.Surface;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class VideoEnginePlayer extends MediaPlayerBase implements InvocationHandler {
    /**
     * Static and shared by every instance, with no synchronization. It rises only after the engine
     * constructor succeeds and falls only after releaseAsync returns normally.
     */
    public static int playerCount;
    /**
     * Kept locally from play, pause, setDirectUrl and release rather than read from the engine.
     */
    public boolean playing;
    public final Class playerClass;
    /**
     * Null when construction failed or after a successful release. Control methods test it before
     * any reflective call.
     */
    public Object player;

    public VideoEnginePlayer(WelleNexContext context, Class playerClass) {
        this.playerClass = playerClass;
        try {
            // The engine's (Context, int) constructor receives the static PLAYER_TYPE_OWN value,
            // or 0 if that field can't be read. If the constructor throws, player becomes null and
            // the count is not raised. setPlayerOptions and setListener catch their own failures,
            // so a failed option or listener still counts as a constructed player.
            this.player = playerClass.getConstructor(new Class[]{Context.class, int.class}).newInstance(new Object[]{context, Integer.valueOf(getStaticIntField(0, "PLAYER_TYPE_OWN"))});
            setPlayerOptions();
            setListener();
            playerCount++;
        } catch (Exception e) {
            this.player = null;
            e.printStackTrace();
        }
    }

    /**
     * Reads a public static int field of the engine class by name. It returns the default i when
     * the field is missing, inaccessible or not an Integer.
     */
    public final int getStaticIntField(int i, String str) {
        try {
            return ((Integer) this.playerClass.getField(str).get(null)).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return i;
        }
    }

    @Override
    public final int getCurrentPosition() {
        if (this.player == null) {
            return 0;
        }
        try {
            // Looks up the no-argument method by name on each call and unboxes its Integer result.
            // Any failure returns 0.
            return ((Integer) this.playerClass.getMethod("getCurrentPlaybackTime", new Class[0]).invoke(this.player, new Object[0])).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final int getDuration() {
        if (this.player == null) {
            return 0;
        }
        try {
            // Same pattern as getCurrentPosition: 0 when player is null or the reflective call
            // fails.
            return ((Integer) this.playerClass.getMethod("getDuration", new Class[0]).invoke(this.player, new Object[0])).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final int getVideoHeight() {
        if (this.player == null) {
            return 0;
        }
        try {
            // Same lookup-and-unbox pattern, falling back to 0.
            return ((Integer) this.playerClass.getMethod("getVideoHeight", new Class[0]).invoke(this.player, new Object[0])).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final int getVideoWidth() {
        if (this.player == null) {
            return 0;
        }
        try {
            // Same lookup-and-unbox pattern, falling back to 0.
            return ((Integer) this.playerClass.getMethod("getVideoWidth", new Class[0]).invoke(this.player, new Object[0])).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // Receives the engine's listener callbacks through the reflective proxies.
    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        // Dispatch is by method name only. Any name not matched below, and any case where
        // embeddedPlayer is null, returns null without effect.
        if (method.getName().equals("onPrepared")) {
            EmbeddedMediaPlayer embeddedMediaPlayer = this.embeddedPlayer;
            if (embeddedMediaPlayer != null) {
                embeddedMediaPlayer.onPrepared();
                return null;
            }
        } else if (method.getName().equals("onBufferingUpdate")) {
            // The buffering percent is the second argument. It is stored as bufferedPosition and
            // forwarded to the bridge as the same Integer.
            Integer percent = (Integer) objArr[1];
            int intValue2 = percent.intValue();
            EmbeddedMediaPlayer embeddedMediaPlayer2 = this.embeddedPlayer;
            if (embeddedMediaPlayer2 != null) {
                embeddedMediaPlayer2.bufferedPosition = intValue2;
                BridgeContext bridge = embeddedMediaPlayer2.bridgeContext;
                if (bridge != null) {
                    bridge.inform("onBufferingUpdate", percent);
                    return null;
                }
            }
        } else if (method.getName().equals("onVideoSizeChanged")) {
            // Width and height are the second and third arguments. Both are stored before the
            // bridge is told, with the array {width, height}.
            int intValue = ((Integer) objArr[1]).intValue();
            int intValue3 = ((Integer) objArr[2]).intValue();
            EmbeddedMediaPlayer embeddedMediaPlayer3 = this.embeddedPlayer;
            if (embeddedMediaPlayer3 != null) {
                embeddedMediaPlayer3.videoWidth = intValue;
                embeddedMediaPlayer3.videoHeight = intValue3;
                int[] size = new int[]{intValue, intValue3};
                BridgeContext bridge2 = embeddedMediaPlayer3.bridgeContext;
                if (bridge2 != null) {
                    bridge2.inform("onVideoSizeChanged", size);
                    return null;
                }
            }
        } else {
            boolean isOnError = method.getName().equals("onError");
            // -100 is kept when the error's code field can't be read. onError then receives
            // whichever value results.
            int errorCode = -100;
            if (isOnError) {
                try {
                    // The error object is the first argument, and its public code field is read
                    // reflectively from the engine's Error class.
                    errorCode = ((Integer) Class.forName("com.ss.ttvideoengine.utils.Error").getField("code").get(objArr[0])).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EmbeddedMediaPlayer embeddedMediaPlayer4 = this.embeddedPlayer;
                if (embeddedMediaPlayer4 != null) {
                    embeddedMediaPlayer4.onError(errorCode);
                }
            } else if (method.getName().equals("onCompletion")) {
                if (this.embeddedPlayer != null) {
                    // An onCompletion whose first argument is an engine instance counts as
                    // playback completion. Any other first argument is treated as the seek
                    // listener's completion: seekWhenReady is cleared and onSeekComplete is
                    // reported.
                    if (objArr[0].getClass() == this.playerClass) {
                        this.embeddedPlayer.onCompletion();
                        return null;
                    }
                    EmbeddedMediaPlayer embeddedMediaPlayer5 = this.embeddedPlayer;
                    embeddedMediaPlayer5.seekWhenReady = 0;
                    BridgeContext bridge3 = embeddedMediaPlayer5.bridgeContext;
                    if (bridge3 != null) {
                        bridge3.inform("onSeekComplete", null);
                        return null;
                    }
                }
            } else if (method.getName().equals("onLoadStateChanged") && this.embeddedPlayer != null) {
                int intValue = ((Integer) objArr[1]).intValue();
                // Load-state constants are read from the engine, with defaults 0 to 3. Unknown and
                // stalled map to info code 0, and playable maps to 1. Error maps to info code 1
                // followed by onError(-100), and a state matching none of them is ignored.
                int staticIntField = getStaticIntField(0, "LOAD_STATE_UNKNOWN");
                int staticIntField2 = getStaticIntField(1, "LOAD_STATE_PLAYABLE");
                int staticIntField3 = getStaticIntField(2, "LOAD_STATE_STALLED");
                int staticIntField4 = getStaticIntField(3, "LOAD_STATE_ERROR");
                if (intValue == staticIntField || intValue == staticIntField3) {
                    this.embeddedPlayer.onInfoCode(0);
                    return null;
                } else if (intValue == staticIntField2) {
                    this.embeddedPlayer.onInfoCode(1);
                    return null;
                } else if (intValue == staticIntField4) {
                    this.embeddedPlayer.onInfoCode(1);
                    this.embeddedPlayer.onError(-100);
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public final boolean isPlaying() {
        // Returns the locally kept flag, and false once player is null.
        if (this.player == null) {
            return false;
        }
        return this.playing;
    }

    @Override
    public final void pause() {
        if (this.player == null) {
            return;
        }
        try {
            this.playerClass.getMethod("pause", new Class[0]).invoke(this.player, new Object[0]);
            // playing changes only after the engine call returns without throwing.
            this.playing = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void play() {
        if (this.player == null) {
            return;
        }
        try {
            this.playerClass.getMethod("play", new Class[0]).invoke(this.player, new Object[0]);
            // As in pause, the flag is set only when the reflective call succeeds.
            this.playing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void prepare() {
        if (this.player == null) {
            return;
        }
        try {
            this.playerClass.getMethod("prepare", new Class[0]).invoke(this.player, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void release() {
        if (this.player == null) {
            return;
        }
        try {
            // player is cleared and the count lowered only if releaseAsync returns normally. A
            // failing release leaves this object holding its engine and still counted.
            this.playerClass.getMethod("releaseAsync", new Class[0]).invoke(this.player, new Object[0]);
            this.player = null;
            this.playing = false;
            playerCount--;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void seekTo(int i) {
        if (this.player == null) {
            return;
        }
        try {
            Class<?> cls = Class.forName("com.ss.ttvideoengine.SeekCompletionListener");
            // Each seek creates a fresh proxy for the seek-completion listener interface, backed
            // by this object, so its callback lands in invoke. Exceptions here are dropped without
            // a stack trace.
            Object listener = Proxy.newProxyInstance(VideoEnginePlayer.class.getClassLoader(), new Class[]{cls}, this);
            this.playerClass.getMethod("seekTo", new Class[]{Integer.TYPE, cls}).invoke(this.player, new Object[]{Integer.valueOf(i), listener});
        } catch (Exception unused) {
        }
    }

    @Override
    public final void setDirectUrl(String str) {
        if (this.player == null) {
            return;
        }
        try {
            this.playerClass.getMethod("setDirectURL", new Class[]{String.class}).invoke(this.player, new Object[]{str});
            // A new URL resets the local playing flag to false.
            this.playing = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setListener() {
        if (this.player == null) {
            return;
        }
        try {
            Class<?> cls = Class.forName("com.ss.ttvideoengine.VideoEngineListener");
            // Registers a proxy implementing the engine's listener interface, with this object as
            // its handler, so engine events are routed into invoke.
            Object listener = Proxy.newProxyInstance(VideoEnginePlayer.class.getClassLoader(), new Class[]{cls}, this);
            this.playerClass.getMethod("setListener", new Class[]{cls}).invoke(this.player, new Object[]{listener});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setPlayerOptions() {
        if (this.player == null) {
            return;
        }
        try {
            Method method = this.playerClass.getMethod("setIntOption", new Class[]{Integer.TYPE, Integer.TYPE});
            // Both options are set to 1 through setIntOption(int, int). Their keys come from
            // static fields, defaulting to 7 and 482 when those fields are absent.
            method.invoke(this.player, new Object[]{Integer.valueOf(getStaticIntField(7, "PLAYER_OPTION_ENABEL_HARDWARE_DECODE")), 1});
            method.invoke(this.player, new Object[]{Integer.valueOf(getStaticIntField(482, "PLAYER_OPTION_POST_PREPARE")), 1});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setSpeed(float f) {
        if (this.player == null) {
            return;
        }
        try {
            Class<?> cls = Class.forName("com.ss.ttm.player.PlaybackParams");
            // Speed goes through a new PlaybackParams object from the engine's library, built with
            // its no-argument constructor and setSpeed(float), then applied with
            // setPlaybackParams.
            Object objNewInstance = cls.getConstructor(new Class[0]).newInstance(new Object[0]);
            cls.getMethod("setSpeed", new Class[]{Float.TYPE}).invoke(objNewInstance, new Object[]{Float.valueOf(f)});
            this.playerClass.getMethod("setPlaybackParams", new Class[]{cls}).invoke(this.player, new Object[]{objNewInstance});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setSurface(Surface surface) {
        if (this.player == null) {
            return;
        }
        try {
            // The surface is passed straight to the engine's setSurface.
            this.playerClass.getMethod("setSurface", new Class[]{Surface.class}).invoke(this.player, new Object[]{surface});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Volume is never passed to the engine, so this call has no effect.
     */
    @Override
    public final void setVolume(float f) {
    }
}
