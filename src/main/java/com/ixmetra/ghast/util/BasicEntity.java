package com.ixmetra.ghast.util;

/**
 * Box collider that allows velocity and friction.
 */
public class BasicEntity extends Box {
	
	/**
	 * Public and mutable. moveX and moveY add to it, so changes build up across calls until
	 * friction or a clamp reduces them.
	 */
	public Vec2F velocity;
	
	/**
	 * Initialize a Box collider.
	 * 
	 * @param x Left position
	 * @param y Bottom position
	 * @param w Width
	 * @param h Height
	 */
	public BasicEntity(float x, float y, float w, float h) {
		super(x, y, w, h);
		velocity = new Vec2F();
	}
	
	/**
	 * Add to velocity on X axis.
	 * 
	 * @param speed Amount to increase.
	 */
	public void moveX(float speed) {
		velocity.x += speed;
	}
	
	/**
	 * Add to velocity on Y axis.
	 * 
	 * @param speed Amount to increase.
	 */
	public void moveY(float speed) {
		velocity.y += speed;
	}
	
	/**
	 * Add to x position the X velocity divided by the iteration count, relative to delta time.
	 * 
	 * @param delta Delta time.
	 * @param iterationCount Iteration count of velocity's X value.
	 */
	public void updateX(float delta, int iterationCount) {
		// Moves one sub-step out of iterationCount. For velocity 10, count 4 and delta 0.5, each
		// call moves 1.25, and four calls move 5, the same as updateX(0.5). A count of 0 divides
		// by zero and gives infinity or NaN.
		x += (velocity.x / iterationCount) * delta;
	}
	
	/**
	 * Add to y position the Y velocity divided by the iteration count, relative to delta time.
	 * 
	 * @param delta Delta time.
	 * @param iterationCount Iteration count of velocity's Y value.
	 */
	public void updateY(float delta, int iterationCount) {
		y += (velocity.y / iterationCount) * delta;
	}
	
	/**
	 * Add to x position relative to delta time.
	 * 
	 * @param delta Delta time.
	 */
	public void updateX(float delta) {
		x += velocity.x * delta;
	}
	
	/**
	 * Add to y position relative to delta time.
	 * 
	 * @param delta Delta time.
	 */
	public void updateY(float delta) {
		y += velocity.y * delta;
	}
	
	/**
	 * Limits X velocity to a specified constant.
	 * 
	 * @param clamp Amount to limit velocity.
	 */
	public void clampXVelocity(float clamp) {
		// Keeps velocity within -clamp to clamp. With clamp 5, 8 becomes 5, -7 becomes -5, and 3
		// is left as it is.
		if(velocity.x > clamp) {
			velocity.x = clamp;
		} else if(velocity.x < -clamp) {
			velocity.x = -clamp;
		}
	}
	
	/**
	 * Limits Y velocity to a specified constant.
	 * 
	 * @param clamp Amount to limit velocity.
	 */
	public void clampYVelocity(float clamp) {
		if(velocity.y > clamp) {
			velocity.y = clamp;
		} else if(velocity.y < -clamp) {
			velocity.y = -clamp;
		}
	}
	
	/**
	 * Limits velocity to specified constants.
	 * 
	 * @param xClamp Amount to limit X velocity.
	 * @param yClamp Amount to limit Y velocity.
	 */
	public void clampVelocity(float xClamp, float yClamp) {
		clampXVelocity(xClamp);
		clampYVelocity(yClamp);
	}
	
	/**
	 * Limits velocity to a specified constant.
	 * 
	 * @param clamp Amount to limit velocity.
	 */
	public void clampVelocity(float clamp) {
		clampVelocity(clamp, clamp);
	}
	
	/**
	 * Applies X friction to player to allow it to stop and go.
	 * 
	 * @param friction Factor to multiply velocity by.
	 */
	public void applyXFriction(float friction) {
		// Speeds below 0.5 snap to zero, so repeated multiplication ends at rest and does not
		// shrink forever. With friction 0.5 the speed goes 2, 1, 0.5, 0.25, 0.
		if(Math.abs(velocity.x) >= 0.5f)
			velocity.x *= friction;
		else
			velocity.x = 0;
	}
	
	/**
	 * Applies Y friction to player to allow it to stop and go.
	 * 
	 * @param friction Factor to multiply velocity by.
	 */
	public void applyYFriction(float friction) {
		if(Math.abs(velocity.y) >= 0.5f)
			velocity.y *= friction;
		else
			velocity.y = 0;
	}
	
	/**
	 * Applies friction to player to allow it to stop and go.
	 * 
	 * @param xFriction Factor to multiply X velocity by.
	 * @param yFriction Factor to multiply Y velocity by.
	 */
	public void applyFriction(float xFriction, float yFriction) {
		applyXFriction(xFriction);
		applyYFriction(yFriction);
	}
	
	/**
	 * Applies friction to player to allow it to stop and go.
	 * 
	 * @param friction Factor to multiply velocity by.
	 */
	public void applyFriction(float friction) {
		applyFriction(friction, friction);
	}
	
	/**
	 * @return X velocity
	 */
	public float getXVelocity() {
		return velocity.x;
	}

	/**
	 * @return Y velocity
	 */
	public float getYVelocity() {
		return velocity.y;
	}
}
