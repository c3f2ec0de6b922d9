/*
 * Models a ground animal that is a hedgehog or a snail; the choice is fixed by the constructor's
 * ava and kept in Snail. Shared lives, score and kill totals live in Var. Moving, scoring a hit
 * and the life lost for leaving the screen work the same way as for a duck. A hit adds 4 to the
 * frame and sets the animal falling. respawn puts it off a random side, on a random row between
 * the horizon and the bottom of the screen.
 */
package com.pelvadex.duckhunter.free;

import java.util.Random;

public class HedgehogSnailClass {
	final static int HEDGEHOG_SPEED = 1;
	final static int SNAIL_SPEED = 0;
	final static int FALL_SPEED = 2;
	static int HEDGEHOG_SNAIL_LENGTH_X = 70;
	static int HEDGEHOG_SNAIL_LENGTH_Y = 37;
	
	final static Random rnd = new Random();
	public int posX = 0;
	public int posY = 0;
	int avatar = 0;
	int speedX = 0;
	int speedY = 0;
	boolean Death = false;
	boolean InGame = false;
	boolean Snail = false;
	int animalScore = 0;
	
	public HedgehogSnailClass(int x, int y, int ava) { 
		this.posX = x;
		this.posY = y;
		avatar = ava;
		// ava 0 gives a hedgehog at speed 1 worth 30 points; any other value gives a snail at
		// speed 0 worth 5.
		if(avatar == 0) {
			speedX = HEDGEHOG_SPEED;
			animalScore = Var.HEDGEHOG_BASE_SCORE;
		} else {
			speedX = SNAIL_SPEED;
			animalScore = Var.SNAIL_BASE_SCORE;
			Snail = true;
		}
		speedY = 0;
	}
	
	public HedgehogSnailClass(int ava){
		this(0, 0, ava);
	}

	//==================================================================
	public void move() {
	   	posX +=speedX; 
	   	posY +=speedY;
	   	if(posY > Var.MaxHeightY) {
	   		respawn();
	   	}
	   	if(posX > Var.MaxWidthX && !Death && InGame) {
	   		Var.playerLifes--;
	   		// Passing its own corner always registers a hit, so this kills the animal without
	   		// scoring.
	   		tryToHit(posX, posY, false);
	   	}
	   	if(posX + HEDGEHOG_SNAIL_LENGTH_X < 0 && !Death && InGame) {
	   		Var.playerLifes--;
	   		tryToHit(posX, posY, false);
	   	}
	   	if(!InGame && posX > 0 && posX < Var.MaxWidthX) {
	   		InGame = true;
	   	}
	}
	
	//==================================================================
	//попали по гедгехагу??
	public void tryToHit(int x, int y, boolean score) {
		if(!Death && posX <= x && posX + HEDGEHOG_SNAIL_LENGTH_X >= x
				&& posY <= y && posY + HEDGEHOG_SNAIL_LENGTH_Y >= y) {
			if(score) Var.playerScore += animalScore;
			// Adding 4 turns each walking frame into its matching dead frame.
			avatar+=4;
			speedX = speedX / 2;
			speedY = FALL_SPEED;
			Var.animalDied++;
			Death = true;
   		} 
	}
	
	//==================================================================
	public void respawn() {
		if(rnd.nextBoolean()) {
			// Spawns up to 369 pixels beyond the left edge, so entry is delayed by a varying
			// amount.
			posX = -(HEDGEHOG_SNAIL_LENGTH_X + rnd.nextInt(300));
			// Snail speed is just the level, so on level 1 a snail crawls at 1 pixel per tick;
			// frame numbers differ by type and direction.
			if(!Snail) {
				speedX = (Var.currentLevel + HEDGEHOG_SPEED);
				avatar = 2;
			} else {
				speedX = (Var.currentLevel + SNAIL_SPEED);
				avatar = 1;
			}
		} else {
			posX = Var.MaxWidthX + HEDGEHOG_SNAIL_LENGTH_X + rnd.nextInt(300);
			if(!Snail) {
				speedX = - (Var.currentLevel + HEDGEHOG_SPEED);
				avatar = 3;
			} else {
				speedX = - (Var.currentLevel + SNAIL_SPEED);
				avatar = 0;
			}
		}
		// Places it between the horizon and the bottom edge. MaxHeightY minus MaxHeightY_horizon
		// must exceed 37, or nextInt throws.
		posY = Var.MaxHeightY_horizon + rnd.nextInt(Var.MaxHeightY - Var.MaxHeightY_horizon - HEDGEHOG_SNAIL_LENGTH_Y);
		speedY = 0;
		Death = false;
		InGame = false;
	}
}
