package app.compat;

import android.app.Notification;
import android.content.pm.ServiceInfo;
import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;
import android.net.ssl.SSLSockets;
import android.os.Parcel;
import android.os.VibrationEffect;
import android.view.SurfaceControl;

import io.mirozo.app.home.notification.TaskForegroundService;

import javax.net.ssl.SSLSocket;

/**
 * 与 Android API 等级有关的兼容调用。
 */
public abstract class CompatApis {

    /**
     * 空实现。
     */
    public static void warmUp() {
    }

    /**
     * 创建一个系统预定义的振动效果。
     *
     * @see VibrationEffect#createPredefined(int)
     */
    public static VibrationEffect predefinedVibration() {
        // createPredefined needs API 29. EFFECT_CLICK is the only effect this helper produces.
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }

    /**
     * 空实现。
     */
    public static void prepare() {
    }

    /**
     * 将字体族添加到字体回退构建器中。
     *
     * @param builder    字体回退构建器。
     * @param fontFamily 字体族。
     * @see android.graphics.Typeface.CustomFallbackBuilder#addCustomFallback(FontFamily)
     */
    public static void addFontFallback(Typeface.CustomFallbackBuilder builder, FontFamily fontFamily) {
        // Requires API 29, like the builder type itself.
        builder.addCustomFallback(fontFamily);
    }

    /**
     * 将容器层写入 Parcel。
     *
     * @param surfaceControl 容器层。
     * @param parcel         目标 Parcel。
     * @see SurfaceControl#writeToParcel(Parcel, int)
     */
    public static void writeSurfaceToParcel(SurfaceControl surfaceControl, Parcel parcel) {
        // Flags 0 write the surface as a plain value, not as a return value.
        surfaceControl.writeToParcel(parcel, 0);
    }

    /**
     * 以 DATA_SYNC 类型启动前台服务。
     *
     * @see android.app.Service#startForeground(int, Notification, int)
     */
    public static void showForegroundNotification(TaskForegroundService service, Notification notification) {
        // Reusing id 10001 updates the same notification. The data-sync type must also be declared
        // for the service in the manifest.
        service.startForeground(10001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    /**
     * 为套接字启用会话票据。
     *
     * @see SSLSockets#setUseSessionTickets(SSLSocket, boolean)
     */
    public static void enableSessionTickets(SSLSocket socket) {
        // Throws IllegalArgumentException if the socket does not come from the platform TLS
        // provider.
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
