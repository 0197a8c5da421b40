/*
 * A mutable point holding float coordinates plus an int mode and index; mode starts at 0, the
 * KIND_NONE value.
 */
package com.ralvitix.app.util;

public class Point {
	
	
	public static int KIND_NONE = 0;
	public static int KIND_ONE = 1;
	public static int KIND_TWO = 2;
	
	public Point(){
		
	}
	
	public Point(float x, float y){
		this.x = x;
		this.y = y;
	}
	
	public int mode = 0;
	
	public float x, y;
	public int index = 0;

}
