/*
 * Wild animal that wanders by flipping its horizontal and vertical directions on two separate
 * random timers. On interaction it is captured: it plays a sound, marks itself for deletion, shows
 * its capture text, adds its type to the hero's captured list and reports the capture to
 * GameState.
 */
package com.ixmetra.sandtemple.entity;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.sandtemple.UI;
import com.ixmetra.sandtemple.resources.Sounds;
import com.ixmetra.sandtemple.states.GameState;
import com.ixmetra.sandtemple.world.World;

public class Animal extends Entity
{
	private int xTimeout, yTimeout;
	private int maxDuration = 5000, minDuration = 250;
	private boolean moveUp, moveLeft;
	private String captured;
	
	public Animal(int type, String captured)
	{
		super(type);
		this.maxSpeed = 200;
		this.captured = captured;
	}
	
	public void update(GameContainer gc, World world, float delta)
	{
		// When overrideEverything is set, the wandering is skipped, but the base update still runs
		// movement, collision and friction.
		if (!this.overrideEverything)
		{
			xTimeout -= delta * 1000;
			yTimeout -= delta * 1000;
			
			if (xTimeout < 0)
			{
				// Each new span is uniform in [250, 5000) ms. Toggling the flag, instead of
				// rolling a fresh direction, makes each axis reverse at every expiry.
				xTimeout = (int)(Math.random() * (maxDuration - minDuration) + minDuration);
				moveLeft = !moveLeft;
			}
			
			if (yTimeout < 0)
			{
				yTimeout = (int)(Math.random() * (maxDuration - minDuration) + minDuration);
				moveUp = !moveUp;
			}
			
			if (moveLeft)
				this.moveX(-1);
			else
				this.moveX(1);
			
			if (moveUp)
				this.moveY(-1);
			else
				this.moveY(1);
		}
		
		super.update(gc, world, delta);
	}

	public void onInteract()
	{
		Sounds.play("capture");
		this.requestDelete = true;
		UI.displayText(captured);
		// The list belongs to the hero, not to this animal, which is about to be deleted.
		EntityManager.hero.capturedArr.add(this.type);
		GameState.onInteract(true, this.type, this.id, this.map);
	}
}
