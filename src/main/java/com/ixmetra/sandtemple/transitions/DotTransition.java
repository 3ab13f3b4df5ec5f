/*
 * Screen transition that covers the switch between two states with black circles. onStart picks a
 * fresh seed and resets the countdown to duration. update lowers the countdown by delta times
 * 1000. render draws the old state while more than half remains and the new state after that,
 * sizing the circles from the remaining time. isDone turns true once the countdown drops below
 * zero.
 */
package com.ixmetra.sandtemple.transitions;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.graphics.Color;
import com.ixmetra.ghast.graphics.Graphics;
import com.ixmetra.ghast.states.BasicState;
import com.ixmetra.ghast.states.Transition;

import java.util.Random;

public class DotTransition extends Transition {

	private int seed;
	private int timeout = 0;
	private int duration = 750;
	
	public DotTransition(String transition) {
		super(transition);
	}

	@Override
	public void init() {}

	@Override
	public void render(GameContainer gc, Graphics g, BasicState oldState, BasicState newState) {
		
		if(timeout > duration/2) {
			oldState.render(gc, g);
		} else {
			newState.render(gc, g);
		}
		
		// Same seed every frame, so the dots stay in place while they grow and shrink
		Random ran = new Random(seed);
		g.setColor(Color.black);
		for(int i=0; i < ran.nextInt(15)+5; i++) {
			float size = ran.nextFloat()*(gc.getWidth()*2);
			if(timeout > duration/2) {
				// With duration 750 the factor is 0 at timeout 750 and 0.4 at 450, so the circles
				// grow while the old state is still shown.
				size *= (1 - ((float)timeout/duration));
			} else {
				size *= (timeout/(duration/2f));
			}
			g.fillCircle(ran.nextInt(gc.getWidth()), ran.nextInt(gc.getHeight()), size);
		}
	}

	@Override
	public void update(GameContainer gc, float delta, BasicState oldState, BasicState newState) {
		timeout -= (delta*1000);
	}

	@Override
	public boolean isDone() {
		if(timeout < 0) {
			return true;
		}
		return false;
	}

	@Override
	public void onEnd() {}

	@Override
	public void onStart() {
		seed = (int) (Math.random()*99999);
		timeout = duration;
	}

}
