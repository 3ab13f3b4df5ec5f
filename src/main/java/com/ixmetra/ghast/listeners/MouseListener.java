package com.ixmetra.ghast.listeners;

/**
 * Implement this to add mouse support
 */
public interface MouseListener {

    /**
     * Called when the mouse moves
     *
     * @param x X position of the mouse
     * @param y Y position of the mouse
     */
    public void mouseMoved(int x, int y);

    /**
     * Called when a mouse button is pressed
     *
     * @param x X position of the mouse cursor when the button is pressed
     * @param y Y position of the mouse cursor when the button is pressed
     * @param button The mouse button that was pressed.
     * @see com.ixmetra.ghast.listeners.Listener
     */
    public void mouseDown(int x, int y, int button);

    /**
     * Called when a mouse button is released.
     *
     * @param x X position of the mouse cursor when the button is released
     * @param y Y position of the mouse cursor when the button is released
     * @param button The mouse button that was released
     * @see com.ixmetra.ghast.listeners.Listener
     */
    public void mouseUp(int x, int y, int button);

    /**
     * Called when the mouse was dragged.
     *
     * @param x X position of the mouse cursor when the mouse was being dragged
     * @param y Y position of the mouse cursor when the mouse was being dragged
     * @param pointer Index of the pointer (IOS and android devices allow multpile pointer indeces)
     */
    public void mouseDragged(int x, int y, int pointer);
}
