package io.mirozo.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.mirozo.app.user.api.IUser;
import io.mirozo.app.user.impl.UserStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The login check the jobs rest on: signed in means a stored user with a session cookie whose age gate is
 * not refused; a sign-in that has not passed the gate yet does not count, and signing out clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedInApp.class)
public class LoginStateTest {

    @Test
    public void signedInNeedsUserCookieAndPassedAgeGate() {
        IUser user = IUser.Companion.get();
        assertFalse(user.isLogin());

        SignedInApp.signIn("7100000001");
        // An account whose gate was never written (signed in before the gate existed) counts as passed.
        assertTrue(user.isLogin());
        assertEquals("session=s-7100000001", user.getCookie());
        assertEquals("7100000001", user.getUser().getId());

        // A first sign-in stores the gate as not passed until the user confirms the age.
        UserStorage.INSTANCE.setAgeGatePassed(false);
        assertFalse(user.isLogin());
        UserStorage.INSTANCE.setAgeGatePassed(true);
        assertTrue(user.isLogin());

        UserStorage.INSTANCE.clearUser();
        assertFalse(user.isLogin());
        assertNull(user.getUser());
    }
}
