package com.ixmetra.ghast.listeners;

/**
 * Implement this to add mouse wheel support
 */
public interface MouseWheelListener {

    /**
     * Called when the mouse wheel is scrolled
     *
     * @param value How much the wheel was scrolled
     */
    public void scrolled(int value);
}
