/*
 * Tests DeepLinkManager's dispatch against a stub handler that records the request it was given.
 * For a signed-in user, an app link reaches the handler matching its path, and the home callback
 * runs as well. An unregistered path comes back NotFound. With no one signed in, every link yields
 * RequireLogin, whether or not its path is known, and no handler runs. A handler that throws comes
 * back as an Error result. Each test builds its own manager, so registrations never carry over
 * between tests.
 */
package io.mirozo.app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import io.mirozo.app.user.SignedInApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The deep links' rules: a link is matched by its path (an app link first becomes its deep link), a signed-out
 * user is asked to sign in before anything opens, and a handler's failure comes back as an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedInApp.class)
public class DeepLinkManagerTest {

    /** Handles one path, as the home and billing handlers do, and keeps what it was given. */
    static final class PathHandler implements IDeepLinkHandler {
        /**
         * Compared whole with the request's path, so "/chat" matches only "/chat" and not
         * "/chat/x".
         */
        final String path;
        /**
         * Stays null until handle succeeds; the signed-out test relies on that null to show no
         * handler ran.
         */
        DeepLinkRequest handled;

        PathHandler(String path) {
            this.path = path;
        }

        @Override
        public boolean canHandle(DeepLinkRequest request) {
            return path.equals(request.getPath());
        }

        @Override
        public DeepLinkResult handle(Context context, DeepLinkRequest request) {
            // Throws before handled is set, so the manager gets an exception rather than a result
            // and is expected to turn it into DeepLinkResult.Error.
            if (path.equals("/broken")) {
                throw new IllegalStateException("no page");
            }
            handled = request;
            return DeepLinkResult.Success.INSTANCE;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appLinkOpensTheHandlerOfItsPathAfterHome() {
        // Signing in before dispatch is what lets the link through; the signed-out test skips this
        // and gets RequireLogin.
        SignedInApp.signIn("7100000002");
        DeepLinkManager manager = new DeepLinkManager();
        PathHandler chat = new PathHandler("/chat");
        manager.registerHandler("chat", chat);
        // A one-element array, because a Java lambda can only capture effectively final locals but
        // may still change an array's contents.
        boolean[] home = {false};

        // The https app link is expected to become its deep link with path "/chat" and keep its
        // query, so the chat handler sees token "t1".
        DeepLinkResult result = manager.dispatchWithHomeCheck(context,
                Uri.parse("https://applink.example/client/chat?token=t1"), () -> {
                    home[0] = true;
                    // The callback is a Kotlin function returning Unit, so the Java lambda must
                    // return Unit.INSTANCE.
                    return kotlin.Unit.INSTANCE;
                });

        assertEquals(DeepLinkResult.Success.INSTANCE, result);
        assertEquals("t1", chat.handled.getQueryParameter("token"));
        assertTrue(home[0]);
        assertEquals(DeepLinkResult.NotFound.INSTANCE,
                manager.dispatchWithHomeCheck(context, Uri.parse("mirozo://client/unknown"), () -> kotlin.Unit.INSTANCE));
    }

    @Test
    public void signedOutUserIsAskedToSignInFirst() {
        DeepLinkManager manager = new DeepLinkManager();
        PathHandler note = new PathHandler("/note/detail");
        manager.registerHandler("note", note);

        assertEquals(DeepLinkResult.RequireLogin.INSTANCE,
                manager.dispatchWithHomeCheck(context, Uri.parse("mirozo://client/note/detail?note_id=n1"), () -> kotlin.Unit.INSTANCE));
        assertNull(note.handled);
        // Even an unknown path gives RequireLogin rather than NotFound, so the sign-in check must
        // run before path matching.
        assertEquals(DeepLinkResult.RequireLogin.INSTANCE,
                manager.dispatchWithHomeCheck(context, Uri.parse("mirozo://client/unknown"), () -> kotlin.Unit.INSTANCE));
    }

    @Test
    public void handlerFailureIsAnError() {
        SignedInApp.signIn("7100000003");
        DeepLinkManager manager = new DeepLinkManager();
        manager.registerHandler("broken", new PathHandler("/broken"));

        DeepLinkResult result = manager.dispatchWithHomeCheck(context, Uri.parse("mirozo://client/broken"), () -> kotlin.Unit.INSTANCE);

        assertTrue(result instanceof DeepLinkResult.Error);
    }
}
