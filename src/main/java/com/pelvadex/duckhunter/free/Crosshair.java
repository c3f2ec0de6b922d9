/*
 * Marks the last tap: newPos centres the shared bitmap size on the tap and sets a 20-tick life,
 * and each checkNeedDraw call uses up one tick, so it draws 19 times after a tap.
 */
package com.pelvadex.duckhunter.free;

import android.graphics.Bitmap;

public class Crosshair {
	static int sizeX;
	static int sizeY;
	
	final static int CROSSHAIR_LIFE_TIME = 20;
	
	static Bitmap  avatar;	
	private int posX = -100;
	private int posY = -100;
	int lifeTime = 0;
	
	public boolean checkNeedDraw() {
		lifeTime--;
	   	return (lifeTime > 0);
	}
	
	public void newPos(int x, int y) {
		posX = x - sizeX/2;
		posY = y - sizeY/2;
		lifeTime = CROSSHAIR_LIFE_TIME;
	}
	
	public int getX() {	return posX; }
	public int getY() {	return posY;}
}
