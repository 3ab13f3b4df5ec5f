package com.ixmetra.ghast.listeners;

/**
 * Implement this to add touch support
 */
public interface TouchListener {

	/**
     * Called when touch has begun
     *
     * @param x X position of the touch
     * @param y Y position of the touch
     * @param pointer Pointer index of the touch (the fingertip)
     */
	public void touchDown(int x, int y, int pointer);

    /**
     * Called when a touch has finished and is released from the screen
     *
     * @param x X position of the touch
     * @param y Y position of the touch
     * @param pointer Pointer index of the touch (the fingertip)
     */
	public void touchUp(int x, int y, int pointer);

    /**
     * Called when a touch is dragged across the screen
     *
     * @param x X position of the touch
     * @param y Y position of the touch
     * @param pointer Pointer index of the touch (the fingertip)
     */
	public void touchDragged(int x, int y, int pointer);
}
