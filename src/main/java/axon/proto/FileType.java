/*
 * Lists fifteen file kinds, from pages and slides to audio and Word files, each with a fixed
 * protobuf number from 0 through 14. fromValue maps a decoded number back to its constant, and
 * ADAPTER encodes and decodes the enum inside messages.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FileType implements WireEnum {
    VAR_FILE_TYPE_PAGE(0),
    VAR_FILE_TYPE_SLIDES(1),
    VAR_FILE_TYPE_WEBSITE(2),
    VAR_FILE_TYPE_IMAGE(3),
    VAR_FILE_TYPE_VIDEO(4),
    VAR_FILE_TYPE_CSV(5),
    VAR_FILE_TYPE_MARKDOWN(6),
    VAR_FILE_TYPE_CHART(7),
    VAR_FILE_TYPE_PDF(8),
    VAR_FILE_TYPE_TXT(9),
    VAR_FILE_TYPE_ZIP(10),
    VAR_FILE_TYPE_EXCEL(11),
    VAR_FILE_TYPE_JSON(12),
    VAR_FILE_TYPE_AUDIO(13),
    VAR_FILE_TYPE_WORD(14);
    
    public static final ProtoAdapter<FileType> ADAPTER = ProtoAdapter.newEnumAdapter(FileType.class);
    /**
     * getValue returns this number. It matches each constant's position in the list, but lookups
     * read only this field, never ordinal().
     */
    private final int value;

    private FileType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Switches on the explicit number. Anything outside 0 to 14, for example fromValue(15),
     * returns null, so callers must handle null.
     */
    public static FileType fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_FILE_TYPE_PAGE;
            case 1:
                return VAR_FILE_TYPE_SLIDES;
            case 2:
                return VAR_FILE_TYPE_WEBSITE;
            case 3:
                return VAR_FILE_TYPE_IMAGE;
            case 4:
                return VAR_FILE_TYPE_VIDEO;
            case 5:
                return VAR_FILE_TYPE_CSV;
            case 6:
                return VAR_FILE_TYPE_MARKDOWN;
            case 7:
                return VAR_FILE_TYPE_CHART;
            case 8:
                return VAR_FILE_TYPE_PDF;
            case 9:
                return VAR_FILE_TYPE_TXT;
            case 10:
                return VAR_FILE_TYPE_ZIP;
            case 11:
                return VAR_FILE_TYPE_EXCEL;
            case 12:
                return VAR_FILE_TYPE_JSON;
            case 13:
                return VAR_FILE_TYPE_AUDIO;
            case 14:
                return VAR_FILE_TYPE_WORD;
            default:
                return null;
        }
    }
}
