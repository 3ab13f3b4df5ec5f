package com.ixmetra.ghast.listeners;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.InputProcessor;

import java.util.ArrayList;

/**
 * Listens for all input events
 */
public class Listener implements InputProcessor {
    
    public static final int MOUSE_LEFT_BUTTON = Buttons.LEFT;
    public static final int MOUSE_RIGHT_BUTTON = Buttons.RIGHT;
    public static final int MOUSE_MIDDLE_BUTTON = Buttons.MIDDLE;

    private ArrayList<KeyListener> keyListeners;
    private ArrayList<MouseListener> mouseListeners;
    private ArrayList<MouseWheelListener> mouseWheelListeners;
    private ArrayList<TouchListener> touchListeners;

    /**
     * Raw screen coordinates become x*xScale + xOff, truncated to int; e.g. x 100, xScale 0.5,
     * xOff 10 gives 60.
     */
    private float xScale = 1, yScale = 1;
    private float xOff = 0, yOff = 0;

    /**
     * Indexed directly by key code and button number, so key codes must be below 1024 and buttons
     * below 5 (back and forward included).
     */
    private boolean[] key = new boolean[1024];
    private boolean[] mouse = new boolean[5];
    /**
     * pressed and mousePressed latch a press until isKeyPressed or isMousePressed reads it once,
     * or until the key or button is released.
     */
    private boolean[] pressed = new boolean[1024];
    private boolean[] mousePressed = new boolean[5];
    private int mouseX;
    private int mouseY;

    public Listener() {
        keyListeners = new ArrayList<KeyListener>();
        mouseListeners = new ArrayList<MouseListener>();
        mouseWheelListeners = new ArrayList<MouseWheelListener>();
        touchListeners = new ArrayList<TouchListener>();
    }

    /**
     * Returns the current x position of the mouse on the screen
     *
     * @return Mouse's x position
     */
    public int getMouseX() {
        return mouseX;
    }

    /**
     * Returns the current y position of the mouse on the screen
     *
     * @return Mouse's y position
     */
    public int getMouseY() {
        return mouseY;
    }

    /**
     * Is called if a key has been pressed once. The function becomes false once the key hits during this method.
     * Do not include this in the Listener's input methods.
     *
     * @param key The key to that could've made this function true
     * @return If the key has just been pressed
     */
    public boolean isKeyPressed(int key) {
        // Reading clears the latch, so only the first caller after a press sees true.
        if(pressed[key]) {
            pressed[key] = false;
            return true;
        }
        return false;
    }

    /**
     * Is called if a mouse key has been pressed once. The function becomes false once the key hits during this method.
     * Do not include this in the Listener's input methods.
     *
     * @param button The mouse button to that could've made this function true
     * @return If the key has just been pressed
     */
    public boolean isMousePressed(int button) {
        if(mousePressed[button]) {
            mousePressed[button] = false;
            return true;
        }
        return false;
    }

    /**
     * Is the key down. This returns true if the key is being held down.
     *
     * @param keycode The key to that could've made this function true
     * @return If this key is being held down
     */
    public boolean isKeyDown(int keycode) {
        return key[keycode];
    }

    /**
     * Is the key up. This returns true if the key is not being held down.
     *
     * @param keycode The key to that could've made this function true
     * @return If this key is not being held down
     */
    public boolean isKeyUp(int keycode) {
        return !key[keycode];
    }

    /**
     * Is the key down. This returns true if the key is being held down.
     *
     * @param button The mouse button to that could've made this function true
     * @return If this mouse is being held down
     */
    public boolean isMouseDown(int button) {
        return mouse[button];
    }

    /**
     * Is the key up. This returns true if the key is not being held down.
     *
     * @param button The mouse button to that could've made this function true
     * @return If this mouse button is not being held down
     */
    public boolean isMouseUp(int button) {
        return !mouse[button];
    }

    /**
     * Sets the screen to TextureSpace scale ratio.
     * Mostly for buffer screens
     *
     * @param xScale x/ScreenWidth ratio between the texture and the screen
     * @param yScale y/ScreenHeight ratio between the texture and the screen
     */
    public void setScale(float xScale, float yScale) {
        this.xScale = xScale;
        this.yScale = yScale;
    }

    /**
     * Offsets the mouse by a certain pixel amount.
     *
     * @param xOff X offset in pixels
     * @param yOff Y offset in pixels
     */
    public void setOffset(float xOff, float yOff) {
        this.xOff = xOff;
        this.yOff = yOff;
    }

    /**
     * Adds a custom key listener to the listener.
     *
     * @param listener Key listener to call back to
     */
    public void addKeyListener(KeyListener listener) {
        keyListeners.add(listener);
    }

    /**
     * Adds a custom mouse listener to the listener.
     *
     * @param listener Mouse listener to call back to
     */
    public void addMouseListener(MouseListener listener) {
        mouseListeners.add(listener);
    }

    /**
     * Adds a custom mouse wheel listener to the listener.
     *
     * @param listener Mouse wheel listener to call back to
     */
    public void addMouseWheelListener(MouseWheelListener listener) {
        mouseWheelListeners.add(listener);
    }

    /**
     * Adds a custom touch listener to the listener.
     *
     * @param listener Touch listener to call back to
     */
    public void addTouchListener(TouchListener listener) {
        touchListeners.add(listener);
    }

    /**
     * Removes a custom key listener from the listener.
     *
     * @param listener Key listener to call back to
     */
    public void removeKeyListener(KeyListener listener) {
        keyListeners.remove(listener);
    }

    /**
     * Removes a custom mouse listener from the listener.
     *
     * @param listener Mouse listener to call back to
     */
    public void removeMouseListener(MouseListener listener) {
        mouseListeners.remove(listener);
    }

    /**
     * Removes a custom mouse wheel listener from the listener.
     *
     * @param listener Mouse wheel listener to call back to
     */
    public void removeMouseWheelListener(MouseWheelListener listener) {
        mouseWheelListeners.remove(listener);
    }

    /**
     * Removes a custom touch listener from the listener.
     *
     * @param listener Touch listener to call back to
     */
    public void removeTouchListener(TouchListener listener) {
        touchListeners.remove(listener);
    }

    /**
     * Removes all listeners that are added to the Listener class.
     */
    public void clearAllListeners() {
        keyListeners.clear();
        mouseListeners.clear();
        mouseWheelListeners.clear();
        touchListeners.clear();
    }

    @Override
    public boolean keyDown(int keycode) {
        // Held state and the one-shot latch are both set before listeners run, so listeners
        // already see the key as down.
        key[keycode] = true;
        pressed[keycode] = true;
        // Size is read on each pass, so a listener added during dispatch is called in the same
        // pass. Removing one during dispatch can skip the next listener.
        for(int i = 0; i < keyListeners.size(); i++) {
            keyListeners.get(i).keyDown(keycode);
        }
        // Returning false leaves the event unconsumed, so other processors in a multiplexer still
        // receive it.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        key[keycode] = false;
        // Releasing clears an unread press, so a press and release that both happen between polls
        // is never reported by isKeyPressed.
        pressed[keycode] = false;
        for(int i = 0; i < keyListeners.size(); i++) {
            keyListeners.get(i).keyUp(keycode);
        }
        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        // Only mouse moves update mouseX and mouseY; touch and drag positions do not.
        x = (int)(x*xScale + xOff);
        y = (int)(y*yScale + yOff);
        mouseX = x;
        mouseY = y;
        for(int i = 0; i < mouseListeners.size(); i++) {
            mouseListeners.get(i).mouseMoved(x, y);
        }
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        // The amount is passed on unscaled.
        for(int i = 0; i < mouseWheelListeners.size(); i++) {
            mouseWheelListeners.get(i).scrolled(amount);
        }
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        x = (int)(x*xScale + xOff);
        y = (int)(y*yScale + yOff);
        mouse[button] = true;
        mousePressed[button] = true;
        // Touch listeners are called before mouse listeners for the same event.
        for(int i = 0; i < touchListeners.size(); i++) {
            touchListeners.get(i).touchDown(x, y, pointer);
        }
        for(int i = 0; i < mouseListeners.size(); i++) {
            mouseListeners.get(i).mouseDown(x, y, button);
        }
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        x = (int)(x*xScale + xOff);
        y = (int)(y*yScale + yOff);
        for(int i = 0; i < touchListeners.size(); i++) {
            touchListeners.get(i).touchDragged(x, y, pointer);
        }
        for(int i = 0; i < mouseListeners.size(); i++) {
            // The pointer index is passed in the button slot of mouseDragged.
            mouseListeners.get(i).mouseDragged(x, y, pointer);
        }
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        x = (int)(x*xScale + xOff);
        y = (int)(y*yScale + yOff);
        mouse[button] = false;
        mousePressed[button] = false;
        for(int i = 0; i < touchListeners.size(); i++) {
            touchListeners.get(i).touchUp(x, y, pointer);
        }
        for(int i = 0; i < mouseListeners.size(); i++) {
            mouseListeners.get(i).mouseUp(x, y, button);
        }
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        // Typed characters are ignored.
        return false;
    }
}
