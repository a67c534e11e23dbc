/*
 * Plays steps through Start.play on the app under Robolectric and checks the texts printed after
 * chosen steps. The list play returns holds one entry from before any step and then one after each
 * line that is not blank and not starting with #, so index n is the screen after the n-th such
 * step. Each test makes its own Start, and its steps are either the example file with more lines
 * added or a list of its own.
 */
package hu.garvolio.mobiljegy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import app.core.StubBackend;

/**
 * The program from its launcher, as the README's start runs it: the first run's welcome and
 * tutorial, the sign-in of the seeded customer, the ticket list, then the purchase tab, a row of its
 * list, and back; a refusal's snackbar; a password reset with the PIN the back end e-mails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void theExampleSignsInAndOpensTheTicketList() throws Exception {
        List<String> steps = Files.readAllLines(Paths.get("start/example.steps"));
        steps.add("tap purchaseNavigation");
        steps.add("tap Jegyek");
        steps.add("back");
        List<String> shown = new Start().play(steps);
        // The example file's counted lines must be six: with the three added steps and the entry
        // from before any step, the list holds ten.
        assertEquals(10, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("[get_started_button]"));
        assertTrue(shown.get(2), shown.get(2).contains("[login_button]"));
        // The password field's text shows as dots, because Start's shown() applies the field's
        // transformation.
        assertTrue(shown.get(4), shown.get(4).contains("[password_edit_text] •••••••••"));
        assertTrue(shown.get(6), shown.get(6).contains("[purchase_button]"));
        // Index 7 follows the first added step, the tap on purchaseNavigation; index 8 follows the
        // tap on the row showing Jegyek; index 9 follows the back, after which the city selector
        // shows Budapest again.
        assertTrue(shown.get(7), shown.get(7).contains("[city_selector] Budapest") && shown.get(7).contains("Suburban railway tickets"));
        assertTrue(shown.get(8), shown.get(8).contains("Vonaljegy"));
        assertTrue(shown.get(9), shown.get(9).contains("[city_selector] Budapest"));
        // The screen after step 6, the last of the example, is saved as 06.png, and its first four
        // bytes must be the PNG signature.
        byte[] png = Files.readAllBytes(Paths.get("target/start/06.png"));
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }

    @Test
    public void aTicketBoughtFromTheBalanceIsValidatedByScanningTheEntryPoint() throws Exception {
        List<String> steps = Files.readAllLines(Paths.get("start/example.steps"));
        steps.addAll(Arrays.asList("tap purchaseNavigation", "tap Jegyek", "tap Vonaljegy", "tap New bank card", "tap Balance",
                "tap buttonBuy", "tap purchaseButton", "tap HOW TO USE THE TICKET", "back", "tap MY TICKETS", "tap validateButton",
                "scan M2-1"));
        List<String> shown = new Start().play(steps);
        // With the six example steps first, index 13 follows the tap on purchaseButton, 14 the tap
        // on the HOW TO USE THE TICKET row, 16 the tap on MY TICKETS and 18 the scan of M2-1 shown
        // to the camera source.
        assertTrue(shown.get(13), shown.get(13).contains("Successful purchase"));
        assertTrue(shown.get(14), shown.get(14).contains("[main_title]"));
        assertTrue(shown.get(16), shown.get(16).contains("[product_name] Vonaljegy") && shown.get(16).contains("[validateButton]"));
        assertTrue(shown.get(18), shown.get(18).contains("[productNameTextView] Vonaljegy") && shown.get(18).contains("Full fare"));
    }

    @Test
    public void aWrongPasswordIsRefusedInASnackbar() throws Exception {
        List<String> shown = new Start().play(Arrays.asList("tap get_started_button", "tap skip_button",
                "type username_edit_text teszt.elek", "type password_edit_text Rossz123", "tap login_button"));
        // Index 5 follows the tap on login_button; the snackbar's text, noted while the step
        // settles, is printed with that step's texts.
        assertTrue(shown.get(5), shown.get(5).contains("(snackbar) Invalid username or password.") && shown.get(5).contains("[login_button]"));
    }

    @Test
    public void thePasswordIsResetWithTheMailedPinAndTheNewOneSignsIn() throws Exception {
        // $pin in the seventh step is replaced with the PIN of the last e-mail the back end sent;
        // android:button1 is looked up among the android package's ids, not the app's.
        List<String> shown = new Start().play(Arrays.asList("tap get_started_button", "tap skip_button", "tap forget_password_button",
                "type username_edit_text teszt.elek", "tap forget_password_button", "tap android:button1", "type pin_code_edit_text $pin",
                "type password_edit_text Ujjelszo456", "type password_again_edit_text Ujjelszo456", "tap save_new_password",
                "type username_edit_text teszt.elek", "type password_edit_text Ujjelszo456", "tap login_button"));
        assertTrue(shown.get(7), shown.get(7).contains("[save_new_password]"));
        // Index 7 follows the typed PIN, with the new-password form still shown; index 13 follows
        // the last tap, the sign-in with the new password.
        assertTrue(shown.get(13), shown.get(13).contains("[purchase_button]"));
    }
}
