package hu.garvolio.mobiljegy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import app.core.InjectingTestApp;

/** The start follows a steps file: each step acts on the screen, whose texts and picture it then keeps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = InjectingTestApp.class)
public class StartTest {

    @Test
    public void playsAStepsFile() throws Exception {
        List<String> shown = new Start().play(Files.readAllLines(Paths.get("src/test/resources/start/check.steps")));
        assertEquals(4, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("[progressText] Checking the payment…"));
        assertTrue(shown.get(1), shown.get(1).contains("[progressText] Hello"));
        assertEquals("", shown.get(3));
        byte[] png = Files.readAllBytes(Paths.get("target/start/01.png"));
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }
}
