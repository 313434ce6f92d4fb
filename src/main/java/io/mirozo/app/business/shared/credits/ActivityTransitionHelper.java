/*
 * Groups two sets of stateless static helpers. The transition helpers forward an activity and two
 * animation resource ids to Activity.overrideActivityTransition, and differ only by activity type
 * and override type. The credential helpers build a CredentialOption.Builder for a password or
 * public-key type string, or ask a PrepareGetCredentialResponse whether it holds public-key
 * results. Nothing is stored between calls, so the methods can be called in any order.
 */
package io.mirozo.app.business.shared.credits;

import android.app.Activity;
import android.credentials.CredentialOption;
import android.credentials.PrepareGetCredentialResponse;
import android.os.Bundle;

import io.mirozo.app.home.credits.CreditsActivity;
import io.mirozo.app.home.notification.NotificationCenterActivity;
import io.mirozo.app.home.setting.SettingActivity;

public abstract class ActivityTransitionHelper {
   /**
    * The open* helpers pass override type OVERRIDE_TRANSITION_CLOSE (1) and the close* helpers
    * OVERRIDE_TRANSITION_OPEN (0). The two groups differ only in that value.
    */
   public static void openCreditsTransition(CreditsActivity activity, int enterAnim, int exitAnim) {
      activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim);
   }

   public static void openNotificationTransition(NotificationCenterActivity activity, int enterAnim, int exitAnim) {
      activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim);
   }

   public static void openSettingTransition(SettingActivity activity, int enterAnim, int exitAnim) {
      activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim);
   }

   /**
    * Returns the builder unbuilt, so the caller can still set further options before build(). Both
    * bundles are handed to the builder constructor together with the password type string.
    */
   public static CredentialOption.Builder createPasswordCredentialOption(Bundle credentialData, Bundle candidateQueryData) {
      return new CredentialOption.Builder("android.credentials.TYPE_PASSWORD_CREDENTIAL", credentialData, candidateQueryData);
   }

   public static CredentialOption.Builder createPublicKeyCredentialOption(Bundle credentialData, Bundle candidateQueryData) {
      return new CredentialOption.Builder("androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL", credentialData, candidateQueryData);
   }

   public static void openCreditsWebTransition(CreditsWebActivity activity, int enterAnim, int exitAnim) {
      activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim);
   }

   public static void closeCreditsTransition(CreditsActivity activity, int enterAnim, int exitAnim) {
      activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim);
   }

   public static void closeNotificationTransition(NotificationCenterActivity activity, int enterAnim, int exitAnim) {
      activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim);
   }

   public static void closeSettingTransition(SettingActivity activity, int enterAnim, int exitAnim) {
      activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim);
   }

   /**
    * True only when the response reports results for the same public-key type string that
    * createPublicKeyCredentialOption uses. If that string changes, both methods must change
    * together or this check stops matching the options that were requested.
    */
   public static boolean hasPublicKeyCredential(PrepareGetCredentialResponse response) {
      return response.hasCredentialResults("androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL");
   }
}
