package com.pelvadex.duckhunter.free;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Each test starts the game from duck on an 800x480 landscape screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTestBase {
	Game game;

	@Before
	public void start() {
		game = Game.start();
	}

	@After
	public void stop() {
		game.stop();
	}
}
