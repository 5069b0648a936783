/*
 * Renders name tiles as fresh ARGB bitmaps of the requested size, reusing one Paint and one Rect
 * whose text size and bounds are reset on every call.
 */
package com.SylaNix.customewidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

/**
 * Builds a tile with the first letter of a name on a colour picked from a key, the same key
 * always giving the same colour.
 */
public class LetterTileProvider {
	private static final int[] COLORS = { 0xFF1565C0, 0xFF2E7D32, 0xFFC62828,
			0xFF6A1B9A, 0xFF00695C, 0xFFD84315, 0xFF4E342E, 0xFF37474F };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect bounds = new Rect();

	public LetterTileProvider(Context context) {
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public Bitmap getLetterTile(String displayName, String key, int width,
			int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// hashCode may be negative, so the remainder runs from -7 to 7 and abs folds it into 0..7,
		// e.g. -13 % 8 = -5 gives COLORS[5].
		canvas.drawColor(COLORS[Math.abs(key.hashCode() % COLORS.length)]);
		if (!TextUtils.isEmpty(displayName)) {
			String letter = displayName.substring(0, 1).toUpperCase();
			paint.setTextSize(height / 2f);
			paint.getTextBounds(letter, 0, 1, bounds);
			// A baseline at half of height plus glyph height centres the letter, e.g. height 64
			// and bounds 22 tall put it at 43.
			canvas.drawText(letter, width / 2f, (height + bounds.height()) / 2f,
					paint);
		}
		return bitmap;
	}
}
