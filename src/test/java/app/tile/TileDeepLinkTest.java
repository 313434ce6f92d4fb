/*
 * Checks that tapping each Quick Settings tile launches the deep-link activity with the expected
 * URI. tap builds the tile service and plays the system UI with a dynamic IQSService proxy that
 * fires whatever PendingIntent the tile passes to startActivity. It wires that proxy into the
 * tile's private fields, calls onClick, and reads the started intent back from the application's
 * shadow. The two tests then assert only on that intent's data.
 */
package app.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.service.quicksettings.IQSService;

import io.mirozo.app.home.quicksettings.MeetingNoteTileService;
import io.mirozo.app.home.quicksettings.RecordTranscribeTileService;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A tap on a Quick Settings tile opens its deep link. The system UI that hosts the tile
 * is played here by an IQSService that launches the PendingIntent the tile hands it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TileDeepLinkTest {

    private Intent tap(Class<? extends DeepLinkTileService> tileClass) {
        Application app = RuntimeEnvironment.getApplication();
        DeepLinkTileService tile = Robolectric.setupService(tileClass);
        // IQSService.startActivity takes the tile token first and the PendingIntent second, hence
        // args[1]; sending it under Robolectric records the launch on the application shadow.
        Object systemUi = Proxy.newProxyInstance(IQSService.class.getClassLoader(), new Class<?>[] {IQSService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("startActivity")) {
                        ((PendingIntent) args[1]).send();
                    }
                    // Every other call is swallowed: methods returning boolean get false, since
                    // null can't be unboxed to a primitive, and the rest get null.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        // TileService forwards its calls to the service in these two fields, which the system
        // fills when it binds the tile; without them onClick has nothing to hand the PendingIntent
        // to.
        ReflectionHelpers.setField(tile, "mService", systemUi);
        ReflectionHelpers.setField(tile, "mTileToken", new Binder());
        tile.onClick();
        // Returns null if nothing was launched, so the assert below names that case instead of
        // failing later with a NullPointerException.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tile opened nothing", started);
        assertEquals("io.mirozo.app.android.deeplink.DeepLinkActivity", started.getComponent().getClassName());
        return started;
    }

    @Test
    public void meetingNoteTileOpensMeetingNoteRecording() {
        Uri uri = tap(MeetingNoteTileService.class).getData();
        // The query is cleared before comparing so only scheme, host and path are pinned; a URI
        // ending in ?monitor_sub_source=android_tile compares as the bare link, and that parameter
        // is checked on its own.
        assertEquals("mirozo://client/long_voice/meeting_note", uri.buildUpon().clearQuery().build().toString());
        assertEquals("android_tile", uri.getQueryParameter("monitor_sub_source"));
    }

    @Test
    public void recordTranscribeTileOpensRecording() {
        assertEquals("/long_voice/record_transcribe", tap(RecordTranscribeTileService.class).getData().getPath());
    }
}
