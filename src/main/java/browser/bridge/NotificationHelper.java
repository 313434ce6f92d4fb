package browser.bridge;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.os.VibrationEffect;
import android.view.ViewStructure;

/**
 * Static wrappers around framework calls. Channels, channel builders, AudioFocusRequest,
 * VibrationEffect and startForegroundService need API 26, and RECEIVER_NOT_EXPORTED needs API 33.
 */
public abstract class NotificationHelper {

    public static NotificationChannel createTaskProgressChannel() {
        // High importance lets these notifications make sound and appear as heads-up.
        return new NotificationChannel("task_progress_channel", "Task Progress", NotificationManager.IMPORTANCE_HIGH);
    } // creates notification channel for task progress with name and importance level

    public static void describeTaskChannel(NotificationChannel channel) {
        channel.setDescription("Shows task execution progress");
    } // sets description of notification channel

    public static Notification.Builder createTaskNotificationBuilder(Context context) {
        // The id must equal the one in createTaskProgressChannel, or the notification targets a
        // different channel.
        return new Notification.Builder(context, "task_progress_channel");
    } // creates notification builder for given context

    public static NotificationChannel createRecordingChannel() {
        // Low importance shows recording status without sound.
        return new NotificationChannel("recording_channel", "Recording", NotificationManager.IMPORTANCE_LOW);
    } // creates notification channel for recording with name and importance level

    public static void describeRecordingChannel(NotificationChannel channel) {
        channel.setDescription("Display recording status");
    } // sets description of recording notification channel

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    } // creates audio focus request builder with specified focus gain

    public static VibrationEffect createShortVibration() {
        // A 50 ms pulse at the device's default strength.
        return VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE);
    } // creates one shot vibration with short duration and default amplitude

    public static void noOp() {
    } // intentionally empty

    public static void registerReceiverNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Not exported, so broadcasts from other apps do not reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } // registers broadcast receiver as not exported

    public static void registerReceiverExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Exported, so the system DownloadManager's broadcasts reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

	public static void launchForegroundService(Context ctx, Intent startService) {
		// The started service must call startForeground soon after, or the system stops it.
		ctx.startForegroundService(startService);
	}

	public static void addDisplayAttribute(ViewStructure.HtmlInfo.Builder builder, String value) {
		builder.addAttribute("display", value);
	}

	public static void addHtmlAttribute(ViewStructure.HtmlInfo.Builder builder, String name, String value) {
		builder.addAttribute(name, value);
	}
}
