/*
 * Listens for content-provider changes and copies the current desktop red-badge flag into the
 * owning RedBadgeControlClient. The flag is read from the push settings and defaults to false.
 * onChange runs on the Handler passed to the constructor; per ContentObserver, a null Handler
 * means it runs on a binder thread instead.
 */
package badge;

import android.database.ContentObserver;
import android.os.Handler;

import app.holder.ComponentHolder;

import com.bytedance.notification.helper.PushSettingsHelper;
import com.bytedance.push.utils.Logger;

public final class BadgeContentObserver extends ContentObserver {
    /**
     * Chosen by whoever creates the observer. It only affects which debug message onChange logs.
     */
    public final int observerType;
    public final RedBadgeControlClient owner;

    public BadgeContentObserver(RedBadgeControlClient owner, Handler handler, int observerType) {
        super(handler);
        this.observerType = observerType;
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Both branches do the same refresh, re-reading is_desktop_red_badge_show into
        // owner.isDesktopRedBadgeShow. Only the logged key name differs, so an unknown type
        // behaves like any non-zero type.
        switch (this.observerType) {
            case 0:
                if (Logger.debug()) {
                    Logger.d("RedBadgeControlClient", "KEY_IS_DESKTOP_RED_BADGE_SHOW");
                }
                RedBadgeControlClient client = this.owner;
                client.isDesktopRedBadgeShow = ((PushSettingsHelper) ComponentHolder.getInstance(client.context).delegate).getBoolean2("is_desktop_red_badge_show", false);
                return;
            default:
                if (Logger.debug()) {
                    Logger.d("RedBadgeControlClient", "KEY_DESKTOP_RED_BADGE_ARGS");
                }
                RedBadgeControlClient client2 = this.owner;
                client2.isDesktopRedBadgeShow = ((PushSettingsHelper) ComponentHolder.getInstance(client2.context).delegate).getBoolean2("is_desktop_red_badge_show", false);
                return;
        }
    }
}
