package org.chromium.content.browser;

import org.chromium.content_public.browser.SiteZoomInfo;

public final class HostZoomMapImpl {

    /**
     * Returns a new empty SiteZoomInfo on every call; neither argument is stored in it.
     */
    public static SiteZoomInfo buildSiteZoomInfo(String str, final double zoom_level) {
        return new SiteZoomInfo();
    }

    /**
     * While no extra zoom scale applies, this method returns zoom_level
     * unchanged. Otherwise it returns a value that is adjusted by an exponent
     * (zoom factor) and rounded to the nearest hundredth.
     * @param zoom_level to be adjusted.
     * @return adjusted_zoom_level
     */
    public static double getAdjustedZoomLevel(double zoom_level) {
        // The float literal widens to about 1.2000000477, not exactly 1.2.
        double zoom_factor = 1.2f;
        // The scale offset is fixed at zero, so this branch is always taken.
        if (Math.abs(0.0f) < 0.001f) {
            return zoom_level;
        }
        return Math.round(
                Math.log10(Math.pow(zoom_factor, zoom_level) * 1.0f) / Math.log10(zoom_factor) * 100)
                / 100.0;
    }
}
