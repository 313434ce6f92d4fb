/*
 * Keeps the system UserManager for subclasses and reads a package's application restrictions
 * through it. When the platform refuses access, the caller gets an empty Bundle.
 */
package wellenex;

import android.content.Context;
import android.os.Bundle;
import android.os.UserManager;

public abstract class AppRestrictionsProvider extends AssistantTabBarKt {
    public final UserManager userManager;

    public AppRestrictionsProvider(Context context) {
        super(context);
        this.userManager = (UserManager) context.getSystemService("user");
    }

    /**
     * Returns the restrictions Bundle for package str. A SecurityException is caught and logged
     * under the AppResProvider tag, and callers get an empty Bundle instead of an exception.
     */
    public static Bundle getAppRestrictions(UserManager userManager, String str) {
        try {
            Bundle applicationRestrictions = userManager.getApplicationRestrictions(str);
            String.valueOf(applicationRestrictions);
            Log2.log("AppResProvider");
            return applicationRestrictions;
        } catch (SecurityException e) {
            e.getMessage();
            Log2.log("AppResProvider");
            return new Bundle();
        }
    }
}
