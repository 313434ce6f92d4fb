/*
 * Immutable triple of type tag, field-name id and value describing one class field, compared on
 * all three.
 */
package app.hprof;

import java.util.Arrays;

/**
 * Internal class representing a field entry in class records.
 */
public final class FieldEntry {

    /** Value tag indicating the data type */
    public final int tag;

    /** Field name ID */
    public final HprofId nameId;

    /** Field value */
    public final Object value;

    public FieldEntry(int tag, HprofId nameId, Object value) {
        this.tag = tag;
        this.nameId = nameId;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldEntry)) {
            return false;
        }
        FieldEntry other = (FieldEntry) obj;
        Object otherValue = other.value;
        if (this.tag != other.tag || !this.nameId.equals(other.nameId)) {
            return false;
        }
        Object ownValue = this.value;
        // Equality is checked in both directions: two nulls match, a null against a non-null does
        // not, and a non-null pair must be equal from each side.
        if ((ownValue == null || ownValue.equals(otherValue)) && (otherValue == null || otherValue.equals(ownValue))) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Shifting the name-id hash left by 31 keeps only its lowest bit, in the sign position, so
        // most of the hash comes from tag. Equal entries still hash alike.
        return (Arrays.hashCode(this.nameId.bytes) << 31) + this.tag;
    }
}
