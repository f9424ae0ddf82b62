/*
 * Builds a vertical column of the wallpapers in mImageIds in code, with no layout file. A tap
 * saves that wallpaper's position in the array, starts MainActivity again and finishes this
 * picker. The saved number is therefore only meaningful while the array keeps its order.
 */
package com.pelbenia.fingerprint.lockscreen.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Shows the lock screen wallpapers. A tap on one stores its index under "Share" /
 * "SELECTED_BACKGROUND", which MainActivity reads, and brings the lock screen back.
 */
public class WallpaperCustomizationActivity extends Activity {

	/**
	 * The saved value is the position in this array. Reordering or inserting entries changes which
	 * picture an already saved index selects. The tests read this array too, to check the lock
	 * screen background.
	 */
	public static int[] mImageIds = { R.drawable.wallpaper_1,
			R.drawable.wallpaper_2, R.drawable.wallpaper_3 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout wallpapers = new LinearLayout(this);
		wallpapers.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < mImageIds.length; i++) {
			// Copies the loop index into a final local so that each anonymous listener captures
			// its own row; the second image stores 1.
			final int selected = i;
			ImageView wallpaper = new ImageView(this);
			wallpaper.setImageResource(mImageIds[i]);
			wallpaper.setScaleType(ImageView.ScaleType.FIT_XY);
			wallpaper.setPadding(8, 8, 8, 8);
			wallpaper.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// commit() finishes the write synchronously, before the next activity is
					// started.
					getSharedPreferences("Share", MODE_PRIVATE).edit()
							.putInt("SELECTED_BACKGROUND", selected).commit();
					startActivity(new Intent(WallpaperCustomizationActivity.this,
							MainActivity.class));
					finish();
				}
			});
			// A height of 0 with weight 1 gives each image an equal share of the column whatever
			// its own size, and FIT_XY then stretches the picture to fill that share.
			wallpapers.addView(wallpaper, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		}
		setContentView(wallpapers);
	}
}
