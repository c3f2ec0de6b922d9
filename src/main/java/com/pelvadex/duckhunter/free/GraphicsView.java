/*
 * Runs a shooting game inside one Android view: a 50 ms timer keeps requesting redraws, so onDraw
 * acts as the game loop that moves and draws clouds, squirrel, ducks, hedgehog and snail, then
 * updates the score line, level and game-over state. The static Var flags inGame, inMenu, inScore,
 * inAbout and inGameOver pick which screen is drawn and how touches are read. Game objects live in
 * static arrays, and layout sizes are worked out on the first draw from the canvas and the bitmaps
 * that resizeAndLoadAllBitmaps loaded. In play a tap probes nine points against every animal; on
 * other screens a press tints a button and a release acts on it.
 */
package com.pelvadex.duckhunter.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class GraphicsView extends View {

	/**
	 * Bounds every duck loop here, so it must not exceed the length of duckArr, which holds five
	 * ducks.
	 */
	static final int DUCK_COUNT = 5;

	Bitmap menuAvatar;

	/**
	 * Indexed by each duck's avatar field. Slots 0-3 and 4-7 are two four-frame sets in which the
	 * fourth frame reuses the second frame's image, and slots 10 and 11 hold the hit images.
	 */
	Bitmap DuckAvatars[];
	/**
	 * Slots 0-3 hold the snail and hedgehog images in their plain and underscore variants, and
	 * slots 4-7 hold the matching kill images in the same order. Each object's avatar field picks
	 * the slot.
	 */
	Bitmap HedgehogSnailAvatar[];
	/**
	 * Only slots 0 (squirrel) and 1 (squirrel kill) are loaded, and squirrelArr[0].avatar indexes
	 * into this array.
	 */
	Bitmap squirrelAvatar[];
	Bitmap cloudAvatar[];
	Bitmap grassAvatar;
	Bitmap treeAndBush;
	Bitmap menuButtonsAvatar[];

	/**
	 * Field initializers run after super(context) returns, so getContext() already has a value
	 * here. The player is reused for every shot in playShootAndVibrate.
	 */
	final MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.shoot2);
	int audioStreamInt = 0;

	TimerTask mTimerTask = null;
	/**
	 * Static, so one timer thread serves every GraphicsView; each view owns only its own
	 * mTimerTask, which onDetachedFromWindow cancels.
	 */
	static Timer mTimer = new Timer();

	/**
	 * Set when onDraw starts the timer and cleared on detach, so each attached view schedules
	 * exactly one redraw task.
	 */
	boolean timerStart = false;
	boolean runOnce = false;
	static final Crosshair crosshair = new Crosshair();
	public float[] colorTransform_ = new float[] { 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 1, 0 };
	/**
	 * Twenty entries are a 4x5 row-major matrix in the layout that ColorMatrix.set expects. The
	 * filter built from it tints a pressed button.
	 */
	public float[] colorTransform = new float[] { 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1,
			0, 0, 0, 0, 0, 0, 0, 1, 0 };
	public ColorMatrix colorMatrix = new ColorMatrix();
	/**
	 * Null until the first draw builds it. Before then, the highlight calls pass null to
	 * setColorFilter and so leave the buttons untinted.
	 */
	public ColorMatrixColorFilter colorFilter;

	/**
	 * One paint per entry of menuButtonsAvatar. Index 4 belongs to the OK button that the score,
	 * about and game-over screens share.
	 */
	public Paint[] paintButton = { new Paint(), new Paint(), new Paint(),
			new Paint(), new Paint() };

	/**
	 * Static arrays keep their objects across view instances; only the spawn and move methods
	 * change their state.
	 */
	static final DuckClass duckArr[] = { new DuckClass(), new DuckClass(),
			new DuckClass(), new DuckClass(), new DuckClass() };

	static final HedgehogSnailClass HedgehogSnailArr[] = {
			new HedgehogSnailClass(0), new HedgehogSnailClass(2) };

	static final CloudClass CloudArr[] = { new CloudClass(0, 25, 3, 0),
			new CloudClass(0, 100, 1, 1), new CloudClass(0, 50, 2, 2) };

	static final SquirrelClass squirrelArr[] = { new SquirrelClass() };

	/**
	 * During a shot, touchX and touchY are overwritten for each probe point, while touchCentreX
	 * and touchCentreY keep the real touch.
	 */
	int touchX = 0;
	int touchY = 0;
	int touchCentreX;
	int touchCentreY;

	Paint paint = new Paint();

	/**
	 * Loop counters kept as fields: z drives the duck loop in onDraw, tryi and y drive the probe
	 * loops in onTouchEvent, and inScoreI drives the high-score rows.
	 */
	int PointerCount;
	int i;
	int inScoreI;
	int tryi;
	int y;
	int z;

	/**
	 * Loads only the menu background and the five button images; the game sprites wait for
	 * resizeAndLoadAllBitmaps, which must run before the first onDraw.
	 */
	public GraphicsView(Context context) {
		super(context);
		menuAvatar = BitmapFactory.decodeResource(getResources(),
				R.drawable.menu_3);
		DuckAvatars = new Bitmap[12];
		cloudAvatar = new Bitmap[3];
		HedgehogSnailAvatar = new Bitmap[8];
		squirrelAvatar = new Bitmap[4];
		menuButtonsAvatar = new Bitmap[5];

		menuButtonsAvatar[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.play);
		menuButtonsAvatar[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.scores);
		menuButtonsAvatar[2] = BitmapFactory.decodeResource(getResources(),
				R.drawable.about);
		menuButtonsAvatar[3] = BitmapFactory.decodeResource(getResources(),
				R.drawable.exit);
		menuButtonsAvatar[4] = BitmapFactory.decodeResource(getResources(),
				R.drawable.ok);

	}

	/**
	 * Loads every game sprite at its resource size, except the clouds. With inSampleSize 2 those
	 * are decoded at half width and half height, so a 400x200 cloud becomes 200x100.
	 */
	public void resizeAndLoadAllBitmaps() {
		Log.w("duck", "Resizing images");

		final BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 2;

		DuckAvatars[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.d1);
		DuckAvatars[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.d2);
		DuckAvatars[2] = BitmapFactory.decodeResource(getResources(),
				R.drawable.d3);
		DuckAvatars[3] = BitmapFactory.decodeResource(getResources(),
				R.drawable.d2);

		DuckAvatars[4] = BitmapFactory.decodeResource(getResources(),
				R.drawable.d1_);
		DuckAvatars[5] = BitmapFactory.decodeResource(getResources(),
				R.drawable.d2_);
		DuckAvatars[6] = BitmapFactory.decodeResource(getResources(),
				R.drawable.d3_);
		DuckAvatars[7] = BitmapFactory.decodeResource(getResources(),
				R.drawable.d2_);

		DuckAvatars[10] = BitmapFactory.decodeResource(getResources(),
				R.drawable.imgduckhit1);
		DuckAvatars[11] = BitmapFactory.decodeResource(getResources(),
				R.drawable.imgduckhit2);

		grassAvatar = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg_grass);

		treeAndBush = BitmapFactory.decodeResource(getResources(),
				R.drawable.tree_bush);

		cloudAvatar[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.cloud1, opt);
		cloudAvatar[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.cloud2, opt);
		cloudAvatar[2] = BitmapFactory.decodeResource(getResources(),
				R.drawable.cloud3, opt);

		HedgehogSnailAvatar[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.snail);
		HedgehogSnailAvatar[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.snail_);
		HedgehogSnailAvatar[2] = BitmapFactory.decodeResource(getResources(),
				R.drawable.hedgehog);
		HedgehogSnailAvatar[3] = BitmapFactory.decodeResource(getResources(),
				R.drawable.hedgehog_);

		HedgehogSnailAvatar[4] = BitmapFactory.decodeResource(getResources(),
				R.drawable.snail_kill);
		HedgehogSnailAvatar[5] = BitmapFactory.decodeResource(getResources(),
				R.drawable.snail_kill_);
		HedgehogSnailAvatar[6] = BitmapFactory.decodeResource(getResources(),
				R.drawable.hedgehog_kill);
		HedgehogSnailAvatar[7] = BitmapFactory.decodeResource(getResources(),
				R.drawable.hedgehog_kill_);

		squirrelAvatar[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.squirrel);
		squirrelAvatar[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.squirrel_kill);

		Crosshair.avatar = BitmapFactory.decodeResource(getResources(),
				R.drawable.crosshair2);

	}

	/**
	 * Static so that restartGame can call it as well; onDraw calls it on the first frame. It
	 * respawns every duck, both hedgehog and snail objects and the squirrel.
	 */
	public static void randomSpawnAnimals() {

		// заполнение уток
		for (int i = 0; i < DUCK_COUNT; i++) {
			duckArr[i].respawnDuck();
		}

		// инициализация ежей и улиток
		HedgehogSnailArr[0].respawn();
		HedgehogSnailArr[1].respawn();

		// заполняем массив белочек
		squirrelArr[0].respawn();

	}

	@Override
	public void onDraw(Canvas canvas) {

		// Runs on the first draw because canvas size is only known here. runOnce belongs to the
		// view, so a view built again, for example on rotation, is set up too.
		// resizeAndLoadAllBitmaps must have run first, since this block reads DuckAvatars,
		// HedgehogSnailAvatar, squirrelAvatar and Crosshair.avatar.
		if (!runOnce) {

			Var.MaxHeightY = canvas.getHeight();
			Log.w("duck", Integer.toString(Var.MaxHeightY));
			Var.MaxWidthX = canvas.getWidth();
			Log.w("duck", Integer.toString(Var.MaxWidthX));

			// The horizon line sits at 60% of the height; an 800 px canvas gives (int)480.0 = 480.
			Var.MaxHeightY_horizon = (int) (Var.MaxHeightY * 0.60);

			randomSpawnAnimals();

			// Sizes for each animal kind come from the first image of its set.
			DuckClass.DUCK_LENGTH_X = DuckAvatars[0].getWidth();
			DuckClass.DUCK_LENGTH_Y = DuckAvatars[0].getHeight();

			HedgehogSnailClass.HEDGEHOG_SNAIL_LENGTH_X = HedgehogSnailAvatar[0]
					.getWidth();
			HedgehogSnailClass.HEDGEHOG_SNAIL_LENGTH_Y = HedgehogSnailAvatar[0]
					.getHeight();

			// Text scales with the duck sprite: a 90 px tall duck gives textSize 30 and
			// textMenuSize (int)(30 / 1.5) = 20.
			Var.textSize = DuckAvatars[0].getHeight() / 3;
			Var.textMenuSize = (int) (Var.textSize / 1.5);

			SquirrelClass.squirrel_length_x = squirrelAvatar[0].getWidth();
			SquirrelClass.squirrel_length_y = squirrelAvatar[0].getHeight();

			// The squirrel's base point is at 81% of the width and 56% of the height. On 1280x800
			// that gives (int)1036.8 = 1036 and (int)448.0 = 448.
			Var.squirrelPosX = (int) (Var.MaxWidthX * 0.81);
			Var.squirrelPosY = (int) (Var.MaxHeightY * 0.56);

			SquirrelClass.SQUIRREL_BASE_POS_X = Var.squirrelPosX;
			SquirrelClass.SQUIRREL_BASE_POS_Y = Var.squirrelPosY;

			squirrelArr[0].posX = Var.squirrelPosX;
			squirrelArr[0].posY = Var.squirrelPosY;

			// The move target is one squirrel width to the left of the base and half a squirrel
			// height above it. With a 64x80 sprite and a base of (1036, 448) it is (972, 408).
			SquirrelClass.moveToPosX = squirrelArr[0].posX
					- SquirrelClass.squirrel_length_x;
			SquirrelClass.moveToPosY = squirrelArr[0].posY
					- SquirrelClass.squirrel_length_y / 2;

			paint.setColor(Color.BLACK);

			paint.setTextSize(Var.textSize);
			paint.setAntiAlias(true);
			paint.setDither(true);

			// кнопки

			Var.buttonSizeX = menuButtonsAvatar[0].getWidth();
			Var.buttonSizeY = menuButtonsAvatar[0].getHeight();

			// The four menu buttons are stacked with no gap, each one button height below the
			// previous. An 800 px canvas with 100 px buttons gives y = 66, 166, 266 and 366, since
			// 800 / 12 is 66 in integer division.
			Var.button1PosY = Var.MaxHeightY / 12;

			Var.button2PosY = Var.MaxHeightY / 12 + Var.buttonSizeY;

			Var.button3PosY = Var.MaxHeightY / 12 + Var.buttonSizeY * 2;
			Var.button4PosY = Var.MaxHeightY / 12 + Var.buttonSizeY * 3;

			// Every button, including OK, shares this left edge.
			Var.buttonsPosX = Var.MaxWidthX / 12;

			Crosshair.sizeX = Crosshair.avatar.getWidth();
			Crosshair.sizeY = Crosshair.avatar.getHeight();

			paint.setTypeface(Var.tf);

			// The backgrounds are stretched to the exact canvas size, ignoring the source aspect
			// ratio.
			menuAvatar = Bitmap.createScaledBitmap(menuAvatar, Var.MaxWidthX,
					Var.MaxHeightY, true);
			grassAvatar = Bitmap.createScaledBitmap(grassAvatar, Var.MaxWidthX,
					Var.MaxHeightY, true);
			treeAndBush = Bitmap.createScaledBitmap(treeAndBush, Var.MaxWidthX,
					Var.MaxHeightY, true);

			// Built once here and then reused for every button highlight.
			colorMatrix.setSaturation(0);
			colorMatrix.set(colorTransform);
			colorFilter = new ColorMatrixColorFilter(colorMatrix);

			runOnce = true;

		} // runtonce закрываем

		// Reaching this point needs at least one draw, so redraws begin only after the view is
		// first drawn.
		if (!timerStart) {
			startTimer();
			timerStart = true;
		}

		// Only one of the flags should be set at a time. The game branch returns early, the menu
		// is an else-if, and the score, about and game-over blocks are separate checks.
		if (Var.inGame) {

			// Each cloud moves before any is drawn. The draw order 1, 2, 0 puts cloud 0 on top.
			CloudArr[0].move();
			CloudArr[1].move();
			CloudArr[2].move();

			canvas.drawBitmap(cloudAvatar[CloudArr[1].avatar],
					CloudArr[1].posX, CloudArr[1].posY, null);
			canvas.drawBitmap(cloudAvatar[CloudArr[2].avatar],
					CloudArr[2].posX, CloudArr[2].posY, null);
			canvas.drawBitmap(cloudAvatar[CloudArr[0].avatar],
					CloudArr[0].posX, CloudArr[0].posY, null);

			// The order sets the layers: the squirrel is drawn first so the tree-and-bush overlay
			// and then the grass cover it, and the ducks and ground animals come after and appear
			// in front.
			squirrelArr[0].move();
			canvas.drawBitmap(squirrelAvatar[squirrelArr[0].avatar],
					squirrelArr[0].posX, squirrelArr[0].posY, null);
			canvas.drawBitmap(treeAndBush, 0, 0, null);

			canvas.drawBitmap(grassAvatar, 0, 0, null);

			// redisuem uty

			for (z = 0; z < DUCK_COUNT; z++) {

				// Each duck moves, then advances its frame, then is drawn with its current avatar,
				// all within one frame.
				duckArr[z].move();
				duckArr[z].change_duck_animation();
				canvas.drawBitmap(DuckAvatars[duckArr[z].avatar],
						duckArr[z].posX, duckArr[z].posY, null);
			}

			HedgehogSnailArr[0].move();
			HedgehogSnailArr[1].move();

			canvas.drawBitmap(HedgehogSnailAvatar[HedgehogSnailArr[0].avatar],
					HedgehogSnailArr[0].posX, HedgehogSnailArr[0].posY, null);
			canvas.drawBitmap(HedgehogSnailAvatar[HedgehogSnailArr[1].avatar],
					HedgehogSnailArr[1].posX, HedgehogSnailArr[1].posY, null);

			paint.setTextAlign(Paint.Align.LEFT);

			// Above five lives the count is drawn in the normal style. At five or fewer it is
			// drawn red at double size, then colour and size are restored because the same paint
			// draws the rest of the text.
			if (Var.playerLifes > 5) {
				canvas.drawText("LIVES " + Integer.toString(Var.playerLifes),
						10, Var.MaxHeightY - 10, paint);
			} else {
				paint.setColor(Color.RED);
				paint.setTextSize(Var.textSize * 2);
				canvas.drawText("LIVES " + Integer.toString(Var.playerLifes),
						10, Var.MaxHeightY - 10, paint);
				paint.setTextSize(Var.textSize);
				paint.setColor(Color.BLACK);

			}

			// Lives sit at the left, score at the right and level in the centre, all on one
			// baseline 10 px above the bottom edge.
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText("SCORE " + Integer.toString(Var.playerScore),
					Var.MaxWidthX - 10, Var.MaxHeightY - 10, paint);

			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText("LEVEL " + Integer.toString(Var.currentLevel),
					Var.MaxWidthX / 2, Var.MaxHeightY - 10, paint);

			// The level rises once animalDied is more than 30 times the level: at level 0 the
			// first kill is enough, while level 2 needs 61 kills. It rises by at most one per
			// frame.
			if (Var.animalDied > (Var.currentLevel * 30)) {
				Var.currentLevel++;
			}

			// Runs once per game, because inGame is cleared here. checkScore inserts the result
			// into the high-score table, and needSaveOptions asks for the table to be stored.
			if (Var.playerLifes <= 0) {
				Var.inGame = false;
				Var.inGameOver = true;
				if (checkScore(Var.playerScore, Var.currentLevel))
					Var.newHighScore = true;
				Var.needSaveOptions = true;
			}

			// crosshair

			if (crosshair.checkNeedDraw()) {
				// Drawn last so the crosshair sits above everything, and only while checkNeedDraw
				// reports it should show.
				canvas.drawBitmap(Crosshair.avatar, crosshair.getX(),
						crosshair.getY(), null);
			}

			return;
		}

		else if (Var.inMenu) {
			// The run stats are reset on every menu frame. A new game therefore always starts from
			// base lives, while the game-over screen keeps the final values until OK returns to
			// the menu.
			Var.playerLifes = Var.PLAYERS_BASE_LIFES;
			Var.playerScore = 0;
			Var.animalDied = 0;
			Var.currentLevel = 0;
			Var.newHighScore = false;

			canvas.drawBitmap(menuAvatar, 0, 0, null);

			// Each button has its own paint, so only a button whose paint holds colorFilter
			// appears tinted.
			canvas.drawBitmap(menuButtonsAvatar[0], Var.buttonsPosX,
					Var.button1PosY, paintButton[0]);
			canvas.drawBitmap(menuButtonsAvatar[1], Var.buttonsPosX,
					Var.button2PosY, paintButton[1]);
			canvas.drawBitmap(menuButtonsAvatar[2], Var.buttonsPosX,
					Var.button3PosY, paintButton[2]);
			canvas.drawBitmap(menuButtonsAvatar[3], Var.buttonsPosX,
					Var.button4PosY, paintButton[3]);

		}

		if (Var.inScore) {
			// Row y is button1PosY + 2*textMenuSize + textSize*(row+2). With 66, 20 and 30 the
			// five rows land at 166, 196, 226, 256 and 286.
			canvas.drawBitmap(menuAvatar, 0, 0, null);
			canvas.drawBitmap(menuButtonsAvatar[4], Var.buttonsPosX,
					Var.button4PosY, paintButton[4]); // ok
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTextSize(Var.textSize);

			canvas.drawText("HIGH SCORES", Var.buttonsPosX, Var.button1PosY
					+ Var.textMenuSize, paint);
			paint.setTextSize(Var.textSize / 2);
			canvas.drawText("LVL            SCORE", Var.buttonsPosX,
					Var.button1PosY + Var.textMenuSize * 2 + Var.textMenuSize,
					paint);
			paint.setTextSize(Var.textSize);
			// Only entries 0-4 are shown, because checkScore uses slot 5 as scratch.
			for (inScoreI = 0; inScoreI < 5; inScoreI++) {
				canvas.drawText(Integer.toString(Var.highScoreLvl[inScoreI])
						+ "   " + "  " + "   "
						+ Integer.toString(Var.highScore[inScoreI]),
						Var.buttonsPosX,
						Var.button1PosY + Var.textMenuSize * 2 + Var.textSize
								* (inScoreI + 2), paint);
			}

		}

		if (Var.inAbout) {
			// The lines are spaced in steps of textMenuSize below the first button slot, with
			// headings at textSize and detail lines at textMenuSize, and the paint ends at
			// textSize.
			canvas.drawBitmap(menuAvatar, 0, 0, null);
			canvas.drawBitmap(menuButtonsAvatar[4], Var.buttonsPosX,
					Var.button4PosY, paintButton[4]); // ok

			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTextSize(Var.textSize);

			canvas.drawText("Developed By:", Var.buttonsPosX, Var.button1PosY
					+ Var.textMenuSize * 3, paint);
			paint.setTextSize(Var.textMenuSize);
			canvas.drawText("Example Studio", Var.buttonsPosX, Var.button1PosY
					+ Var.textMenuSize * 4, paint);
			canvas.drawText("www.example-studio.example ", Var.buttonsPosX,
					Var.button1PosY + Var.textMenuSize * 5, paint);

			paint.setTextSize(Var.textSize);
			canvas.drawText("Email:", Var.buttonsPosX, Var.button1PosY
					+ Var.textMenuSize * 8, paint);
			paint.setTextSize(Var.textMenuSize);
			canvas.drawText("feedback@example-studio.example", Var.buttonsPosX,
					Var.button1PosY + Var.textMenuSize * 9, paint);
			canvas.drawText("", Var.buttonsPosX, Var.button1PosY
					+ Var.textMenuSize * 10, paint);
			canvas.drawText("", Var.buttonsPosX, Var.button1PosY
					+ Var.textMenuSize * 11, paint);
			paint.setTextSize(Var.textSize);

		}

		// отображения окна конца игры
		if (Var.inGameOver) {
			// The final level and score are each drawn in their own colour, plus a notice when
			// checkScore placed the score in the table. Colour and size are reset at the end
			// because the paint is shared.
			canvas.drawBitmap(menuAvatar, 0, 0, null);
			canvas.drawBitmap(menuButtonsAvatar[4], Var.buttonsPosX,
					Var.button4PosY, paintButton[4]); // ok

			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTextSize((int) (Var.textSize * 1.5));
			canvas.drawText("GAME OVER", Var.buttonsPosX, Var.button1PosY
					+ Var.textSize * 2, paint);
			paint.setTextSize(Var.textSize);
			paint.setColor(Color.BLUE);
			canvas.drawText("level:" + Integer.toString(Var.currentLevel),
					Var.buttonsPosX, Var.button1PosY + Var.textSize * 3, paint);
			paint.setColor(Color.YELLOW);
			canvas.drawText("score:" + Integer.toString(Var.playerScore),
					Var.buttonsPosX, Var.button1PosY + Var.textSize * 4, paint);
			paint.setColor(Color.GREEN);

			if (Var.newHighScore) {
				canvas.drawText("NEW HIGH SCORE!", Var.buttonsPosX,
						Var.button1PosY + Var.textSize * 5, paint);

			}
			paint.setColor(Color.BLACK);
			paint.setTextSize(Var.textSize);

		}
	}

	/**
	 * seekTo(10) moves playback to 10 ms, so a shot fired while the last sound is playing starts
	 * over. The vibration lasts 300 ms.
	 */
	public void playShootAndVibrate() {
		if (Var.optionSound) {
			mp.seekTo(10);
			mp.start();
		}
		if (Var.optionVibration) {
			Var.vibrator.vibrate(300);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) { // метод нажатия на экран

		// Each pointer is checked in turn, but in play only the pointer whose index equals
		// getActionIndex fires, and only on a raw down action. Moves and releases never shoot.
		PointerCount = event.getPointerCount();

		for (int i = 0; i < PointerCount; i++) {

			if ((Var.inGame) && (i == event.getActionIndex())
					&& ((event.getAction() == MotionEvent.ACTION_DOWN)
							|| (event.getAction() == MotionEvent.ACTION_POINTER_DOWN)
							|| (event.getAction() == MotionEvent.ACTION_POINTER_2_DOWN))) {

				playShootAndVibrate();

				touchX = (int) event.getX(i);
				touchY = (int) event.getY(i);
				touchCentreX = touchX;
				touchCentreY = touchY;
				crosshair.newPos(touchX, touchY);

				// The shot probes the touch itself and then eight points offset by
				// animalSizeToHit. A tap at (200, 300) with offset 20 tests (200,300), (180,280),
				// (220,320), (180,320), (220,280), (200,280), (220,300), (200,320) and (180,300)
				// against every animal. Whether one animal reacts to several probes is up to
				// tryToHit.
				for (tryi = 0; tryi < 9; tryi++) // 9 - это количество
													// пересчитаных тачей +1
				{

					if (tryi == 1) {
						touchX = touchCentreX - Var.animalSizeToHit;
						touchY = touchCentreY - Var.animalSizeToHit;
					}

					if (tryi == 2) {
						touchX = touchCentreX + Var.animalSizeToHit;
						touchY = touchCentreY + Var.animalSizeToHit;
					}

					if (tryi == 3) {
						touchX = touchCentreX - Var.animalSizeToHit;
						touchY = touchCentreY + Var.animalSizeToHit;
					}

					if (tryi == 4) {
						touchX = touchCentreX + Var.animalSizeToHit;
						touchY = touchCentreY - Var.animalSizeToHit;
					}

					if (tryi == 5) {
						touchX = touchCentreX;
						touchY = touchCentreY - Var.animalSizeToHit;
					}

					if (tryi == 6) {
						touchX = touchCentreX + Var.animalSizeToHit;
						touchY = touchCentreY;
					}

					if (tryi == 7) {
						touchX = touchCentreX;
						touchY = touchCentreY + Var.animalSizeToHit;
					}

					if (tryi == 8) {
						touchX = touchCentreX - Var.animalSizeToHit;
						touchY = touchCentreY;
					}

					for (y = 0; y < DUCK_COUNT; y++) {
						duckArr[y].tryToHit(touchX, touchY, true);

					}
					HedgehogSnailArr[0].tryToHit(touchX, touchY, true);
					HedgehogSnailArr[1].tryToHit(touchX, touchY, true);
					squirrelArr[0].tryToHit(touchX, touchY, true);

				}
			} else { // if menu
				// All highlights are cleared first, so a button stays tinted only while the latest
				// event lies on it.
				paintButton[0].setColorFilter(null);
				paintButton[1].setColorFilter(null);
				paintButton[2].setColorFilter(null);
				paintButton[3].setColorFilter(null);
				paintButton[4].setColorFilter(null);

				if (Var.inMenu) {
					touchX = (int) event.getX();
					touchY = (int) event.getY();
					tryToHitMenuButton(touchX, touchY, false);
				}

				if (Var.inScore) {
					touchX = (int) event.getX();
					touchY = (int) event.getY();
					tryToHitScoreButton(touchX, touchY, false);
				}

				if (Var.inAbout) {
					touchX = (int) event.getX();
					touchY = (int) event.getY();
					tryToHitAboutButton(touchX, touchY, false);
				}

				if (Var.inGameOver) {
					touchX = (int) event.getX();
					touchY = (int) event.getY();
					tryToHitGameOverButton(touchX, touchY, false);
				}

				// ДЛЯ ПРОВЕРКИ НАЖАТИЯ В МЕНЮ
				if (Var.inMenu) {
					// The release checks run in the order menu, score, about, game over. An OK
					// release that switches back to the menu therefore does not also trigger the
					// Exit button in the same place, because the menu check has already passed.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						touchX = (int) event.getX();
						touchY = (int) event.getY();
						tryToHitMenuButton(touchX, touchY, true);
					}

				}

				// ДЛЯ ПРОВЕРКИ НАЖАТИЯ В ЭКРАНЕ ‘ОЧКОВ’
				if (Var.inScore) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						touchX = (int) event.getX();
						touchY = (int) event.getY();
						tryToHitScoreButton(touchX, touchY, true);
					}
				}

				// ДЛЯ ПРОВЕРКИ НАЖАТИЯ В ЭКРАНЕ О ‘ПРОГРАМЕ’

				if (Var.inAbout) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						touchX = (int) event.getX();
						touchY = (int) event.getY();
						tryToHitAboutButton(touchX, touchY, true);
					}
				}

				// ДЛЯ ПРОВЕРКИ НАЖАТИЯ В ЭКРАНЕ GAME_OVER
				if (Var.inGameOver) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						touchX = (int) event.getX();
						touchY = (int) event.getY();
						tryToHitGameOverButton(touchX, touchY, true);
					}
				}

			} // else in menu

		} // for touch
		return true;
	}

	/**
	 * Back sets the game flag and clears the menu flag, then returns whatever View.onKeyLongPress
	 * reports for the key.
	 */
	public boolean onKeyPress(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Var.inGame = true;
			Var.inMenu = false;
		}

		return super.onKeyLongPress(keyCode, event);
	}

	/**
	 * The bounds are strict, so the edge pixels miss: with x 106, y 366 and a 200x100 button, x
	 * must be 107-305 and y 367-465. A press only tints OK; a release restarts the game state and
	 * returns to the menu.
	 */
	public void tryToHitScoreButton(int touchX, int touchY, boolean action) {

		// ОК
		if ((touchX > Var.buttonsPosX)
				&& (touchX < (Var.buttonSizeX + Var.buttonsPosX))
				&& (touchY > Var.button4PosY)
				&& (touchY < (Var.buttonSizeY + Var.button4PosY))) {
			if (!action) {
				paintButton[4].setColorFilter(colorFilter);
			} else {
				restartGame();
				Var.inScore = false;
				Var.inMenu = true;

			}
		}
	}

	/**
	 * Uses the same OK bounds as the score screen. A release only switches to the menu, whose
	 * drawing then resets the run stats.
	 */
	public void tryToHitGameOverButton(int touchX, int touchY, boolean action) {

		// ОК
		if ((touchX > Var.buttonsPosX)
				&& (touchX < (Var.buttonSizeX + Var.buttonsPosX))
				&& (touchY > Var.button4PosY)
				&& (touchY < (Var.buttonSizeY + Var.button4PosY))) {
			if (!action) {
				paintButton[4].setColorFilter(colorFilter);
			} else {

				Var.inGameOver = false;
				Var.inMenu = true;
			}
		}

	}

	/**
	 * Uses the same OK bounds and press/release split as the other screens; a release returns to
	 * the menu.
	 */
	public void tryToHitAboutButton(int touchX, int touchY, boolean action) {

		// ОК
		if ((touchX > Var.buttonsPosX)
				&& (touchX < (Var.buttonSizeX + Var.buttonsPosX))
				&& (touchY > Var.button4PosY)
				&& (touchY < (Var.buttonSizeY + Var.button4PosY))) {
			if (!action) {
				paintButton[4].setColorFilter(colorFilter);
			} else {

				Var.inAbout = false;
				Var.inMenu = true;
			}
		}

	}

	/**
	 * Resets the same stats as the menu drawing and also respawns all animals.
	 */
	public static void restartGame() {
		Var.playerLifes = Var.PLAYERS_BASE_LIFES;
		Var.playerScore = 0;
		Var.animalDied = 0;
		Var.currentLevel = 0;
		Var.newHighScore = false;

		randomSpawnAnimals();

	}

	/**
	 * Slot 5 must exist, so both arrays need six entries. The new result is written there, and
	 * then bubble passes sort the scores in descending order, moving each level with its score. It
	 * returns true when slot 5 no longer holds newScore. Example: 500,400,300,200,100 with 250
	 * sorts to 500,400,300,250,200,100, and 100 differs from 250. A score equal to the lowest
	 * entry is not swapped because the comparison is strict, so it returns false.
	 */
	public static boolean checkScore(int newScore, int newLevel) {
		// считаем что в конце массива пустое чмсло
		Var.highScore[5] = newScore;
		Var.highScoreLvl[5] = newLevel;

		int j;
		int jj;
		int tscore;
		int tlvl;

		for (jj = 0; jj < 6; jj++) {
			for (j = 0; j < 5; j++) {
				if (Var.highScore[j] < Var.highScore[j + 1]) {

					tscore = Var.highScore[j];
					tlvl = Var.highScoreLvl[j];

					Var.highScore[j] = Var.highScore[j + 1];
					Var.highScoreLvl[j] = Var.highScoreLvl[j + 1];

					Var.highScore[j + 1] = tscore;
					Var.highScoreLvl[j + 1] = tlvl;

				}
			}
		}

		if (newScore != Var.highScore[5]) // если сработало
			return true;
		else
			return false;

	}

	/**
	 * A release picks the slot by touchY: Play starts the game, Scores and About switch screens,
	 * and Exit ends the process with System.exit. Because the slots only touch and the bounds are
	 * strict, at most one matches, and a y exactly on a shared edge matches none. A press only
	 * tints the matching button.
	 */
	public void tryToHitMenuButton(int touchX, int touchY, boolean action) {

		// нажатие СТАРТ
		if ((touchX > Var.buttonsPosX)
				&& (touchX < (Var.buttonSizeX + Var.buttonsPosX)) && (action)) {

			if ((touchY > Var.button1PosY)
					&& (touchY < (Var.buttonSizeY + Var.button1PosY))) {
				Var.inGame = true;
				Var.inMenu = false;

			}

			if ((touchY > Var.button2PosY)
					&& (touchY < (Var.buttonSizeY + Var.button2PosY))) {
				Var.inScore = true;
				Var.inMenu = false;

			}

			if ((touchY > Var.button3PosY)
					&& (touchY < (Var.buttonSizeY + Var.button3PosY))) {
				Var.inAbout = true;
				Var.inMenu = false;

			}

			if ((touchY > Var.button4PosY)
					&& (touchY < (Var.buttonSizeY + Var.button4PosY))) {
				System.exit(0);
			}

		}

		if (!action) {

			if ((touchX > Var.buttonsPosX)
					&& (touchX < (Var.buttonSizeX + Var.buttonsPosX))) {

				if ((touchY > Var.button1PosY)
						&& (touchY < (Var.buttonSizeY + Var.button1PosY))) {
					paintButton[0].setColorFilter(colorFilter);
				}

				if ((touchY > Var.button2PosY)
						&& (touchY < (Var.buttonSizeY + Var.button2PosY))) {
					paintButton[1].setColorFilter(colorFilter);
				}

				if ((touchY > Var.button3PosY)
						&& (touchY < (Var.buttonSizeY + Var.button3PosY))) {
					paintButton[2].setColorFilter(colorFilter);
				}

				if ((touchY > Var.button4PosY)
						&& (touchY < (Var.buttonSizeY + Var.button4PosY))) {
					paintButton[3].setColorFilter(colorFilter);
				}

			}

		} // !action

	} // tryToHitMenuButton()

	/**
	 * onDraw calls this only while timerStart is false, so one task runs per view until
	 * onDetachedFromWindow cancels it.
	 */
	public void startTimer() {
		mTimerTask = new TimerTask() {
			public void run() {
				postInvalidate();
			}
		};
		// Redraws about every 50 ms, roughly 20 frames per second. postInvalidate is used because
		// TimerTask runs off the UI thread. Each view schedules its own task on the shared mTimer.
		mTimer.schedule(mTimerTask, 50, 50);
	} // startTimer()

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops this view's redraws; the next draw starts them again if the view is shown anew.
		if (mTimerTask != null)
			mTimerTask.cancel();
		timerStart = false;
	}

} // class
