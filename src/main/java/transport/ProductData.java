/*
 * Value type around a nullable Integer product id, with equality, hash and text form that all
 * treat null as a valid value.
 */
package transport;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ProductData) {
            Integer otherId = ((ProductData) other).productId;
            Integer ownId = this.productId;
            // Two instances with null ids are equal; a null id never equals a non-null one.
            if (ownId == null) {
                return otherId == null;
            }
            return ownId.equals(otherId);
        }
        return false;
    }

    public final int hashCode() {
        int i;
        int i2 = 1000003;
        Integer id = this.productId;
        if (id == null) {
            i = 0;
        } else {
            i = id.hashCode();
        }
        // For example, a null id gives 1000003 ^ 0 = 1000003, and id 5 gives 1000003 ^ 5 =
        // 1000006.
        return i2 ^ i;
    }

    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
