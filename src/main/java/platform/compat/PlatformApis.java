/*
 * Static wrappers that each forward one call to an Android View, StaticLayout, Parcel or
 * WindowManager method, keeping no state.
 */
package platform.compat;

import android.os.Parcel;
import android.text.StaticLayout;
import android.view.View;
import android.view.WindowManager;
import android.window.InputTransferToken;

public abstract class PlatformApis {
    public static void setContentSensitivityAuto(View view) {
        // 0 is View.CONTENT_SENSITIVITY_AUTO; the sensitive variant below passes 1,
        // CONTENT_SENSITIVITY_SENSITIVE.
        view.setContentSensitivity(0);
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static void setContentSensitivitySensitive(View view) {
        view.setContentSensitivity(1);
    }

    public static void writeTokenToParcel(InputTransferToken token, Parcel parcel) {
        // Passes no write flags.
        token.writeToParcel(parcel, 0);
    }

    public static boolean transferTouchGesture(WindowManager windowManager, InputTransferToken fromToken, InputTransferToken token) {
        // The gesture moves from the source token's window to the target token's.
        boolean transferredTouchGesture = windowManager.transferTouchGesture(fromToken, token);
        return transferredTouchGesture;
    }
}
