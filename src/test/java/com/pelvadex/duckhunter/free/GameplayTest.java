/*
 * Each test drives duck through the Game helper by touches, frames, menu choices and keys, then
 * checks the shared Var statics, the animal arrays of GraphicsView, the drawn texts and the saved
 * preferences. Game.start resets the statics before every test, but the high score table is not
 * among them, so tests that read it set it first. Touches reach the view directly, and a frame
 * must be drawn before a screen change shows in the texts.
 */
package com.pelvadex.duckhunter.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** One test for each thing a player does in the game, played from duck as a player would. */
public class GameplayTest extends GameTestBase {
	@Test
	public void mainMenuPlayStartsAGame() {
		// The press alone must tint the Play button's paint; only the lift starts the game.
		game.touch(MotionEvent.ACTION_DOWN, Var.buttonsPosX + 10, Var.button1PosY + 10);
		assertNotNull(game.view.paintButton[0].getColorFilter());
		game.touch(MotionEvent.ACTION_UP, Var.buttonsPosX + 10, Var.button1PosY + 10);
		assertTrue(Var.inGame);
		assertFalse(Var.inMenu);
	}

	@Test
	public void playingMovesAnimalsAndShowsTheBottomLine() {
		game.play();
		int cloud = GraphicsView.CloudArr[0].posX;
		int duck = GraphicsView.duckArr[0].posX;
		int hedgehog = GraphicsView.HedgehogSnailArr[0].posX;
		game.frame();
		assertNotEquals(cloud, GraphicsView.CloudArr[0].posX);
		// Ducks and the hedgehog move by exactly their speedX per frame, while the cloud is only
		// checked for having moved. Play also sets the level to 0, as the "LEVEL 0" text shows.
		assertEquals(duck + GraphicsView.duckArr[0].speedX, GraphicsView.duckArr[0].posX);
		assertEquals(hedgehog + GraphicsView.HedgehogSnailArr[0].speedX, GraphicsView.HedgehogSnailArr[0].posX);
		assertTrue(game.texts.contains("LIVES 20"));
		assertTrue(game.texts.contains("LEVEL 0"));
		assertTrue(game.texts.contains("SCORE 0"));
	}

	@Test
	public void shootingADuckScoresAndItFalls() {
		game.play();
		DuckClass duck = GraphicsView.duckArr[0];
		duck.posX = 400;
		duck.posY = 100;
		// The touch lands 35 right of and 34 below the duck's corner, inside it. A hit is worth 20
		// points and a 300 ms vibration.
		game.touch(MotionEvent.ACTION_DOWN, 435, 134);
		assertEquals(20, Var.playerScore);
		assertTrue(game.view.mp.isPlaying());
		assertEquals(300, shadowOf(Var.vibrator).getMilliseconds());
		game.frame();
		assertTrue(duck.avatar == 10 || duck.avatar == 11);
		assertTrue(duck.posY > 100);
	}

	@Test
	public void anAnimalThatEscapesCostsOneLife() {
		game.play();
		DuckClass duck = GraphicsView.duckArr[0];
		// Six frames at speed 8 carry the duck from 780 to 828, past the 800 wide screen, so one
		// of the 20 lives is lost.
		duck.posX = 780;
		duck.speedX = 8;
		game.frames(6);
		assertEquals(19, Var.playerLifes);
	}

	@Test
	public void gameOverShowsTheScoreSavesTheTableAndOkGoesToTheMenu() throws Exception {
		game.play();
		Var.playerScore = 500;
		Var.playerLifes = 1;
		// Two frames at speed 20 move the duck from 790 to 830, off the screen, which takes the
		// last life and ends the game.
		GraphicsView.duckArr[0].posX = 790;
		GraphicsView.duckArr[0].duckHasBeenInGame = true;
		GraphicsView.duckArr[0].speedX = 20;
		game.frames(2);
		assertTrue(Var.inGameOver);
		assertTrue(game.texts.contains("score:500"));
		assertTrue(game.texts.contains("NEW HIGH SCORE!"));
		// The save runs on the activity's save timer rather than this thread, so the test polls up
		// to 100 times at 20 ms each.
		for (int i = 0; i < 100 && game.prefs().getInt("highScore0", 0) != 500; i++) Thread.sleep(20);
		assertEquals(500, game.prefs().getInt("highScore0", 0));

		game.tapButton(Var.button4PosY);
		game.frame();
		assertTrue(Var.inMenu);
		assertEquals(20, Var.playerLifes);
		assertEquals(0, Var.playerScore);
		// OK after game over restores 20 lives, a score of 0 and level 0.
		assertEquals(0, Var.currentLevel);
	}

	@Test
	public void highScoresListTheTableAndOkRespawnsAndGoesToTheMenu() {
		Var.highScore[0] = 300;
		Var.highScoreLvl[0] = 4;
		game.tapButton(Var.button2PosY);
		game.frame();
		assertTrue(game.texts.contains("HIGH SCORES"));
		// Each row is drawn as its level, then its score.
		assertTrue(game.texts.contains("4        300"));
		assertTrue(game.texts.contains("1        1"));
		// A position no respawn would give, so any change shows that OK placed the duck again.
		GraphicsView.duckArr[0].posX = 12345;
		game.tapButton(Var.button4PosY);
		assertTrue(Var.inMenu);
		assertNotEquals(12345, GraphicsView.duckArr[0].posX);
	}

	@Test
	public void aboutShowsItsTextAndOkGoesToTheMenu() {
		game.tapButton(Var.button3PosY);
		game.frame();
		assertTrue(game.texts.contains("Developed By:"));
		game.tapButton(Var.button4PosY);
		assertTrue(Var.inMenu);
		assertFalse(Var.inAbout);
	}

	@Test
	public void optionsMenuTogglesAndSavesAndRestartRecordsTheScore() {
		assertTrue(game.choose(R.id.soundOnOff));
		assertTrue(game.choose(R.id.vibrationOnOff));
		assertFalse(Var.optionSound);
		assertFalse(Var.optionVibration);
		// The preference keys are spelled exactly as duck writes them.
		assertFalse(game.prefs().getBoolean("optinSound", true));
		assertFalse(game.prefs().getBoolean("optinVibration", true));

		game.play();
		Var.playerScore = 200;
		Var.playerLifes = 3;
		// Restart during a game stores the 200 points as the top score, then resets the score and
		// lives.
		assertTrue(game.choose(R.id.restart));
		assertEquals(200, game.prefs().getInt("highScore0", 0));
		assertEquals(0, Var.playerScore);
		assertEquals(20, Var.playerLifes);
	}

	@Test
	public void backKeyAsksAndNoGoesOnPlaying() {
		game.play();
		assertTrue(game.activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure want to exit?", shadowOf(dialog).getMessage().toString());
		// No closes the dialog and leaves the game running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		game.frame();
		assertFalse(dialog.isShowing());
		assertTrue(Var.inGame);
	}

	@Test
	public void optionsAndTableAreKeptBetweenRuns() {
		Var.highScore[0] = 700;
		Var.highScoreLvl[0] = 6;
		assertTrue(game.choose(R.id.soundOnOff));
		// Changes the statics after the save so that only a reload from the preferences can bring
		// back the saved values.
		Var.optionSound = true;
		Var.highScore[0] = Var.highScoreLvl[0] = 0;
		// A second duck is only created; its save timer is cancelled at once so it cannot outlive
		// the test.
		Robolectric.buildActivity(duck.class).create().get().mSaveTimer.cancel();
		assertFalse(Var.optionSound);
		assertTrue(Var.optionVibration);
		assertEquals(700, Var.highScore[0]);
		assertEquals(6, Var.highScoreLvl[0]);
	}
}
