/*
 * Adds relative increase and decrease on top of the Badger interface. Each call reads the current
 * count with the subclass's getBadgeCount, computes the new count, and writes it with
 * executeBadge. Null arguments, non-positive amounts, invalid counts and a RedBadgerException all
 * return false instead of throwing. Every log line uses the CnHomeBadger tag, whatever the
 * subclass is.
 */
package badge;

import android.content.ComponentName;
import android.content.Context;

import com.bytedance.push.utils.Logger;
import com.ss.android.newmedia.redbadge.Badger;
import com.ss.android.newmedia.redbadge.RedBadgerException;

public abstract class BaseBadger implements Badger {
    public boolean decreaseBadge(Context context, ComponentName componentName, int i) {
        if (context == null || componentName == null) {
            Logger.d("CnHomeBadger", "args is null");
            return false;
        } else if (i <= 0) {
            Logger.d("CnHomeBadger", "count must bigger than 0");
            return false;
        } else {
            try {
                int badgeCount = getBadgeCount(context, componentName);
                int i2 = badgeCount - i;
                // Worked case: a count of 5 reduced by 2 writes 3. A count of 2 reduced by 3 gives
                // -1, so nothing is written and the method returns false. Reducing to exactly 0 is
                // allowed.
                if (i2 < 0) {
                    Logger.d("CnHomeBadger", "cur badge number is " + badgeCount + " but try to reduce " + i + ", can't do it");
                    return false;
                }
                executeBadge(context, componentName, i2);
                return true;
            } catch (RedBadgerException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public abstract int getBadgeCount(Context context, ComponentName componentName);

    public boolean increaseBadge(Context context, ComponentName componentName, int i) {
        if (context == null || componentName == null) {
            Logger.d("CnHomeBadger", "args is null");
            return false;
        } else if (i <= 0) {
            Logger.d("CnHomeBadger", "count must bigger than 0");
            return false;
        } else {
            try {
                int badgeCount = getBadgeCount(context, componentName);
                // A negative current count is treated as unusable and aborts the increase. For
                // example, a count of 4 increased by 2 writes 6.
                if (badgeCount < 0) {
                    return false;
                }
                executeBadge(context, componentName, badgeCount + i);
                return true;
            } catch (RedBadgerException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Always true in this base class; subclasses may override it to refuse certain counts.
     */
    public boolean shouldBadge(int i) {
        return true;
    }
}
