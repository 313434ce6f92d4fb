/*
 * Creates a new NfcResource around the stored NfcDelegate each time the service is requested.
 */
package wellenex;

import org.chromium.device.nfc.NfcDelegate;

public final class NfcFactory implements ResourceFactory {
	public final NfcDelegate nfcDelegate;

	public NfcFactory(NfcDelegate nfcDelegate) {
		this.nfcDelegate = nfcDelegate;
	}

	@Override
	public final Resource createNfcService() {
		return new NfcResource(this.nfcDelegate);
	}
}
