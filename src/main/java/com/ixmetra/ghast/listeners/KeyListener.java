package com.ixmetra.ghast.listeners;

/**
 * Implement this to add keyboard support
 */
public interface KeyListener {

    /**
     * Called when a key is pressed
     *
     * @param keycode The key that was pressed, as an Input.Keys code
     * @see com.badlogic.gdx.Input.Keys
     */
    public void keyDown(int keycode);

    /**
     * Called when a key is released
     *
     * @param keycode The key that was released, as an Input.Keys code
     * @see com.badlogic.gdx.Input.Keys
     */
    public void keyUp(int keycode);
}
