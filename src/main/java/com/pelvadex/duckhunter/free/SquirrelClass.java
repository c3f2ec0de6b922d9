/*
 * Models a squirrel that peeks out from a base point. After a 20-tick wait, move steps it up and
 * left 4 pixels per axis until it is past the target point on both axes; it then counts as in
 * play. After 100 more ticks it slides down and right 2 pixels per tick and is worth 0 points once
 * back past its base. A hit sets it falling. Once it drops below MaxHeightY plus its height it
 * respawns at the base, costing a life if it wasn't hit.
 */
package com.pelvadex.duckhunter.free;

import java.util.Random;

public class SquirrelClass {
	final static int FALL_SPEED = 2;
	final static int SQUIRREL_SPEED = 4;
	
	static int SQUIRREL_BASE_POS_X;
	static int SQUIRREL_BASE_POS_Y;
	static int moveToPosX;
	static int moveToPosY;
	final static int TIMEOUT_TO_VIEW = 20;
	final static int TIME_OUT_BETWEEN_VIEW = 100;
	final static int TIME_TO_VIEW = 100;
	static int squirrel_length_x = 100;
	static int squirrel_length_y = 100;
	
	final static Random rnd = new Random();

	int timeOutToView = TIMEOUT_TO_VIEW;
	int timeToView = TIME_TO_VIEW;
	
	/**
	 * Var.squirrelPosX and squirrelPosY are read when the object is built, so they must be set
	 * before construction.
	 */
	public int posX = Var.squirrelPosX;
	public int posY = Var.squirrelPosY;
	int avatar = 0;
	int speedX = 0;
	int speedY = 0;
	boolean Death = false;
	boolean InGame = false;
	int animalScore = 0;
	
	public SquirrelClass(int ava) { 
		avatar = ava;
		animalScore = 30;
		speedY = 0;
	}
	
	public SquirrelClass(){
		this(0);
	}

	//==================================================================
	public void move() {
		timeOutToView--;
		if(timeOutToView < 0) {
			// Each axis moves on its own, so the squirrel keeps moving along one axis after the
			// other has reached its target.
			if(!InGame && posX >= moveToPosX) {
		   		posX -= SQUIRREL_SPEED;
		   	}
			if(!InGame && posY >= moveToPosY) {
		   		posY -= SQUIRREL_SPEED;
		   	}
			if(!InGame && posX < moveToPosX && posY < moveToPosY) {
		   		InGame = true;
		   	}
			if(InGame) {
			   	posY +=speedY;
			   	if(posY > (Var.MaxHeightY + squirrel_length_y)) {
			   		// A squirrel that is never hit keeps sliding down and right after its view
			   		// time and ends up here, costing a life.
			   		if(!Death) 	Var.playerLifes--;
			   		respawn();
			   	}
			   	timeToView--;
			   	if(timeToView < 0 && !Death) {
			   		posX += 2;
			   		posY += 2;
			   	}
			   	if(posX > SQUIRREL_BASE_POS_X && posY > SQUIRREL_BASE_POS_Y) {
			   		animalScore = 0;
			   	}
			}
		}			
	}
		

	
	//==================================================================
	//попали по белке??
	public void tryToHit(int x, int y, boolean score) {
		// No hit can register while the squirrel sits at its base x or base y.
		if(SQUIRREL_BASE_POS_X != posX && SQUIRREL_BASE_POS_Y != posY && !Death && posX <= x && posX + squirrel_length_x >= x
				&& posY <= y && posY + squirrel_length_y >= y) {
			if(score) Var.playerScore += animalScore;
			avatar = 1;
			speedX = 0;
			speedY = FALL_SPEED;
			Var.animalDied++;
			Death = true;
   		} 
	}
	
	//==================================================================
	public void respawn() {
		posX = SQUIRREL_BASE_POS_X;
		posY = SQUIRREL_BASE_POS_Y;
		avatar = 0;
		animalScore = 30;
		speedY = 0;
		timeOutToView = TIMEOUT_TO_VIEW;
		timeToView = TIME_TO_VIEW;
		InGame = false;
		Death = false;
	}
	
	
	
}
