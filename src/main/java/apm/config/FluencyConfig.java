/*
 * Holds fluency monitoring settings as public mutable fields: block, serious block, drop and slow
 * method switches with their thresholds, FPS upload, stack sampling, tracing, atraceTag and GFX
 * monitoring. Nothing here sets or checks the fields, so each starts at false or 0 until assigned,
 * and toString is the only behaviour.
 */
package apm.config;

import app.compose.utils.ComposeHelpers;

public final class FluencyConfig {

     public boolean blockDumpStackEnable;
     public boolean blockEnableUpload;
     public long blockThreshold;

     public boolean dropEnableUpload;
     public boolean dropSlowMethodSwitch;
     public long slowMethodDropThreshold;
     public boolean slowMethodEnableUpload;

     public long seriousBlockThreshold;
     public boolean seriousBlockEnableUpload;

     public boolean fpsEnableUpload;

     public int belvaRenMode;

     public boolean enableStackSampling;
     public boolean enableTrace;
     public long atraceTag;
     public boolean enableGfxMonitor;

     /**
      * The order printed differs from the declaration order. The last field and the closing brace
      * are handed to ComposeHelpers.appendBooleanChar instead of being appended in the chain.
      */
     @Override
    public final String toString() {
        // Every field except dropSlowMethodSwitch is appended in the chain first, so the label
        // ending in "=" has to stay last for the value and closing brace handed to the helper to
        // follow it.
        return ComposeHelpers.appendBooleanChar(new StringBuilder("FluencyConfig{")
                .append("enableStackSampling=").append(enableStackSampling)
                .append(", enableTrace=").append(enableTrace)
                .append(", atraceTag=").append(atraceTag)
                .append(", blockDumpStackEnable=").append(blockDumpStackEnable)
                .append(", enableGfxMonitor=").append(enableGfxMonitor)
                .append(", belvaRenMode=").append(belvaRenMode)
                .append(", seriousBlockEnableUpload=").append(seriousBlockEnableUpload)
                .append(", seriousBlockThreshold=").append(seriousBlockThreshold)
                .append(", slowMethodEnableUpload=").append(slowMethodEnableUpload)
                .append(", dropEnableUpload=").append(dropEnableUpload)
                .append(", fpsEnableUpload=").append(fpsEnableUpload)
                .append(", blockThreshold=").append(blockThreshold)
                .append(", slowMethodDropThreshold=").append(slowMethodDropThreshold)
                .append(", blockEnableUpload=").append(blockEnableUpload)
                .append(", dropSlowMethodSwitch="), dropSlowMethodSwitch, '}');
    }
}
