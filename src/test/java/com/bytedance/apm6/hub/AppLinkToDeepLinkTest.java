package com.bytedance.apm6.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rule a push's open_url rests on: an app link becomes the deep link the app opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppLinkToDeepLinkTest {

    @Test
    public void appLinkBecomesDeepLinkWithItsPathAndQuery() {
        assertTrue(HubUtils.isAppLink("https://applink.example/client/chat?token=t1"));
        assertEquals("sampleapp://client/chat?token=t1",
                HubUtils.convertAppLinkToDeepLink("https://applink.example/client/chat?token=t1#frag"));
        // Decoded path and query: an escaped slash arrives as a slash.
        assertEquals("sampleapp://client/note/detail?note_id=a/b",
                HubUtils.convertAppLinkToDeepLink("https://applink.example/client/note/detail?note_id=a%2Fb"));
    }

    @Test
    public void otherLinksAreNotConverted() {
        assertFalse(HubUtils.isAppLink("http://applink.example/client/chat"));
        assertNull(HubUtils.convertAppLinkToDeepLink("https://www.example.com/client/chat"));
        assertNull(HubUtils.convertAppLinkToDeepLink("mirozo://client/chat"));
    }
}
