/*
 * These tests push one branch of the game at a time by setting GraphicsView's animals, Crosshair
 * and the Var statics directly, then drive frames or touches through Game. Positions are placed so
 * that a tap lands inside exactly one animal, and clearTheWay moves the others off the screen when
 * a shot must reach the squirrel alone. Lives are raised where a test runs many frames, so
 * escaping animals cannot end the game first.
 */
package com.pelvadex.duckhunter.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules, branches and error paths that the game's play rests on. */
public class RulesTest extends GameTestBase {
	@Test
	public void menuTintsOnlyTheButtonUnderTheFingerAndIgnoresALiftAway() {
		game.touch(MotionEvent.ACTION_DOWN, Var.buttonsPosX + 10, Var.button2PosY + 10);
		for (int i = 0; i < 5; i++) {
			// Pressing the second button tints paint 1 and leaves the other four paints untinted.
			assertEquals(i == 1, game.view.paintButton[i].getColorFilter() != null);
		}
		// Sliding away and lifting over empty space must untint the button and keep the menu open.
		game.touch(MotionEvent.ACTION_MOVE, 700, 400);
		game.touch(MotionEvent.ACTION_UP, 700, 400);
		assertNull(game.view.paintButton[1].getColorFilter());
		assertTrue(Var.inMenu);
		assertFalse(Var.inGame || Var.inScore || Var.inAbout);
	}

	@Test
	public void shootingWithSoundAndVibrationOffDoesNeither() {
		Var.optionSound = Var.optionVibration = false;
		game.play();
		game.tap(200, 200);
		assertFalse(game.view.mp.isPlaying());
		assertEquals(0, shadowOf(Var.vibrator).getMilliseconds());
	}

	@Test
	public void crosshairIsCentredOnTheTouchAndShowsFor19Frames() {
		game.play();
		// Halving sizeY makes the two offsets differ, so each axis is shown to centre on its own
		// size.
		Crosshair.sizeY = Crosshair.sizeX / 2;
		game.tap(200, 200);
		assertEquals(200 - Crosshair.sizeX / 2, GraphicsView.crosshair.getX());
		assertEquals(200 - Crosshair.sizeY / 2, GraphicsView.crosshair.getY());
		int shown = 0;
		for (int i = 0; i < 25; i++) {
			game.frame();
			if (GraphicsView.crosshair.lifeTime > 0) shown++;
		}
		// Of 25 frames, the crosshair's lifeTime stays positive in exactly 19.
		assertEquals(19, shown);
	}

	@Test
	public void aSecondFingerShootsToo() {
		game.play();
		GraphicsView.duckArr[0].posX = 400;
		GraphicsView.duckArr[0].posY = 100;
		// The first finger rests on empty ground, and the second hits the duck at the same offset
		// the single-finger test uses.
		game.secondFinger(100, 400, 435, 134);
		assertEquals(20, Var.playerScore);
	}

	@Test
	public void hedgehogScores30SnailScores5AndBothShowTheirFallingFrame() {
		game.play();
		HedgehogSnailClass hedgehog = GraphicsView.HedgehogSnailArr[0];
		HedgehogSnailClass snail = GraphicsView.HedgehogSnailArr[1];
		int hedgehogFrame = hedgehog.avatar;
		int snailFrame = snail.avatar;
		hedgehog.posX = 200;
		snail.posX = 500;
		hedgehog.posY = snail.posY = 350;
		// The tap is 35 right of and 18 below the hedgehog's corner. The hedgehog scores 30 and
		// the snail 5, for 35, and each hit moves its avatar four frames on.
		game.tap(235, 368);
		assertEquals(30, Var.playerScore);
		game.tap(535, 368);
		assertEquals(35, Var.playerScore);
		assertEquals(hedgehogFrame + 4, hedgehog.avatar);
		assertEquals(snailFrame + 4, snail.avatar);
	}

	/** Moves the ducks, the hedgehog and the snail out of the way of a shot at the squirrel. */
	void clearTheWay() {
		for (DuckClass duck : GraphicsView.duckArr) duck.posX = -1000;
		for (HedgehogSnailClass animal : GraphicsView.HedgehogSnailArr) animal.posX = -1000;
	}

	@Test
	public void squirrelScores30WhileOut() {
		game.play();
		SquirrelClass squirrel = GraphicsView.squirrelArr[0];
		// Runs up to 100 frames until the squirrel comes out.
		for (int i = 0; i < 100 && !squirrel.InGame; i++) game.frame();
		clearTheWay();
		game.tap(squirrel.posX + 50, squirrel.posY + 50);
		assertEquals(30, Var.playerScore);
		assertEquals(1, squirrel.avatar);
	}

	@Test
	public void squirrelCannotBeHitAtItsBaseAndIsWorthNothingBackThere() {
		game.play();
		SquirrelClass squirrel = GraphicsView.squirrelArr[0];
		game.tap(SquirrelClass.SQUIRREL_BASE_POS_X + 50, SquirrelClass.SQUIRREL_BASE_POS_Y + 50);
		assertFalse(squirrel.Death);
		// Enough lives to survive up to 400 frames of animals escaping while the squirrel's value
		// runs down to 0.
		Var.playerLifes = 1000;
		for (int i = 0; i < 400 && squirrel.animalScore > 0; i++) game.frame();
		clearTheWay();
		game.tap(squirrel.posX + 50, squirrel.posY + 50);
		assertTrue(squirrel.Death);
		// Once the value has run out, a hit still kills the squirrel but adds no points.
		assertEquals(0, Var.playerScore);
	}

	@Test
	public void onlyAnAnimalThatHasBeenOnScreenCostsALifeWhenItLeaves() {
		game.play();
		HedgehogSnailClass hedgehog = GraphicsView.HedgehogSnailArr[0];
		// Three frames carry the hedgehog from 700 to 820, off the screen. The duck also leaves to
		// the left, but it has never been on screen, so only one life is lost.
		hedgehog.posX = 700;
		hedgehog.speedX = 40;
		DuckClass duck = GraphicsView.duckArr[1];
		duck.posX = -300;
		duck.speedX = -5;
		duck.duckHasBeenInGame = false;
		game.frames(3);
		assertEquals(19, Var.playerLifes);
	}

	@Test
	public void squirrelCostsALifeOnlyWhenItDropsOutUnshot() {
		game.play();
		SquirrelClass squirrel = GraphicsView.squirrelArr[0];
		squirrel.InGame = true;
		squirrel.timeOutToView = squirrel.timeToView = 0;
		// One pixel short of MaxHeightY plus the squirrel's height, so the test expects it to drop
		// out within two frames.
		squirrel.posY = Var.MaxHeightY + SquirrelClass.squirrel_length_y - 1;
		game.frames(2);
		assertEquals(19, Var.playerLifes);

		// Shot and falling, the squirrel crosses the same bound without costing a second life.
		squirrel.InGame = squirrel.Death = true;
		squirrel.timeOutToView = 0;
		squirrel.speedY = 2;
		squirrel.posY = Var.MaxHeightY + SquirrelClass.squirrel_length_y - 1;
		game.frames(2);
		assertEquals(19, Var.playerLifes);
	}

	@Test
	public void levelRisesOnceTheDeadExceedLevelTimes30() {
		game.play();
		Var.currentLevel = 1;
		// With level 1 the limit is 1 × 30, and 30 dead does not exceed it, but 31 does.
		Var.animalDied = 30;
		game.frame();
		assertEquals(1, Var.currentLevel);
		Var.animalDied = 31;
		game.frame();
		assertEquals(2, Var.currentLevel);
	}

	@Test
	public void livesTurnRedAndDoubleAtFiveOrFewer() {
		game.play();
		Var.playerLifes = 6;
		game.frame();
		assertEquals(Color.BLACK, game.paintOf("LIVES 6").getColor());
		assertEquals(Var.textSize, game.paintOf("LIVES 6").getTextSize(), 0);
		Var.playerLifes = 5;
		game.frame();
		// At 5 lives the lives text alone turns red and doubles its size; the score text stays
		// black at the normal size.
		assertEquals(Color.RED, game.paintOf("LIVES 5").getColor());
		assertEquals(Var.textSize * 2, game.paintOf("LIVES 5").getTextSize(), 0);
		assertEquals(Color.BLACK, game.paintOf("SCORE 0").getColor());
		assertEquals(Var.textSize, game.paintOf("SCORE 0").getTextSize(), 0);
	}

	@Test
	public void gameOverWithoutATopFiveScoreShowsNoNewHighScore() {
		game.play();
		// A score of 5 cannot enter a table of five scores of 1000, so the game ends without the
		// high score text.
		for (int i = 0; i < 5; i++) Var.highScore[i] = 1000;
		Var.playerScore = 5;
		Var.playerLifes = 0;
		game.frames(2);
		assertFalse(Var.inGame);
		assertTrue(Var.inGameOver);
		assertTrue(game.texts.contains("score:5"));
		assertFalse(game.texts.contains("NEW HIGH SCORE!"));
	}

	@Test
	public void checkScoreInsertsOnlyAboveTheFifth() {
		int[] scores = { 50, 40, 30, 20, 10 };
		for (int i = 0; i < 5; i++) {
			Var.highScore[i] = scores[i];
			Var.highScoreLvl[i] = 5 - i;
		}
		// 25 goes between 30 and 20, pushing 10 out, and its level 9 moves with it. 20 ties the
		// new fifth score, which is not enough, and 3 is too low; neither call changes the table.
		assertTrue(GraphicsView.checkScore(25, 9));
		assertArrayEquals(new int[] { 50, 40, 30, 25, 20 }, java.util.Arrays.copyOf(Var.highScore, 5));
		assertArrayEquals(new int[] { 5, 4, 3, 9, 2 }, java.util.Arrays.copyOf(Var.highScoreLvl, 5));
		assertFalse(GraphicsView.checkScore(20, 7));
		assertFalse(GraphicsView.checkScore(3, 7));
		assertArrayEquals(new int[] { 50, 40, 30, 25, 20 }, java.util.Arrays.copyOf(Var.highScore, 5));
		assertArrayEquals(new int[] { 5, 4, 3, 9, 2 }, java.util.Arrays.copyOf(Var.highScoreLvl, 5));
	}

	@Test
	public void restartOutsideAGameRecordsTheScoreButRestartsNothing() {
		// Set while the menu is still showing, so restart records the score but resets nothing.
		Var.playerScore = 90;
		Var.playerLifes = 7;
		assertTrue(game.choose(R.id.restart));
		assertEquals(90, game.prefs().getInt("highScore0", 0));
		assertEquals(7, Var.playerLifes);
		assertEquals(90, Var.playerScore);
	}

	@Test
	public void keysOtherThanBackAreNotHandled() {
		assertFalse(game.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		// An unhandled key returns false and shows no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
