/*
 * Lets a state request a switch, optionally through a named transition.
 */
package com.ixmetra.ghast.states;

public interface StateListener {
	
	public void goTo(String state, String transition);
	public void goTo(String state);
	
}
