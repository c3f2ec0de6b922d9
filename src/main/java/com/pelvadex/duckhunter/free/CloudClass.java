/*
 * Holds one cloud's position, horizontal speed and picture index. Each move call shifts the cloud
 * by speedX and, once it passes Var.MaxWidthX, sends it back off the left edge.
 */
package com.pelvadex.duckhunter.free;

import java.util.Random;

public class CloudClass {
	final static int CLOUD_SIZE_X = 100;
	final static int RANDOM_X_POS = 800;
	final static Random rnd = new Random();
	
	int posX = 0;
	int posY = 0;
	int speedX = 0;
	int avatar = 0;
	
	public CloudClass(int posX, int posY, int speedX, int ava) { 
		// The start x is drawn at random from 0 to 799, whatever posX is passed in.
		this.posX = rnd.nextInt(RANDOM_X_POS);
		this.posY = posY;
		this.speedX = speedX;
		avatar = ava;
	}

	//==================================================================
	public void move()
	{
	   	posX +=speedX; 
	   	if(posX > Var.MaxWidthX)
	   	{
	   		// Minus the cloud width puts the whole cloud just left of the screen.
	   		posX = -CLOUD_SIZE_X;
	   	}
   }
	
	//==================================================================
}
