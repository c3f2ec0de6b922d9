/*
 * Game-wide static state read and written by every class: screen limits, level, score, lives and
 * kill count, screen-state flags, sound and vibration options, and the high-score tables.
 */
package com.pelvadex.duckhunter.free;

import android.graphics.Typeface;
import android.os.Vibrator;

public class Var {
	public static final double GLOBAL_ANIMAL_SPEED = 4;
	public static final double speedIncrement = 1.5;
	public static final int PLAYERS_BASE_LIFES = 20;
    public static final int DUCK_BASE_SCORE = 20;
    public static final int HEDGEHOG_BASE_SCORE = 30;
    public static final int SQUIRREL_BASE_SCORE = 10;
    public static final int SNAIL_BASE_SCORE = 5;
	
	/**
	 * volatile because the save timer reads and clears it on the timer thread.
	 */
	static volatile boolean needSaveOptions = false;
    
    static boolean newHighScore = false;
    
    static boolean optionSound = true;
    static boolean optionVibration = true;
    static String[] highScoreStr = {"AAA", "AAA", "AAA","AAA","AAA"};
    /**
     * Sized 6, but only indexes 0 to 4 are saved and loaded.
     */
    static int[] highScoreLvl = new int[6];
    static int[] highScore = new int[6];
	
    static Typeface tf;
    static Vibrator vibrator;
    
    /**
     * Ducks spawn above this y and ground animals below it.
     */
    public static int MaxHeightY_horizon;
	public static int MaxWidthX;
	public static int MaxHeightY;
	
	public static int currentLevel = 1;
	public static int currentLevel_old = 1;
	public static int animalDied = 0;
	public static int squirrelPosX;
	public static int squirrelPosY;
	public static boolean inMenu = true;
	public static boolean inGame = false;
	public static boolean inScore = false;
	public static boolean inAbout = false;
	public static boolean inGameOver = false;
	
	/**
	 * Button layout fields, set from the screen size elsewhere.
	 */
	static int animalSizeToHit = 10;
	
	static int buttonsPosX;
	static int buttonSizeX;
	static int buttonSizeY;
	static int button1PosY;
	static int button2PosY;
	static int button3PosY;
	static int button4PosY;
	
	//score, lifes
	public static int playerScore = 0;
	public static int playerLifes = PLAYERS_BASE_LIFES;
	public static int textSize = 18;
	public static int textMenuSize = 12;
}
