package com.ixmetra.ghast.util;

/**
 * Circular collider that allows hit detection.
 */
public class Circle extends Vec2F {
	
	/**
	 * The center is the inherited x, y. The angle is in degrees and is not used by either hitTest.
	 */
	private float radius, angle;
	
	/**
	 * Initialize an empty radius at the game's origin.
	 */
	public Circle() { }
	
	/**
	 * Initialize a Circle collider.
	 * 
	 * @param c Circle to reference
	 */
	public Circle(Circle c) {
		super(c);
		radius = c.radius;
		angle = c.angle;
	}
	
	/**
	 * Initialize a Circle collider.
	 * 
	 * @param x Left position
	 * @param y Bottom position
	 */
	public Circle(float x, float y) {
		super(x, y);
	}
	
	/**
	 * Initialize a Circle collider.
	 * 
	 * @param x Left position
	 * @param y Bottom position
	 * @param radius Radius
	 */
	public Circle(float x, float y, float radius) {
		super(x, y);
		this.radius = radius;
	}
	
	/**
	 * Sets the radius of the collider.
	 * 
	 * @param radius Radius size
	 */
	public final void setRadius(float radius) {
		this.radius = radius;
	}
	
	/**
	 * Increases the radius of the collider.
	 * 
	 * @param amount
	 */
	public final void incRadius(float amount) {
		radius += amount;
	}
	
	/**
	 * Decreases the radius of the collider.
	 * 
	 * @param amount
	 */
	public final void decRadius(float amount) {
		radius -= amount;
	}
	
	/**
	 * Sets the angle of the collider.
	 * 
	 * @param angle Angle (degree)
	 */
	public final void setAngle(float angle) {
		this.angle = angle;
	}
	
	/**
	 * Increases the angle of the collider.
	 * 
	 * @param amount
	 */
	public final void incAngle(float amount) {
		angle += amount;
	}
	
	/**
	 * Decreases the angle of the collider.
	 * 
	 * @param amount
	 */
	public final void decAngle(float amount) {
		angle -= amount;
	}
	
	/**
	 * @return Radius of the collider
	 */
	public final float getRadius() {
		return radius;
	}
	
	/**
	 * @return Diameter of the collider
	 */
	public final float getDiameter() {
		return radius * 2;
	}
	
	/**
	 * @return Angle of the collider (degree)
	 */
	public final float getAngle() {
		return angle;
	}
	
	/**
	 * @return Angle of the collider (radian)
	 */
	public final double getRadian() {
		// Converts the stored degrees on each call. An angle of 180 gives pi.
		return Math.toRadians(angle);
	}

	/**
	 * Test collision.
	 * 
	 * @param c Other Circle object
	 * 
	 * @return Collision
	 */
	public final boolean hitTest(Circle c) {
		float r1 = getRadius();
		float r2 = c.getRadius();
		float mag = magnitude(c);
		
		// The comparison is strict, so circles that only touch do not collide. Radii 2 and 3 with
		// centers 5 apart give false. This differs from Box, which counts touching.
		if(r1+r2 > mag)
			return true;
		
		return false;
		
	}
	
	/**
	 * Test collision.
	 * 
	 * @param x Point X coordinate
	 * @param y Point Y coordinate
	 * @param rad Radius around the point
	 * 
	 * @return Collision
	 */
	public final boolean hitTest(float x, float y, float rad) {
		float r1 = getRadius();
		float r2 = rad;
		// Same test as hitTest(Circle), using the given point as the other center.
		float mag = getMagnitude(getX() - x, getY() - y);
		
		if(r1+r2 > mag)
			return true;
		
		return false;
		
	}
	
	/**
	 * Get the distance to another point.
	 * 
	 * @param point Point to reference
	 * 
	 * @return Magnitude
	 */
	public final float magnitude(Vec2F point) {
		float xDiff = getX() - point.x;
		float yDiff = getY() - point.y;
		return getMagnitude(xDiff, yDiff);
	}
	
	/**
	 * Get the squared magnitude of a vector
	 * -- X*X+Y*Y
	 * 
	 * @param x X
	 * @param y Y
	 * 
	 * @return Squared magnitude
	 */
	public final float getMagnitudeSquared(float x, float y) {
		// This is the squared length with no square root. It is only comparable with other squared
		// values.
		return (x * x + y * y);
	}
	
	/**
	 * Get the magnitude of a vector
	 * --sqrt(X*X+Y*Y)
	 * 
	 * @param x X
	 * @param y Y
	 * 
	 * @return Magnitude
	 */
	public final float getMagnitude(float x, float y) {
		return (float)Math.sqrt(getMagnitudeSquared(x, y));
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new Circle(this);
	}

}
