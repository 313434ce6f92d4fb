/*
 * Holds safe-area metadata for one display: its size, scale factor, menu bar height, notch width
 * and two optional auxiliary ScreenRect regions. Every constructor passes the one shared ADAPTER
 * to the superclass. newBuilder copies every field, unknown wire fields included, into a
 * ScreenSafeAreaBuilder so that changed copies can be made.
 */
package axon.proto;

import app.proto.codec.ScreenSafeAreaAdapter;
import app.proto.codec.ScreenSafeAreaBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Captures the safe-area metadata for a display.
 */
public final class ScreenSafeArea extends Message<ScreenSafeArea, ScreenSafeAreaBuilder> {
    
    private static final long serialVersionUID = 0L;

    /**
     * Every constructor passes this adapter to super, so all instances encode and decode through
     * it. LENGTH_DELIMITED means the message is written as a length-prefixed block of bytes when
     * it is nested inside another message.
     */
    public static final ProtoAdapter<ScreenSafeArea> ADAPTER = new ScreenSafeAreaAdapter(FieldEncoding.LENGTH_DELIMITED, ScreenSafeArea.class);


    public static final Double DEFAULT_WIDTH = 0.0D;

    public static final Double DEFAULT_HEIGHT = DEFAULT_WIDTH;

    /**
     * As in ScreenRect, the five defaults chain back to DEFAULT_WIDTH, so all of them are one 0.0
     * value, and changing the first changes the rest.
     */
    public static final Double DEFAULT_SCALE_FACTOR = DEFAULT_HEIGHT;

    public static final Double DEFAULT_MENU_BAR_HEIGHT = DEFAULT_SCALE_FACTOR;

    public static final Double DEFAULT_NOTCH_WIDTH = DEFAULT_MENU_BAR_HEIGHT;

    public final Double width;

    public final Double height;

    public final Double scale_factor;

    public final Double menu_bar_height;

    public final Double notch_width;

    /**
     * Auxiliary top-left safe area rect.
     */
    public final ScreenRect aux_top_left;

    /**
     * Auxiliary top-right safe area rect.
     */
    public final ScreenRect aux_top_right;

    public ScreenSafeArea(Double width, Double height, Double scale_factor, Double menu_bar_height, Double notch_width, ScreenRect aux_top_left, ScreenRect aux_top_right) {
        // The short form starts with no unknown fields, which suits a message built in code rather
        // than decoded.
        this(width, height, scale_factor, menu_bar_height, notch_width, aux_top_left, aux_top_right, ByteString.EMPTY);
    }

    public ScreenSafeArea(Double width, Double height, Double scale_factor, Double menu_bar_height, Double notch_width, ScreenRect aux_top_left, ScreenRect aux_top_right, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.width = width;
        this.height = height;
        this.scale_factor = scale_factor;
        this.menu_bar_height = menu_bar_height;
        this.notch_width = notch_width;
        this.aux_top_left = aux_top_left;
        this.aux_top_right = aux_top_right;
    }

    @Override
    public ScreenSafeAreaBuilder newBuilder() {
        ScreenSafeAreaBuilder builder = new ScreenSafeAreaBuilder();
        builder.width = width;
        builder.height = height;
        builder.scaleFactor = scale_factor;
        builder.menuBarHeight = menu_bar_height;
        builder.notchWidth = notch_width;
        // The nested rects are handed over as the same objects. Their fields are final, so neither
        // side can change them.
        builder.auxTopLeft = aux_top_left;
        builder.auxTopRight = aux_top_right;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return ScreenSafeArea.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
