package io.mirozo.app.user;

import android.app.Application;

import app.lifecycle.AppContext;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import io.mirozo.app.user.api.IUser;
import io.mirozo.app.user.di.UserEntryPoint;
import io.mirozo.app.user.impl.UserImpl;
import io.mirozo.app.user.impl.UserStorage;

/**
 * The application of the tests that need IUser: its component hands out the app's own UserImpl, over
 * the stored account that {@link #signIn} writes as a sign-in does.
 */
public class SignedInApp extends Application implements GeneratedComponentManager<Object> {
    private final IUser user = new UserImpl();
    private final Object component = new Component();

    private final class Component implements GeneratedComponent, UserEntryPoint {
        @Override
        public IUser iUser() {
            return user;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        UserStorage.INSTANCE.clearUser();
    }

    @Override
    public Object generatedComponent() {
        return component;
    }

    /** Stores the account and its session cookie, as LoginSuccessHandler does after user_info. */
    public static void signIn(String id) {
        UserStorage.INSTANCE.updateUser(new User(id, null, id + "@example.com", null, "google", null), "session=s-" + id);
    }
}
