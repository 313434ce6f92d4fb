package app.notify;

import android.app.Notification;
import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;
import android.view.ViewGroup;
import android.view.ViewStructure;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.util.List;

import android.content.BroadcastReceiver;

/**
 * Static wrappers around platform calls.
 */
public abstract class NotificationUtils {
    /** Creates a {@link Notification.Builder} for the silent channel. */
    public static Notification.Builder createSilentBuilder(Context context) {
        // Always posts to the channel with id "custom_silent", which must already be registered,
        // or the notification is not shown.
        return new Notification.Builder(context, "custom_silent");
    }

    /** Creates a {@link Notification.Builder} for the given channel. */
    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    /** Creates a five second one shot {@link VibrationEffect} with the given amplitude. */
    public static VibrationEffect createOneShotVibration(int amplitude) {
        // The length is fixed at 5000 ms. The amplitude must be 1 to 255 or
        // VibrationEffect.DEFAULT_AMPLITUDE, or the platform throws.
        return VibrationEffect.createOneShot(5000L, amplitude);
    }

    /** Registers the receiver as exported. */
    public static void registerReceiverExported(Context context, BroadcastReceiver receiver,
            IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /** Clears the tooltip text. */
    public static void clearTooltip(ViewGroup viewGroup) {
        viewGroup.setTooltipText("");
    }

    /** Sets the structure as opaque. */
    public static void setOpaque(ViewStructure structure) {
        structure.setOpaque(true);
    }

    /** Writes lines to file. */
    public static void writeLines(Path path, List lines, OpenOption[] options)
            throws IOException {
        // Each element is written on its own line in UTF-8. With no options, the file is created
        // or truncated.
        Files.write(path, lines, options);
    }
}
