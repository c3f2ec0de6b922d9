/*
 * Models one flying duck, with all shared totals (lives, score, kills, level, screen size) kept in
 * Var. Each move steps the duck and marks it in play once it is inside the screen. A duck in play
 * that leaves by either side costs a life and is killed without scoring. tryToHit tests a point
 * against the duck's box and, on a hit, switches the duck to falling. A falling duck that drops
 * below MaxHeightY is respawned off a random side, and change_duck_animation cycles its flying
 * frames.
 */
package com.pelvadex.duckhunter.free;

import java.util.Random;

public class DuckClass {
	final static int PAUSE_IN_AVATAR_CHANGE = 1;
	final static int DUCK_SPEED = 2;
	final static int FALL_SPEED = 2;
	static int DUCK_LENGTH_X = 70;
	static int DUCK_LENGTH_Y = 68;
	
	final static Random rnd = new Random();
	public int posX = 0;
	public int posY = 0;
	int avatar = 0;
	int speedX = 0;
	int speedY = 0;
	boolean duckDeath = false;
	boolean duckHasBeenInGame = false;
	int duckScore = Var.DUCK_BASE_SCORE;
	int PauseInAvatarChange  = PAUSE_IN_AVATAR_CHANGE;
	
	public DuckClass(int x, int y, int ava) { 
		this.posX = x;
		this.posY = y;
		avatar = ava;
		speedX = DUCK_SPEED;
		speedY = 0;
	}
	
	/**
	 * Starts off the left edge moving right at speed 2, so the duck flies in before it counts as
	 * in play.
	 */
	public DuckClass(){
		this(-100, 0, 0);
	}

	//==================================================================
	public void move() {
	   	posX +=speedX; 
	   	posY +=speedY;     //переместили уточку
	   	if(posY > Var.MaxHeightY) {
	   		respawnDuck();
	   	}
	   	if(posX > Var.MaxWidthX && !duckDeath && duckHasBeenInGame) {
	   		// The duck's own corner always lies inside its box, so this call always kills it, with
	   		// no score, and it then falls until it respawns.
	   		Var.playerLifes--;
	   		tryToHit(posX, posY, false);
	   	}
	   	if(posX + DUCK_LENGTH_X < 0 && !duckDeath && duckHasBeenInGame) {
	   		Var.playerLifes--;
	   		tryToHit(posX, posY, false);
	   	}
	   	
	   	// A duck only becomes in play after entering the screen, so a fresh spawn outside the
	   	// edges isn't charged a life before it appears.
	   	if(!duckHasBeenInGame && posX > 0 && posX < Var.MaxWidthX) {
	   		duckHasBeenInGame = true;
	   	}
	}
	
	//==================================================================
	//попали по уточке??
	public void tryToHit(int x, int y, boolean score) {
		if(!duckDeath && posX <= x && posX + DUCK_LENGTH_X >= x
				&& posY <= y && posY + DUCK_LENGTH_Y >= y) {
			if(score) Var.playerScore += duckScore;
			// Frames 10 and 11 are the falling pictures for a duck facing right and left.
			if(speedX > 0) avatar = 10; else avatar = 11;	
			// Integer halving keeps the sign and rounds toward zero, e.g. 5 becomes 2 and -5
			// becomes -2.
			speedX = speedX / 2;
			speedY = FALL_SPEED;
			Var.animalDied++;
			duckDeath = true;
   		} 
	}
	
	//==================================================================
	public void respawnDuck() {
		if(rnd.nextBoolean()) {
			posX = -(DUCK_LENGTH_X + rnd.nextInt(50));
			// nextInt(1) always returns 0, so the speed is 2 plus the level, e.g. 5 on level 3.
			speedX = rnd.nextInt(1) + DUCK_SPEED + Var.currentLevel;
			avatar = 0;
		} else {
			posX = Var.MaxWidthX + rnd.nextInt(50);
			speedX = - (rnd.nextInt(1) + DUCK_SPEED + Var.currentLevel);
			avatar = 4;
		}
		// MaxHeightY_horizon must be positive, or nextInt throws.
		posY = rnd.nextInt(Var.MaxHeightY_horizon);
		speedY = 0;
		duckDeath = false;
		duckHasBeenInGame = false;
		duckScore = Var.DUCK_BASE_SCORE;
	}
	
	//==================================================================
	//меняем анимации у уточки
	public void change_duck_animation() {
		
		if(!duckDeath) {
			
			// The counter runs 1, 0, -1 before being reset, so the frame changes on every third
			// call.
			if(PauseInAvatarChange < 0) {
				avatar++;		
				// Right-moving frames run 0 to 3 and left-moving frames run 4 to 7.
				if(avatar > 3 && speedX > 0) {
					avatar = 0;
				}
				if(avatar > 7 && speedX < 0) {
					avatar = 4;
				}
				PauseInAvatarChange = PAUSE_IN_AVATAR_CHANGE;
			} else {
				PauseInAvatarChange--;
			}
			
		} 
		
	}
	

}
