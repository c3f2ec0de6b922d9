package com.pelvadex.duckhunter.free;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The host's part: starts duck as the phone would, draws its window and touches its view. */
class Game {
	final duck activity;
	final GraphicsView view;
	final Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
	/** The texts of the last frame, with the paint each was drawn with. */
	final List<String> texts = new ArrayList<>();
	final List<Paint> textPaints = new ArrayList<>();

	private Game(duck activity) {
		this.activity = activity;
		this.view = activity.myview;
	}

	/** Sets the game's statics back to a fresh process, then creates duck. */
	static Game start() {
		Var.inMenu = true;
		Var.inGame = Var.inScore = Var.inAbout = Var.inGameOver = false;
		Var.playerLifes = Var.PLAYERS_BASE_LIFES;
		Var.playerScore = Var.animalDied = 0;
		Var.currentLevel = 1;
		Var.newHighScore = Var.needSaveOptions = false;
		for (int sound : new int[] { R.raw.shoot, R.raw.shoot2 }) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
					+ "com.pelvadex.duckhunter.free/" + sound), new ShadowMediaPlayer.MediaInfo(150, 0));
		}
		Game game = new Game(Robolectric.buildActivity(duck.class).setup().get());
		game.frame();
		return game;
	}

	/** Draws one frame of the whole window, after running what the looper holds. */
	void frame() {
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 800, 480);
		texts.clear();
		textPaints.clear();
		root.draw(new Canvas(screen) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
				textPaints.add(new Paint(paint));
				super.drawText(text, x, y, paint);
			}
		});
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) frame();
	}

	Paint paintOf(String text) {
		return textPaints.get(texts.indexOf(text));
	}

	void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** A finger down and up at one point. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the middle of the button drawn at top. */
	void tapButton(int top) {
		tap(Var.buttonsPosX + Var.buttonSizeX / 2, top + Var.buttonSizeY / 2);
	}

	/** Leaves the menu for a game, as the Play button does. */
	void play() {
		tapButton(Var.button1PosY);
		frame();
	}

	/** A second finger down at (x1, y1) while the first stays at (x0, y0). */
	void secondFinger(float x0, float y0, float x1, float y1) {
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(),
				new MotionEvent.PointerProperties() };
		ids[1].id = 1;
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(),
				new MotionEvent.PointerCoords() };
		at[0].x = x0;
		at[0].y = y0;
		at[1].x = x1;
		at[1].y = y1;
		int action = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Picks an item of the options menu, as the menu key and a touch on it would. */
	boolean choose(int id) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return activity.onOptionsItemSelected(menu.findItem(id));
	}

	SharedPreferences prefs() {
		return activity.getPreferences(Context.MODE_PRIVATE);
	}

	void saveScreen(String path) throws Exception {
		try (FileOutputStream out = new FileOutputStream(path)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Stops the activity's save timer, so it cannot take the next test's save request. */
	void stop() {
		activity.mSaveTimer.cancel();
	}
}
