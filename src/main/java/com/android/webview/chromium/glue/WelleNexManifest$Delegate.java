/*
 * Decides whether the device can run the native library. The platform API level must be 26 to 36,
 * the app's target SDK must be at most 36, and the release string, compared field by field, must
 * not exceed "16". An empty release string, or one that is not dot-separated numbers or single
 * letters, is accepted.
 */
package com.android.webview.chromium.glue;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Pattern;

public class WelleNexManifest$Delegate {
   public static boolean checkSoRuntimeEnvironment(Context context) {
      if (Build.VERSION.SDK_INT < 26) {
         return false;
      } else if (Build.VERSION.SDK_INT > 36) {
         return false;
      } else if (context != null && context.getApplicationInfo() != null && context.getApplicationInfo().targetSdkVersion <= 36) {
         String TT_PLUGIN_BUILD_RELEASE_VERSION = Build.VERSION.RELEASE;
         boolean result = true;
         if (!TextUtils.isEmpty(Build.VERSION.RELEASE) && !TextUtils.isEmpty("16")) {
            // Upper-casing lets a lowercase letter field match the [A-Z] part of the pattern.
            String buildVersionStr = TT_PLUGIN_BUILD_RELEASE_VERSION.toUpperCase(Locale.getDefault());
            if (!Pattern.compile("^([A-Z]|\\d+)(\\.([A-Z]|\\d+))*").matcher(buildVersionStr).matches()) {
               return result;
            } else {
               int buildVersionFieldSize = buildVersionStr.split("\\.").length;
               int preDefineLength = "16".split("\\.").length;
               // Both sides are padded with "0" fields to the same length, so "16.1" is compared
               // with "16.0".
               int maxDotSize = Math.max(buildVersionFieldSize, preDefineLength);
               String[] devBuildVersion = new String[maxDotSize];
               String[] preDefineBuildVersion = new String[maxDotSize];
               System.arraycopy(buildVersionStr.split("\\."), 0, devBuildVersion, 0, buildVersionFieldSize);

               int i;
               for(i = buildVersionFieldSize; i < maxDotSize; ++i) {
                  devBuildVersion[i] = "0";
               }

               System.arraycopy("16".split("\\."), 0, preDefineBuildVersion, 0, preDefineLength);

               for(i = preDefineLength; i < maxDotSize; ++i) {
                  preDefineBuildVersion[i] = "0";
               }

               // Matches an optional sign followed by digits only. A single-letter field fails it
               // and takes the letter branch.
               Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");

               boolean isEquals = false;
               // Compares fields from left to right. A smaller field stops the loop with isEquals
               // still true, a larger field sets it to false, and equal fields continue, so an
               // equal release also passes. For example "14" passes, "16.1" fails at its second
               // field, and "S" becomes 83 - 71 = 12 and passes.
               for(i = 0; i < maxDotSize; ++i) {
                  isEquals = true;
                  int currentIndexNum;
                  // A letter field is mapped to a number relative to 'G'
                  if (!pattern.matcher(devBuildVersion[i]).matches()) {
                     currentIndexNum = devBuildVersion[i].charAt(0) - 71;
                  } else {
                     currentIndexNum = Integer.parseInt(devBuildVersion[i]);
                  }

                  if (currentIndexNum < Integer.parseInt(preDefineBuildVersion[i])) {
                     break;
                  }

                  if (currentIndexNum != Integer.parseInt(preDefineBuildVersion[i])) {
                     isEquals = false;
                     break;
                  }
               }

               return isEquals;
            }
         } else {
            return result;
         }
      } else {
         return false;
      }
   }
}
