/*
 * Wire adapter for NotificationParams, which carries three strings at tags 1 to 3 and an optional
 * context at tag 255. encodedSize and encode visit the same fields in the same order. decode reads
 * into a NotificationBuilder and finishes with its build.
 */
package app.proto.codec;

import axon.proto.NotificationParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class NotificationParamsAdapter extends ProtoAdapter<NotificationParams> {
    public NotificationParamsAdapter(FieldEncoding fe, Class<?> t) { super(fe, t); }
    /**
     * Must match the bytes encode produces, because Wire uses it as the length prefix when this
     * message is nested. Example: title "Hi" adds 4 bytes (key 18, length 2, two characters). A
     * 1-byte _molten_ctx adds 4 bytes (two-byte key, one length byte, one data byte).
     */
    @Override public int encodedSize(NotificationParams v) {
        int n = 0;
        // The three strings are counted and written with no null guard here. Only _molten_ctx is
        // conditional.
        n += ProtoAdapter.STRING.encodedSizeWithTag(1, v.notification_id);
        n += ProtoAdapter.STRING.encodedSizeWithTag(2, v.title);
        n += ProtoAdapter.STRING.encodedSizeWithTag(3, v.body);
        n += v._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, v._molten_ctx) : 0;
        n += v.unknownFields().size();
        return n;
    }
    @Override public void encode(ProtoWriter w, NotificationParams v) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(w, 1, v.notification_id);
        ProtoAdapter.STRING.encodeWithTag(w, 2, v.title);
        ProtoAdapter.STRING.encodeWithTag(w, 3, v.body);
        if (v._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(w, 255, v._molten_ctx);
        w.writeBytes(v.unknownFields());
    }
    @Override public NotificationParams decode(ProtoReader r) throws IOException {
        NotificationBuilder b = new NotificationBuilder();
        long token = r.beginMessage();
        // Fields are accepted in any order. A repeated tag overwrites the earlier value.
        for (int tag; (tag = r.nextTag()) != -1;) {
            switch (tag) {
                case 1: b.notificationId = ProtoAdapter.STRING.decode(r); break;
                case 2: b.title = ProtoAdapter.STRING.decode(r); break;
                case 3: b.body = ProtoAdapter.STRING.decode(r); break;
                case 255: b.moltenCtx = ProtoAdapter.BYTES.decode(r); break;
                // An unrecognised tag is kept raw so that re-encoding preserves it.
                default: { FieldEncoding fe = r.peekFieldEncoding(); b.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(r)); } break;
            }
        }
        r.endMessage(token);
        // Unlike the result adapters, this goes through the builder's build.
        return b.build();
    }

    @Override
    public NotificationParams redact(NotificationParams value) {
          // Copies all known fields into a builder and drops only the unknown ones.
          NotificationBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
