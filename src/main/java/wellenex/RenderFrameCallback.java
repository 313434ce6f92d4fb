/*
 * Callback that receives an interface registry together with a RenderFrameHost.
 */
package wellenex;

import org.chromium.content_public.browser.RenderFrameHost;

public interface RenderFrameCallback {
	void onFrameReady(MojoInterfaceRegistry2 registry, RenderFrameHost renderFrameHost);
}
