/*
 * Regenerates levels/brickhouse.map by running PNGToMap in a GameContainer and compares the result
 * byte for byte with the shipped file. The shipped bytes are written back in finally, whether the
 * export succeeds or not.
 */
package com.ixmetra.sandtemple;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.sandtemple.world.PNGToMap;
import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;

public class PNGToMapTest {

	@Test
	public void exportEqualsShippedMap() throws Exception {
		Headless.start();
		Path map = Paths.get("levels/brickhouse.map");
		byte[] shipped = Files.readAllBytes(map);
		byte[] exported;
		// The security manager allows everything except System.exit, which it turns into a
		// SecurityException, so PNGToMap's final exit ends the call instead of the JVM.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) { }
			public void checkExit(int status) { throw new SecurityException("exit " + status); }
		});
		try {
			Files.delete(map);
			new GameContainer(new PNGToMap()).create();
			fail("PNGToMap ends by exiting");
		} catch (SecurityException exit) {
		} finally {
			System.setSecurityManager(null);
			// If no file was written, an empty array makes the comparison fail instead of
			// throwing.
			exported = Files.exists(map) ? Files.readAllBytes(map) : new byte[0];
			Files.write(map, shipped);
		}
		assertArrayEquals(shipped, exported);
	}
}
