/*
 * Lists the export formats that a file download can request, each tied to a protobuf number from 0
 * through 7. fromValue converts numbers back to constants, and ADAPTER handles encoding.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FileExportType implements WireEnum {
    /**
     * Number 0 is the no-export choice, which FileDownloadRequest uses as its default.
     */
    VAR_FILE_EXPORT_TYPE_NONE(0),
    VAR_FILE_EXPORT_TYPE_PDF(1),
    VAR_FILE_EXPORT_TYPE_LARK_DOCS(2),
    VAR_FILE_EXPORT_TYPE_WORD(3),
    VAR_FILE_EXPORT_TYPE_PPTX(4),
    VAR_FILE_EXPORT_TYPE_IMAGE(5),
    VAR_FILE_EXPORT_TYPE_LONG_IMAGE(6),
    VAR_FILE_EXPORT_TYPE_SKILL_ZIP(7);
    
    public static final ProtoAdapter<FileExportType> ADAPTER = ProtoAdapter.newEnumAdapter(FileExportType.class);
    private final int value;

    private FileExportType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Looks up each constant by its explicit number rather than by ordinal, so reordering the
     * constants would not change decoding. Negative numbers and numbers above 7 return null; for
     * example, fromValue(8) gives null.
     */
    public static FileExportType fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_FILE_EXPORT_TYPE_NONE;
            case 1:
                return VAR_FILE_EXPORT_TYPE_PDF;
            case 2:
                return VAR_FILE_EXPORT_TYPE_LARK_DOCS;
            case 3:
                return VAR_FILE_EXPORT_TYPE_WORD;
            case 4:
                return VAR_FILE_EXPORT_TYPE_PPTX;
            case 5:
                return VAR_FILE_EXPORT_TYPE_IMAGE;
            case 6:
                return VAR_FILE_EXPORT_TYPE_LONG_IMAGE;
            case 7:
                return VAR_FILE_EXPORT_TYPE_SKILL_ZIP;
            default:
                return null;
        }
    }
}
