/*
 * Builds MediaFormat objects for audio and video decoders and attaches codec-specific data buffers
 * to both through setCsdBuffers. For video it also adds optional HDR metadata, maximum-size hints
 * and a computed max-input-size. Each video step reads back keys that earlier steps set.
 */
package wellenex;

import android.app.UiModeManager;
import android.media.MediaFormat;
import android.os.Build;

import java.nio.ByteBuffer;

import org.chromium.base.ContextUtils;
import org.chromium.media.HdrMetadata;

public abstract class MediaFormats {
  public static MediaFormat createAudioFormat(
      String mime, int sampleRate, int channelCount, byte[][] csd, boolean adts) {
    MediaFormat format = MediaFormat.createAudioFormat(mime, sampleRate, channelCount);
    setCsdBuffers(format, csd);
    if (adts) {
      format.setInteger("is-adts", 1);
    }
    return format;
  }

  public static MediaFormat createVideoFormat(
      String mime,
      int width,
      int height,
      byte[][] csd,
      HdrMetadata hdrMetadata,
      boolean useMaxSize,
      int codecProfile) {
    MediaFormat format = MediaFormat.createVideoFormat(mime, width, height);
    setCsdBuffers(format, csd);
    if (hdrMetadata != null) {
      hdrMetadata.addMetadataToFormat(format);
    }
    // With useMaxSize, a television gets the largest size found for this format; elsewhere the
    // starting width and height are used.
    if (useMaxSize) {
      UiModeManager uiModeManager =
          (UiModeManager) ContextUtils.getApplicationContext().getSystemService("uimode");
      // Mode type 4 is a television.
      if (uiModeManager != null && uiModeManager.getCurrentModeType() == 4) {
        VideoSize maxSize = VideoCapabilities.maxSupportedSize(format);
        format.setInteger("max-width", maxSize.width);
        format.setInteger("max-height", maxSize.height);
      } else {
        format.setInteger("max-width", format.getInteger("width"));
        format.setInteger("max-height", format.getInteger("height"));
      }
    }
    // An existing max-input-size is kept. Otherwise the estimate uses the larger of the actual and
    // max dimensions, never below 128 per side.
    if (!format.containsKey("max-input-size")) {
      int maxHeight = Math.max(128, format.getInteger("height"));
      if (useMaxSize && format.containsKey("max-height")) {
        maxHeight = Math.max(maxHeight, format.getInteger("max-height"));
      }
      int maxWidth = Math.max(128, format.getInteger("width"));
      if (useMaxSize && format.containsKey("max-width")) {
        maxWidth = Math.max(maxWidth, format.getInteger("max-width"));
      }
      String formatMime = format.getString("mime");
      // Throws NullPointerException when the format has no mime string; any mime not listed keeps
      // index -1 and sets no size.
      formatMime.getClass();
      int codecIndex = -1;
      switch (formatMime) {
        case "video/dolby-vision":
          codecIndex = 0;
          break;
        case "video/av01":
          codecIndex = 1;
          break;
        case "video/hevc":
          codecIndex = 2;
          break;
        case "video/avc":
          codecIndex = 3;
          break;
        case "video/x-vnd.on2.vp8":
          codecIndex = 4;
          break;
        case "video/x-vnd.on2.vp9":
          codecIndex = 5;
          break;
      }
      switch (codecIndex) {
        case 0:
        case 1:
        case 2:
        case 5:
          // Three quarters of the pixel count, halved: 1920x1080 gives 2073600 * 3 / 4 / 2 =
          // 777600 bytes.
          format.setInteger(
              "max-input-size", (((maxWidth * maxHeight) * 3) / 4) / 2);
          break;
        // For AVC, 1920x1080 rounds up to 120 by 68 blocks: 120 * 68 * 256 * 3 / 4 = 1566720. The
        // one model matched below gets no size.
        case 3:
          if ("BRAVIA 4K 2015".equals(Build.MODEL)) {
            break;
          } else {
            // Size in 16x16 macroblocks.
            format.setInteger(
                "max-input-size",
                ((((maxWidth + 15) / 16) * ((maxHeight + 15) / 16) * 256) * 3) / 4);
            break;
          }
        case 4:
          // VP8 skips the halving, so 1920x1080 gives 1555200.
          format.setInteger(
              "max-input-size", ((maxWidth * maxHeight) * 3) / 4);
          break;
      }
    }
    if ("video/dolby-vision".equals(format.getString("mime"))) {
      // Only codec profiles 21 and 27 are mapped; any other leaves the profile key untouched.
      if (codecProfile == 21) {
        format.setInteger("profile", 32);
      } else if (codecProfile == 27) {
        format.setInteger("profile", 256);
      }
    }
    return format;
  }

  public static void setCsdBuffers(MediaFormat format, byte[][] csd) {
    // Keys follow the array index, so an empty entry leaves a gap: a blank second buffer yields
    // csd-0 and csd-2. The arrays are wrapped, not copied.
    for (int i = 0; i < csd.length; i++) {
      if (csd[i].length != 0) {
        format.setByteBuffer("csd-" + i, ByteBuffer.wrap(csd[i]));
      }
    }
  }
}
