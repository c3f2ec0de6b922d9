package com.pelvadex.duckhunter.free;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The host's part: starts duck as the phone would and draws its window. */
class Game {
	final duck activity;
	final Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);

	private Game(duck activity) {
		this.activity = activity;
	}

	static Game start() {
		for (int sound : new int[] { R.raw.shoot, R.raw.shoot2 }) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
					+ "com.pelvadex.duckhunter.free/" + sound), new ShadowMediaPlayer.MediaInfo(150, 0));
		}
		return new Game(Robolectric.buildActivity(duck.class).setup().get());
	}

	/** Draws one frame of the whole window, after running what the looper holds. */
	void frame() {
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 800, 480);
		root.draw(new Canvas(screen));
	}

	void saveScreen(String path) throws Exception {
		try (FileOutputStream out = new FileOutputStream(path)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
