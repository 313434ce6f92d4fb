/*
 * Immutable Wire message carrying a skill's id and name, its main content text and a list of
 * SkillMarkdownFile entries. The static ADAPTER encodes and decodes it; newBuilder copies the
 * fields and unknown-field bytes into a SkillContentBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.SkillContentAdapter;
import app.proto.codec.SkillContentBuilder;

import java.util.List;

import okio.ByteString;

public final class SkillContent extends Message<SkillContent, SkillContentBuilder> {

    public static final ProtoAdapter<SkillContent> ADAPTER = new SkillContentAdapter(FieldEncoding.LENGTH_DELIMITED, SkillContent.class);
    public static final String DEFAULT_SKILL_ID = "";
    public static final String DEFAULT_SKILL_NAME = "";
    public static final String DEFAULT_MAIN_CONTENT = "";
    private static final long serialVersionUID = 0L;
    public final String skill_id;
    public final String skill_name;
    public final List<SkillMarkdownFile> markdown_files;
    public final String main_content;

    public SkillContent(String skill_id, String skill_name, List<SkillMarkdownFile> markdown_files, String main_content) {
        this(skill_id, skill_name, markdown_files, main_content, ByteString.EMPTY);
    }

    public SkillContent(String skill_id, String skill_name, List<SkillMarkdownFile> markdown_files, String main_content, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.skill_id = skill_id;
        this.skill_name = skill_name;
        // immutableCopyOf stores an unmodifiable list, so later changes to the caller's list do
        // not reach this message; a null list is rejected.
        this.markdown_files = Internal.immutableCopyOf("markdown_files", markdown_files);
        this.main_content = main_content;
    }

    @Override
    public SkillContentBuilder newBuilder() {
        SkillContentBuilder builder = new SkillContentBuilder();
        builder.skillId = this.skill_id;
        builder.skillName = this.skill_name;
        // copyOf gives the builder its own mutable list, under the name references, so editing it
        // leaves this message's list intact.
        builder.references = Internal.copyOf("markdown_files", this.markdown_files);
        builder.mainContent = this.main_content;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only class name and hex hash, leaving out the content text.
        return SkillContent.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
