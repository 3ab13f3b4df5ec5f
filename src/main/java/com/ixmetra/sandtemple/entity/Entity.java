/*
 * Sprite-based moving actor whose type chooses eight animation frames from a sprite sheet, two for
 * each direction. Subclasses call moveX or moveY to push velocity and set the direction frame and
 * moving flags, and then call update here. update steps the walk animation, clamps speed, moves
 * and resolves collisions against the map one axis at a time, applies friction to axes that were
 * not pushed, and clears the flags. render draws the frame at frame plus frameOffset.
 */
package com.ixmetra.sandtemple.entity;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.graphics.Graphics;
import com.ixmetra.ghast.graphics.Image;
import com.ixmetra.ghast.util.BasicEntity;
import com.ixmetra.ghast.util.Box;
import com.ixmetra.sandtemple.resources.Images;
import com.ixmetra.sandtemple.world.World;

import java.util.ArrayList;

public class Entity extends BasicEntity
{
	/**
	 * Sent to GameState.onInteract together with type and map when an animal is captured.
	 */
	public int id;
	public int type;
	/**
	 * Key passed to World.hitTest, so collisions are checked against this map's boxes.
	 */
	public String map;
	
	/**
	 * Type codes that the constructor switch uses to pick a sprite set. Animal also adds its type
	 * to the hero's captured list.
	 */
	public static final int BLUE_MAN         = 0;
	public static final int EXPLORER         = 1;
	public static final int RED_WOMAN        = 2;
	public static final int BIKINI_GIRL      = 3;
	public static final int KID              = 4;
	public static final int CHINESE          = 5;
	public static final int MONSTER          = 6;
	public static final int BUNNY            = 7;
	public static final int BIRD             = 8;
	public static final int DINO             = 9;
	
	/**
	 * Eight frames: 0 and 1 for moving up, 2 and 3 for down, 4 and 5 for left, 6 and 7 for right,
	 * as chosen by moveX and moveY.
	 */
	private Image[] frames;
	/**
	 * frame is the first index of the current direction pair, and frameOffset (0 or 1) picks the
	 * step inside that pair.
	 */
	public int frame, frameOffset;
	/**
	 * Milliseconds left before frameOffset toggles. It counts down only while the entity is
	 * moving.
	 */
	private int tillNextFrame;
	private int frameDuration = 200;
	/**
	 * speed is added to velocity on each move call, friction slows axes that were not pushed, and
	 * maxSpeed caps velocity before each step.
	 */
	public float speed = 12, friction = 0.75f, maxSpeed = 150;
	/**
	 * Box the entity overlapped in the last collision check, or null when there was none.
	 */
	private Box hit;
	/**
	 * Set by moveX and moveY, read by update, and cleared at the end of every update.
	 */
	private boolean movingX, movingY;
	
	public boolean facingUp, facingLeft, lastMoveY;
	/**
	 * Every entity allocates a list, but only the hero's list gets entries, from
	 * Animal.onInteract.
	 */
	public ArrayList<Integer> capturedArr;
	/**
	 * Set by Animal on capture; nothing in this class reads it.
	 */
	public boolean requestDelete;
	/**
	 * Subclasses check this flag to skip their own wandering; the update here ignores it and
	 * always applies physics.
	 */
	public boolean overrideEverything = false;
	
	public Entity(int type)
	{
		// All entities start at the origin with a 32 by 32 box.
		super(0, 0, 32, 32);
		this.type = type;
		this.capturedArr = new ArrayList<Integer>();
		this.frames = new Image[8];
		// A type outside 0 to 9 matches no case and leaves all eight frames null.
		switch (type)
		{
			case BLUE_MAN:
				this.frames[0] = Images.getSpriteImage("spritesheet", 1, 0);
				this.frames[1] = Images.getSpriteImage("spritesheet", 5, 0);
				this.frames[2] = Images.getSpriteImage("spritesheet", 0, 0);
				this.frames[3] = Images.getSpriteImage("spritesheet", 4, 0);
				this.frames[4] = Images.getSpriteImage("spritesheet", 3, 0);
				this.frames[5] = Images.getSpriteImage("spritesheet", 7, 0);
				this.frames[6] = Images.getSpriteImage("spritesheet", 2, 0);
				this.frames[7] = Images.getSpriteImage("spritesheet", 6, 0);
				break;
			case EXPLORER:
				this.frames[0] = Images.getSpriteImage("spritesheet", 0, 1);
				this.frames[1] = Images.getSpriteImage("spritesheet", 4, 1);
				this.frames[2] = Images.getSpriteImage("spritesheet", 8, 0);
				this.frames[3] = Images.getSpriteImage("spritesheet", 3, 1);
				this.frames[4] = Images.getSpriteImage("spritesheet", 2, 1);
				this.frames[5] = Images.getSpriteImage("spritesheet", 6, 1);
				this.frames[6] = Images.getSpriteImage("spritesheet", 1, 1);
				this.frames[7] = Images.getSpriteImage("spritesheet", 5, 1);
				break;
			case RED_WOMAN:
				this.frames[0] = Images.getSpriteImage("spritesheet", 8, 1);
				this.frames[1] = Images.getSpriteImage("spritesheet", 3, 2);
				this.frames[2] = Images.getSpriteImage("spritesheet", 7, 1);
				this.frames[3] = Images.getSpriteImage("spritesheet", 2, 2);
				this.frames[4] = Images.getSpriteImage("spritesheet", 1, 2);
				this.frames[5] = Images.getSpriteImage("spritesheet", 5, 2);
				this.frames[6] = Images.getSpriteImage("spritesheet", 0, 2);
				this.frames[7] = Images.getSpriteImage("spritesheet", 4, 2);
				break;
			case BIKINI_GIRL:
				this.frames[0] = Images.getSpriteImage("spritesheet", 7, 2);
				this.frames[1] = Images.getSpriteImage("spritesheet", 2, 3);
				this.frames[2] = Images.getSpriteImage("spritesheet", 6, 2);
				this.frames[3] = Images.getSpriteImage("spritesheet", 1, 3);
				this.frames[4] = Images.getSpriteImage("spritesheet", 0, 3);
				this.frames[5] = Images.getSpriteImage("spritesheet", 4, 3);
				this.frames[6] = Images.getSpriteImage("spritesheet", 8, 2);
				this.frames[7] = Images.getSpriteImage("spritesheet", 3, 3);
				break;
			case KID:
				this.frames[0] = Images.getSpriteImage("spritesheet", 6, 3);
				this.frames[1] = Images.getSpriteImage("spritesheet", 1, 4);
				this.frames[2] = Images.getSpriteImage("spritesheet", 5, 3);
				this.frames[3] = Images.getSpriteImage("spritesheet", 0, 4);
				this.frames[4] = Images.getSpriteImage("spritesheet", 8, 3);
				this.frames[5] = Images.getSpriteImage("spritesheet", 3, 4);
				this.frames[6] = Images.getSpriteImage("spritesheet", 7, 3);
				this.frames[7] = Images.getSpriteImage("spritesheet", 2, 4);
				break;
			case CHINESE:
				this.frames[0] = Images.getSpriteImage("spritesheet", 5, 4);
				this.frames[1] = Images.getSpriteImage("spritesheet", 0, 5);
				this.frames[2] = Images.getSpriteImage("spritesheet", 4, 4);
				this.frames[3] = Images.getSpriteImage("spritesheet", 8, 4);
				this.frames[4] = Images.getSpriteImage("spritesheet", 7, 4);
				this.frames[5] = Images.getSpriteImage("spritesheet", 2, 5);
				this.frames[6] = Images.getSpriteImage("spritesheet", 6, 4);
				this.frames[7] = Images.getSpriteImage("spritesheet", 1, 5);
				break;
			case MONSTER:
				this.frames[0] = Images.getSpriteImage("spritesheet", 4, 5);
				this.frames[1] = Images.getSpriteImage("spritesheet", 8, 5);
				this.frames[2] = Images.getSpriteImage("spritesheet", 3, 5);
				this.frames[3] = Images.getSpriteImage("spritesheet", 7, 5);
				this.frames[4] = Images.getSpriteImage("spritesheet", 6, 5);
				this.frames[5] = Images.getSpriteImage("spritesheet", 1, 6);
				this.frames[6] = Images.getSpriteImage("spritesheet", 5, 5);
				this.frames[7] = Images.getSpriteImage("spritesheet", 0, 6);
				break;
			case BUNNY:
				this.frames[0] = Images.getSpriteImage("spritesheet", 3, 6);
				this.frames[1] = Images.getSpriteImage("spritesheet", 7, 6);
				this.frames[2] = Images.getSpriteImage("spritesheet", 2, 6);
				this.frames[3] = Images.getSpriteImage("spritesheet", 6, 6);
				this.frames[4] = Images.getSpriteImage("spritesheet", 5, 6);
				this.frames[5] = Images.getSpriteImage("spritesheet", 0, 7);
				this.frames[6] = Images.getSpriteImage("spritesheet", 4, 6);
				this.frames[7] = Images.getSpriteImage("spritesheet", 8, 6);
				break;
			case BIRD:
				this.frames[0] = Images.getSpriteImage("spritesheet", 2, 7);
				this.frames[1] = Images.getSpriteImage("spritesheet", 6, 7);
				this.frames[2] = Images.getSpriteImage("spritesheet", 1, 7);
				this.frames[3] = Images.getSpriteImage("spritesheet", 5, 7);
				this.frames[4] = Images.getSpriteImage("spritesheet", 4, 7);
				this.frames[5] = Images.getSpriteImage("spritesheet", 8, 7);
				this.frames[6] = Images.getSpriteImage("spritesheet", 3, 7);
				this.frames[7] = Images.getSpriteImage("spritesheet", 7, 7);
				break;
			case DINO:
				this.frames[0] = Images.getSpriteImage("spritesheet", 1, 8);
				this.frames[1] = Images.getSpriteImage("spritesheet", 5, 8);
				this.frames[2] = Images.getSpriteImage("spritesheet", 0, 8);
				this.frames[3] = Images.getSpriteImage("spritesheet", 4, 8);
				this.frames[4] = Images.getSpriteImage("spritesheet", 3, 8);
				this.frames[5] = Images.getSpriteImage("spritesheet", 7, 8);
				this.frames[6] = Images.getSpriteImage("spritesheet", 2, 8);
				this.frames[7] = Images.getSpriteImage("spritesheet", 6, 8);
				break;
		}
	}
	
	public void render(GameContainer gc, Graphics g)
	{
		// The index is frame plus frameOffset, so a left-moving entity alternates between frames 4
		// and 5.
		this.frames[this.frame + this.frameOffset].draw((int)this.getX(), (int)this.getY(), getWidth(), getHeight());
	}
	
	public void update(GameContainer gc, World world, float delta)
	{				
		if (this.movingX || this.movingY)
		{
			// When the counter reaches zero or below, it resets to 200 and the step toggles on
			// that same update. While the entity is moving, the frame flips about every
			// frameDuration ms plus one update.
			if (this.tillNextFrame <= 0)
			{
				this.tillNextFrame = this.frameDuration;
				
				if (this.frameOffset == 0)
					this.frameOffset = 1;
				else
					this.frameOffset = 0;
			} else
				this.tillNextFrame -= delta * 1000;
		}
		
		// Clamping before the move caps the distance covered in one step, however many move calls
		// were made this update.
		this.clampXVelocity(this.maxSpeed);
		this.clampYVelocity(this.maxSpeed);
		
		// Moving and resolving one axis at a time shows which axis caused an overlap, so the
		// entity can slide along a wall on the other axis.
		this.updateX(delta);
		
		// world only controls whether collision runs; the check itself is static and uses map.
		if (world != null)
		{
			hit = World.hitTest(this, this.map);
		
			if (hit != null)
			{
				// For a box at x 64 with width 32, moving left puts the entity at 96.1 and moving
				// right puts it at 64 - 32 - 0.1 = 31.9. Zero velocity takes the right-hand
				// branch.
				if (this.getXVelocity() < 0)
					this.setX(hit.getEndX() + 0.1f);
				else
					this.setX(hit.getX() - this.getWidth() - 0.1f);
				
				this.velocity.x = 0;
			}
		}
		
		this.updateY(delta);
	
		if (world != null)
		{
			hit = World.hitTest(this, this.map);
			
			if (hit != null)
			{
				// Same rule on the vertical axis: negative velocity places the entity just below
				// the box, and zero or positive places it just above.
				if (this.getYVelocity() < 0)
					this.setY(hit.getEndY() + 0.1f);
				else
					this.setY(hit.getY() - this.getHeight() - 0.1f);
				
				this.velocity.y = 0;
			}
		}
		
		// Friction applies only to axes that received no push this update, so an entity keeps full
		// speed while it is driven.
		if (!this.movingX)
			this.applyXFriction(this.friction);
		
		if (!this.movingY)
			this.applyYFriction(this.friction);
		
		// Clearing the flags means a subclass has to call moveX or moveY on every update to keep
		// moving and animating.
		this.movingX = false;
		this.movingY = false;
	}
	
	public void moveX(int dir)
	{
		// Passes speed times dir, for example 12 or -12, to the float overload inherited from
		// BasicEntity.
		this.moveX(this.speed * dir);
		this.movingX = true;
		// Facing follows the resulting velocity and not dir, so a push right while still sliding
		// left keeps facingLeft true.
		this.facingLeft = this.velocity.x < 0;
		this.lastMoveY = false;
		
		// Chooses the left pair (4) or the right pair (6); zero velocity counts as right.
		if (this.getXVelocity() < 0)
			this.frame = 4;
		else
			this.frame = 6;
	}
	
	public void moveY(int dir)
	{
		this.moveY(this.speed * dir);
		this.movingY = true;
		this.facingUp = this.velocity.y < 0;
		this.lastMoveY = true;
		
		// Chooses the up pair (0) or the down pair (2); zero velocity counts as down.
		if (this.getYVelocity() < 0)
			this.frame = 0;
		else
			this.frame = 2;
	}
	
	/**
	 * Hook that does nothing here; Animal overrides it to handle capture.
	 */
	public void onInteract() {}
}
