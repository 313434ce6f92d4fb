/*
 * Maps the three document generation states to their protobuf numbers. fromValue turns a decoded
 * number back into a constant, and ADAPTER encodes the enum inside messages.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DocumentGenerationStatus implements WireEnum {
    VAR_DOCUMENT_GENERATION_STATUS_RUNNING(0),
    VAR_DOCUMENT_GENERATION_STATUS_COMPLETED(1),
    VAR_DOCUMENT_GENERATION_STATUS_FAILED(2);
    
    public static final ProtoAdapter<DocumentGenerationStatus> ADAPTER = ProtoAdapter.newEnumAdapter(DocumentGenerationStatus.class);
    private final int value;

    private DocumentGenerationStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Numbers outside 0 to 2 give null rather than an exception, so callers must check the result;
     * for example, fromValue(3) returns null.
     */
    public static DocumentGenerationStatus fromValue(int value) {
        if (value == 0) {
            return VAR_DOCUMENT_GENERATION_STATUS_RUNNING;
        }
        if (value == 1) {
            return VAR_DOCUMENT_GENERATION_STATUS_COMPLETED;
        }
        if (value != 2) {
            return null;
        }
        return VAR_DOCUMENT_GENERATION_STATUS_FAILED;
    }
}
