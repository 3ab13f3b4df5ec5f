package com.ixmetra.ghast.component;

/**
 * Listen to generic actions from Components.
 */
public interface ActionListener {

	/**
	 * Called when the associated sender performs an action.
	 * 
	 * @param sender The Component that
	 *        performed the action associated with this call.
	 */
	public void actionPerformed(Component sender);
	
	
}
