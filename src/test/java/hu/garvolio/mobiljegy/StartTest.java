package hu.garvolio.mobiljegy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/** The start follows a steps file: each step acts on the screen, whose texts and picture it then keeps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void playsAStepsFile() throws Exception {
        List<String> shown = new Start().play(Files.readAllLines(Paths.get("src/test/resources/start/check.steps")));
        assertEquals(5, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("[get_started_button]"));
        assertTrue(shown.get(2), shown.get(2).contains("[login_button]"));
        assertTrue(shown.get(3), shown.get(3).contains("[username_edit_text] anna"));
        assertEquals("", shown.get(4));
        byte[] png = Files.readAllBytes(Paths.get("target/start/03.png"));
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }
}
