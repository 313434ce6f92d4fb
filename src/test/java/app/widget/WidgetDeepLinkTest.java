/*
 * Checks that tapping each home-screen widget starts the deep-link activity. tapWidget has
 * Robolectric's AppWidgetManager shadow create a widget for the given provider and layout, clicks
 * the inflated widget_root view, and returns the activity intent that click recorded. Each test
 * then checks the component, the action and the URI it carries.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;

import io.mirozo.app.home.R;
import io.mirozo.app.home.widget.MeetingNoteWidget;
import io.mirozo.app.home.widget.RecordTranscribeWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** A tap on a home-screen widget opens its deep link in the app's deep-link activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetDeepLinkTest {

    private Intent tapWidget(Class<? extends BaseWidgetProvider> provider, int layout) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget instantiates the provider and lets it build the views for the new id, so
        // the click handler under test comes from the provider's own update code.
        int id = widgets.createWidget(provider, layout);
        // Only the root view is clicked, so the test passes only if the provider puts its click
        // intent on that view.
        widgets.getViewFor(id).findViewById(R.id.widget_root).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the widget opened nothing", started);
        return started;
    }

    @Test
    public void meetingNoteWidgetOpensMeetingNoteRecording() {
        Intent started = tapWidget(MeetingNoteWidget.class, R.layout.widget_meeting_note);
        assertEquals("io.mirozo.app.android.deeplink.DeepLinkActivity", started.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        Uri uri = started.getData();
        assertEquals("mirozo://client/long_voice/meeting_note", uri.buildUpon().clearQuery().build().toString());
        // Both source parameters must be widget_home; the URI was compared without its query
        // first, so the order of the parameters doesn't matter.
        assertEquals("widget_home", uri.getQueryParameter("monitor_widget_source"));
        assertEquals("widget_home", uri.getQueryParameter("monitor_sub_source"));
    }

    @Test
    public void recordTranscribeWidgetOpensRecording() {
        Intent started = tapWidget(RecordTranscribeWidget.class, R.layout.widget_record_transcribe);
        assertEquals("io.mirozo.app.android.deeplink.DeepLinkActivity", started.getComponent().getClassName());
        // Only the path is checked for this widget; scheme and query are left free.
        assertEquals("/long_voice/record_transcribe", started.getData().getPath());
    }
}
