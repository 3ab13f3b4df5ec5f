/*
 * Slower wandering animal (maxSpeed 75) that moves like the wild one but also pauses. A third
 * timer re-rolls every 250 to 2500 ms, and on about a quarter of the rolls the animal stops
 * pushing for that span, so friction in the base update slows it down.
 */
package com.ixmetra.sandtemple.entity;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.sandtemple.world.World;

public class CapturedAnimal extends Entity
{
	private int xTimeout, yTimeout, stopTimeout;
	private int maxDuration = 5000, minDuration = 250;
	private boolean moveUp, moveLeft, stop;
	
	public CapturedAnimal(int type)
	{
		super(type);
		this.maxSpeed = 75;
	}
	
	public void update(GameContainer gc, World world, float delta)
	{
		if (!this.overrideEverything)
		{
			xTimeout -= delta * 1000;
			yTimeout -= delta * 1000;
			stopTimeout -= delta * 1000;
			
			if (stopTimeout < 0)
			{
				// stop is cleared on every expiry, so a pause lasts one span unless the next roll
				// also lands at 0.75 or above.
				stop = false;
				stopTimeout = (int)(250 + 2250 * Math.random());
				if (Math.random() >= 0.75)
					stop = true;
			}
			
			if (xTimeout < 0)
			{
				xTimeout = (int)(Math.random() * (maxDuration - minDuration) + minDuration);
				moveLeft = !moveLeft;
			}
			
			if (yTimeout < 0)
			{
				yTimeout = (int)(Math.random() * (maxDuration - minDuration) + minDuration);
				moveUp = !moveUp;
			}
			
			// While stopped, the direction timers keep running, so the animal may resume in a new
			// direction.
			if (!stop)
			{
				if (moveLeft)
					this.moveX(-1);
				else
					this.moveX(1);
				
				if (moveUp)
					this.moveY(-1);
				else
					this.moveY(1);
			}
		}
		
		super.update(gc, world, delta);
	}
}
