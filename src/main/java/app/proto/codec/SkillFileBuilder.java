/*
 * Assembles a SkillFile, requiring name, file_type and path and letting entries default to an
 * empty list.
 */
package app.proto.codec;

import axon.proto.SkillFile;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class SkillFileBuilder extends Message.Builder<SkillFile, SkillFileBuilder> {
    public String file_type;

    /**
     * Starts as a new mutable list, so it is never null and can be added to directly.
     */
    public List entries = Internal.newMutableList();

    public String name;

    public String path;

    @Override
    public final SkillFile build() {
        String str;
        String str2;
        String str3 = this.name;
        // The constructor takes name, file_type, path and then entries. missingRequiredFields
        // reports whichever of the three are null.
        if (str3 != null && (str = this.file_type) != null && (str2 = this.path) != null) {
            return new SkillFile(this.name, str, str2, this.entries, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str3, "name", this.file_type, "file_type", this.path, "path");
    }
}
