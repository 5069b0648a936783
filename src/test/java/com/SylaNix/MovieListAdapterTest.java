/*
 * Checks that MovieListAdapter rows show the category name and a square letter tile whose colour
 * is stable per row and differs between the two sample rows.
 */
package com.SylaNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.SylaNix.adapter.MovieListAdapter;
import com.SylaNix.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics makes Canvas drawing fill real pixels, so getPixel reads the tile colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MovieListAdapterTest {

	@Test
	public void rowsShowNameAndLetterTile() {
		Context context = RuntimeEnvironment.getApplication();
		List<CategoryModel> categories = new ArrayList<CategoryModel>();
		for (String name : new String[] { "music", "Sports" }) {
			CategoryModel cm = new CategoryModel();
			cm.name = name;
			categories.add(cm);
		}
		MovieListAdapter adapter = new MovieListAdapter(context, R.layout.video_list_item,
				categories);
		// Both sides of each tile must equal the letter_tile_size dimension in pixels.
		int size = context.getResources().getDimensionPixelSize(R.dimen.letter_tile_size);
		Bitmap[] tiles = new Bitmap[2];
		for (int i = 0; i < 2; i++) {
			// No parent and no recycled view, so the adapter inflates a fresh row each time.
			View row = adapter.getView(i, null, null);
			assertEquals(categories.get(i).name, ((TextView) row.findViewById(R.id.videoName))
					.getText().toString());
			tiles[i] = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.thumbnail))
					.getDrawable()).getBitmap();
			assertEquals(size, tiles[i].getWidth());
			assertEquals(size, tiles[i].getHeight());
		}
		Bitmap again = ((BitmapDrawable) ((ImageView) adapter.getView(0, null, null)
				.findViewById(R.id.thumbnail)).getDrawable()).getBitmap();
		// Pixel (1,1) sits in the corner, away from the letter, so it holds the background:
		// rebuilding row 0 gives the same colour, and music and Sports give different ones.
		assertEquals(tiles[0].getPixel(1, 1), again.getPixel(1, 1));
		assertNotEquals(tiles[0].getPixel(1, 1), tiles[1].getPixel(1, 1));
	}
}
