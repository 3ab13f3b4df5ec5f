package com.ixmetra.sandtemple;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.states.BasicState;

import java.io.FileReader;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.Properties;

/**
 * Runs the real engine headless: libGDX's headless backend, a mocked GL and a 640 x 360 screen
 * whose frames last 50 ms.
 */
public class Headless {

	private static final Graphics screen = new MockGraphics() {
		public int getWidth() { return 640; }
		public int getHeight() { return 360; }
		public float getDeltaTime() { return 0.05f; }
	};

	/** Sets up libGDX once per JVM, then creates the game as the launcher does. */
	public static GameContainer start() {
		if (Gdx.app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.renderInterval = -1;
			new HeadlessApplication(new ApplicationAdapter() {}, config) {
				public Graphics getGraphics() { return screen; }
			};
			Gdx.graphics = screen;
			GL20 gl = mock(GL20.class);
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
			doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
			Gdx.gl = Gdx.gl20 = gl;
		}
		GameContainer gc = new GameContainer(new Engine());
		gc.create();
		return gc;
	}

	public static void frames(GameContainer gc, int count) {
		for (int i = 0; i < count; i++) gc.render();
	}

	/** Clicks at (x, y), then lets the dot transition finish. */
	public static void click(GameContainer gc, int x, int y) {
		gc.getInput().touchDown(x, y, 0, 0);
		gc.getInput().touchUp(x, y, 0, 0);
		frames(gc, 20);
	}

	/** Holds a key down for the given number of frames. */
	public static void hold(GameContainer gc, int key, int count) {
		gc.getInput().keyDown(key);
		frames(gc, count);
		gc.getInput().keyUp(key);
	}

	/** The name of the state on screen. */
	public static String state(GameContainer gc) throws Exception {
		return ((BasicState) field(field(field(gc, "game"), "states"), "state")).getState();
	}

	/** The network settings that Host and Online read. */
	public static Properties config() throws Exception {
		Properties config = new Properties();
		config.load(new FileReader("server.config"));
		return config;
	}

	/** The text the game shows at the bottom of the screen. */
	public static String text() throws Exception {
		return (String) field(UI.class, null, "text");
	}

	static Object field(Object o, String name) throws Exception {
		return field(o.getClass(), o, name);
	}

	/** A private field of the class, read from o, or a static one when o is null. */
	static Object field(Class<?> kind, Object o, String name) throws Exception {
		Field f = kind.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
