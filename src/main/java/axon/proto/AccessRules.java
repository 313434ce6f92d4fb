/*
 * Immutable Wire message with a mode string and two string lists, users and groups, plus any
 * unknown fields. ADAPTER encodes and decodes it, and newBuilder turns an instance back into a
 * mutable AccessRulesBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.AccessRulesAdapter;
import app.proto.codec.AccessRulesBuilder;

import java.util.List;

import okio.ByteString;

public final class AccessRules extends Message<AccessRules, AccessRulesBuilder> {
    public static final ProtoAdapter<AccessRules> ADAPTER = new AccessRulesAdapter(FieldEncoding.LENGTH_DELIMITED, AccessRules.class);
    public static final String DEFAULT_MODE = "";
    private static final long serialVersionUID = 0;
    public final String mode;
    public final List<String> groups;
    public final List<String> users;

    /**
     * Delegates with ByteString.EMPTY, so an instance made here carries no unknown fields.
     */
    public AccessRules(String str, List<String> list, List<String> list2) {
        this(str, list, list2, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Prints only the class name and hex hash, so mode and the member lists never appear in
        // the string.
        return AccessRules.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public AccessRules(String str, List<String> list, List<String> list2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.mode = str;
        // The second argument becomes users and the third groups; both pass through
        // Internal.immutableCopyOf, so the message holds unmodifiable lists.
        this.users = Internal.immutableCopyOf("users", list);
        this.groups = Internal.immutableCopyOf("groups", list2);
    }

    @Override
    public AccessRulesBuilder newBuilder() {
        AccessRulesBuilder accessRulesBuilder = new AccessRulesBuilder();
        accessRulesBuilder.mode = this.mode;
        // The builder receives users as allowedUsers and groups as deniedUsers, each as a mutable
        // list from Internal.copyOf.
        accessRulesBuilder.allowedUsers = Internal.copyOf("users", this.users);
        accessRulesBuilder.deniedUsers = Internal.copyOf("groups", this.groups);
        accessRulesBuilder.addUnknownFields(unknownFields());
        return accessRulesBuilder;
    }
}
