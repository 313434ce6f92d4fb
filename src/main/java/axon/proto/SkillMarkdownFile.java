/*
 * Immutable Wire message pairing one markdown file name with its text content; SkillContent holds
 * a list of these. ADAPTER encodes and decodes it, and newBuilder copies both strings plus
 * unknown-field bytes into a SkillMarkdownFileBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SkillMarkdownFileAdapter;
import app.proto.codec.SkillMarkdownFileBuilder;

import okio.ByteString;

public final class SkillMarkdownFile extends Message<SkillMarkdownFile, SkillMarkdownFileBuilder> {

    public static final ProtoAdapter<SkillMarkdownFile> ADAPTER = new SkillMarkdownFileAdapter(FieldEncoding.LENGTH_DELIMITED, SkillMarkdownFile.class);
    public static final String DEFAULT_FILE_NAME = "";
    public static final String DEFAULT_CONTENT = "";
    private static final long serialVersionUID = 0L;
    public final String file_name;
    public final String content;

    public SkillMarkdownFile(String file_name, String content) {
        this(file_name, content, ByteString.EMPTY);
    }

    /**
     * Both strings are stored as given, so either may be null even though the defaults are empty
     * strings.
     */
    public SkillMarkdownFile(String file_name, String content, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.file_name = file_name;
        this.content = content;
    }

    @Override
    public SkillMarkdownFileBuilder newBuilder() {
        SkillMarkdownFileBuilder builder = new SkillMarkdownFileBuilder();
        builder.fileName = this.file_name;
        builder.content = this.content;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // The file content is left out; only class name and hex hash are printed.
        return SkillMarkdownFile.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
