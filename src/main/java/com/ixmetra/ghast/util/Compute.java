package com.ixmetra.ghast.util;

import com.badlogic.gdx.math.MathUtils;

public class Compute {
	
	/**
	 * Extra tolerance that equals always adds on top of the error passed in.
	 */
	public static final float ERROR = 0.00002f;
	
	/**
	 * Get the distance between two points.
	 * 
	 * @param x1 X1
	 * @param y1 Y1
	 * @param x2 X2
	 * @param y2 Y2
	 * 
	 * @return Distance between two points
	 */
	public static final float getDistance(float x1, float y1, float x2, float y2) {
		float xDiff = x2 - x1;
		float yDiff = y2 - y1;
		return (float) Math.sqrt(xDiff*xDiff + yDiff*yDiff);
	}
	
	/**
	 * Get the distance between two points.
	 * 
	 * @param a Point A
	 * @param b Point B
	 * 
	 * @return Distance between two points
	 */
	public static final float getDistance(Vec2F a, Vec2F b) {
		return getDistance(a.x, a.y, b.x, b.y);
	}
	
	/**
	 * Get the radian between two points.
	 * 
	 * @param x1 X1
	 * @param y1 Y1
	 * @param x2 X2
	 * @param y2 Y2
	 * 
	 * @return Radian between two points
	 */
	public static final float getRadian(float x1, float y1, float x2, float y2) {
		float xDiff = x2 - x1;
		float yDiff = y2 - y1;
		// atan2 is negated and negative results are moved up by 2 pi, so the result lies in 0 to 2
		// pi. From 0, 0 to 1, 0 gives 0. To 0, -1 it gives pi / 2, and to 0, 1 it gives about
		// 4.712.
		float radian = (float) (-Math.atan2(yDiff, xDiff));
		
		if(radian < 0)
			radian = MathUtils.PI2 - Math.abs(radian);
		
		return radian;
	}
	
	/**
	 * Get the radian between two points.
	 * 
	 * @param a Point A
	 * @param b Point B
	 * 
	 * @return Radian between two points
	 */
	public static final float getRadian(Vec2F a, Vec2F b) {
		return getRadian(a.x, a.y, b.x, b.y);
	}
	
	/**
	 * Get the degree between two points.
	 * 
	 * @param x1 X1
	 * @param y1 Y1
	 * @param x2 X2
	 * @param y2 Y2
	 * 
	 * @return Degree between two points
	 */
	public static final float getDegree(float x1, float y1, float x2, float y2) {
		// Same range as getRadian, in degrees: 0 to 360.
		return (float) Math.toDegrees(getRadian(x1, y1, x2, y2));
	}
	
	/**
	 * Get the degree between two points.
	 * 
	 * @param a Point A
	 * @param b Point B
	 * 
	 * @return Degree between two points
	 */
	public static final float getDegree(Vec2F a, Vec2F b) {
		return getDegree(a.x, a.y, b.x, b.y);
	}
	
	/**
	 * Test if two floating point values are equal.
	 * 
	 * @param a Value A
	 * @param b Value B
	 * @param error Allow error in equation
	 * 
	 * @return Float A equals Float B
	 */
	public final boolean equals(float a, float b, float error) {
		// Both bounds are exclusive, and the band is ERROR plus error on each side.
		if(a > b - ERROR - error && a < b + ERROR + error)
			return true;
		
		return false;
	}
	
	/**
	 * Test if two floating point values are equal.
	 * 
	 * @param a Value A
	 * @param b Value B
	 * 
	 * @return Float A equals Float B
	 */
	public final boolean equals(float a, float b) {
		// The band here is twice ERROR, 0.00004. So 1 and 1.00003 compare equal.
		return equals(a, b, ERROR);
	}
	
	/**
	 * Test if a point's X and Y values are equal.
	 * 
	 * @param point Point whose X and Y are compared
	 * 
	 * @return X equals Y
	 */
	public final boolean equals(Vec2F point) {
		// Compares the point's x with its own y, not with another point. These methods are not
		// static and need a Compute instance.
		return equals(point.x, point.y, ERROR);
	}
}
