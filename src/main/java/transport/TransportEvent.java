/*
 * Immutable event holding a required payload, a required Priority and optional ProductData. equals
 * and hashCode treat a null productData as a valid value, and toString prints every field.
 */
package transport;

import com.google.android.datatransport.Priority;

public final class TransportEvent {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    /**
     * The payload is checked before the priority, so when both are null the message names the
     * payload. productData may be null.
     */
    public TransportEvent(Object payload, Priority priority, ProductData productData) {
        if (payload != null) {
            this.payload = payload;
            if (priority != null) {
                this.priority = priority;
                this.productData = productData;
                return;
            }
            throw new NullPointerException("Null priority");
        }
        throw new NullPointerException("Null payload");
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof TransportEvent) {
            TransportEvent transportEvent = (TransportEvent) other;
            ProductData productData = this.productData;
            ProductData productData2 = transportEvent.productData;
            // Compares the payload and priority with equals and the productData null-aware, so the
            // payload type's own equals decides the first part.
            if (this.payload.equals(transportEvent.payload) && this.priority.equals(transportEvent.priority)
                    && (productData == null ? productData2 == null : productData.equals(productData2))) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int i;
        int hashCode = this.payload.hashCode();
        // The leading product wraps around in int arithmetic and acts only as a constant. The
        // payload and priority hashes are then mixed in with multiplications by 1000003, and the
        // productData hash (0 when null) is XORed last.
        int hashCode2 = ((((1000003 * 1000003) ^ hashCode) * 1000003) ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        if (productData == null) {
            i = 0;
        } else {
            i = productData.hashCode();
        }
        return hashCode2 ^ i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Event{code=");
        // Appending a null Object prints the text "null", so the code part always reads code=null,
        // for example Event{code=null, payload=x, priority=DEFAULT, productData=null}.
        sb.append((Object) null);
        sb.append(", payload=");
        sb.append(this.payload);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", productData=");
        sb.append(this.productData);
        sb.append("}");
        return sb.toString();
    }
}
