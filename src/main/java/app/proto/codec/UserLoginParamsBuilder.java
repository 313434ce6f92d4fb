/*
 * Gathers user login details (id, profile strings, roles list and attribute map) and builds a
 * UserLoginParams, which requires only the user id.
 */
package app.proto.codec;

import axon.proto.UserLoginParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;
import java.util.Map;

public final class UserLoginParamsBuilder extends Message.Builder<UserLoginParams, UserLoginParamsBuilder> {
    public String avatar;

    public String email;

    public String locale;

    public String nickname;

    public String phone;

    public String userId;

    /**
     * roles and attributes start as empty mutable collections, so callers can add entries without
     * first creating them.
     */
    public List roles = Internal.newMutableList();

    public Map attributes = Internal.newMutableMap();

    @Override
    public final UserLoginParams build() {
        String str = this.userId;
        // user_id is the only required field; every other string may be null at build time.
        if (str == null) {
            throw Internal.missingRequiredFields(str, "user_id");
        }
        // Arguments go in the order user id, roles, nickname, email, phone, avatar, locale,
        // attributes, and then the unknown fields.
        return new UserLoginParams(this.userId, this.roles, this.nickname, this.email, this.phone, this.avatar, this.locale, this.attributes, buildUnknownFields());
    }
}
