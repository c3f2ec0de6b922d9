/*
 * Starts duck through GameTestBase and checks the first screen, the statics set up on start and
 * the ad placeholder's place in the layout. A second start in the same process checks that the
 * view is set up again while the statics survive.
 */
package com.pelvadex.duckhunter.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

import org.junit.Test;

/** Starts the game from duck, as its users do, and writes the first screen to target/screen.png. */
public class StartTest extends GameTestBase {
	@Test
	public void startShowsTheMainMenu() throws Exception {
		// Written before the checks, so the picture exists even when one of them fails.
		game.saveScreen("target/screen.png");

		assertNotNull(Var.tf);
		assertNotNull(Var.vibrator);
		assertTrue(game.view.timerStart);
		assertEquals(800, Var.MaxWidthX);
		assertEquals(480, Var.MaxHeightY);
		View ad = ((ViewGroup) game.view.getParent()).getChildAt(1);
		assertTrue(ad instanceof AdView);
		assertEquals(0, ad.getTop());
		// The banner is 320 by 50 dp, which is 320 px at mdpi density 1, so a right edge of 800
		// puts it at the top right, from x 480 to 800.
		assertEquals(800, ad.getRight());

		int[] buttons = { R.drawable.play, R.drawable.scores, R.drawable.about, R.drawable.exit };
		int[] tops = { Var.button1PosY, Var.button2PosY, Var.button3PosY, Var.button4PosY };
		for (int i = 0; i < 4; i++) {
			// Pixel (5, 5) of each button image must appear 5 px into its button's place on the
			// screen.
			int art = BitmapFactory.decodeResource(game.activity.getResources(), buttons[i]).getPixel(5, 5);
			assertEquals(art, game.screen.getPixel(Var.buttonsPosX + 5, tops[i] + 5));
		}
	}

	@Test
	public void aViewBuiltAgainInTheSameProcessIsSetUpAndRedrawn() throws Exception {
		Game again = Game.start();
		again.stop();
		assertEquals(Var.textSize, again.view.paint.getTextSize(), 0);
		assertNotNull(again.view.colorFilter);
		assertEquals(800, again.view.menuAvatar.getWidth());
		// Waits, then runs the main looper, after which the view's timer must have marked it for
		// redraw.
		Thread.sleep(150);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(again.view.isDirty());
	}
}
