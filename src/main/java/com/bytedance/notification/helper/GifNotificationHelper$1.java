/*
 * Wraps the given package's layout as RemoteViews, shows the supplied bitmap in its gif_image view
 * and keeps a reference to that bitmap.
 */
package com.bytedance.notification.helper;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.poligon.axon.R;

final class GifNotificationHelper$1 extends RemoteViews {
	final Bitmap bitmap;

	public GifNotificationHelper$1(String packageName, int layoutId, Bitmap bitmap) {
		super(packageName, layoutId);
		this.bitmap = bitmap;
		this.setImageViewBitmap(R.id.gif_image, bitmap);
	}

}
