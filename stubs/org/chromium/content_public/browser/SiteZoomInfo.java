package org.chromium.content_public.browser;

/**
 * Stand-in for the bundled WebView engine's SiteZoomInfo, a site's zoom level (the engine is not
 * shipped here).
 */
public class SiteZoomInfo {
}
