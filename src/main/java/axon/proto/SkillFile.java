/*
 * Immutable Wire message for one node of a file tree: a name, file type and path, plus a list of
 * child SkillFile nodes, so nesting depth follows the data. ADAPTER handles the wire format and
 * newBuilder copies the node into a SkillFileBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.SkillFileAdapter;
import app.proto.codec.SkillFileBuilder;

import java.util.List;

import okio.ByteString;

public final class SkillFile extends Message<SkillFile, SkillFileBuilder> {

    public static final ProtoAdapter<SkillFile> ADAPTER = new SkillFileAdapter(FieldEncoding.LENGTH_DELIMITED, SkillFile.class);
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_FILE_TYPE = "";
    public static final String DEFAULT_PATH = "";
    private static final long serialVersionUID = 0L;
    public final String name;
    public final String file_type;
    public final String path;
    public final List<SkillFile> children;

    public SkillFile(String name, String file_type, String path, List<SkillFile> children) {
        this(name, file_type, path, children, ByteString.EMPTY);
    }

    public SkillFile(String name, String file_type, String path, List<SkillFile> children, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.file_type = file_type;
        this.path = path;
        // This node's list is made unmodifiable, and each child is itself an immutable SkillFile,
        // so the whole tree is fixed once built.
        this.children = Internal.immutableCopyOf("children", children);
    }

    @Override
    public SkillFileBuilder newBuilder() {
        SkillFileBuilder builder = new SkillFileBuilder();
        builder.name = this.name;
        builder.file_type = this.file_type;
        builder.path = this.path;
        // Children go to the builder field entries as a fresh mutable list.
        builder.entries = Internal.copyOf("children", this.children);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints class name and hex hash only, without descending into children.
        return SkillFile.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
