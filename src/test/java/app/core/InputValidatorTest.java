/*
 * Lists, rule by rule, inputs the form validators accept and refuse: personal data, passwords, tax
 * numbers, address parts and ID numbers. It then checks how validateField shows or clears an error
 * on a TextInputLayout. Each passing case next to a failing one marks one edge of a rule.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hu.garvolio.mobiljegyapp.R;

/** What each form rule accepts and refuses, and how a rule's result reaches its input layout. */
@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {

    @Test
    public void personalData() {
        assertTrue(InputValidator.validateName("Kovács Anna"));
        // A name made only of a space is refused.
        assertFalse(InputValidator.validateName(" "));
        assertTrue(InputValidator.isUsernameValid("anna.kovacs"));
        assertFalse(InputValidator.isUsernameValid("ab"));
        // A two-letter user name and one containing a space are both refused.
        assertFalse(InputValidator.isUsernameValid("anna kovacs"));
        assertTrue(InputValidator.isValidEmail("anna@example.hu"));
        // A domain with no dot after the @ is refused, and so is the empty string.
        assertFalse(InputValidator.isValidEmail("anna@example"));
        assertFalse(InputValidator.isValidEmail(""));
        assertTrue(InputValidator.validatePhone("+36 20 123 4567"));
        assertTrue(InputValidator.validatePhone("06-1-234-5678"));
        // Separators and a leading +36 or 06 are accepted, while a bare nine-digit number and a
        // thirteen-digit one are refused.
        assertFalse(InputValidator.validatePhone("201234567"));
        assertFalse(InputValidator.validatePhone("+36 20 123 45678 9"));
    }

    @Test
    public void password() {
        assertTrue(InputValidator.isValidPassword("Jelszo123"));
        // Each refused case lacks exactly one thing: eight characters, a lower-case letter, an
        // upper-case letter or a digit. Jelsz12 has all three kinds of character, but only seven
        // characters.
        assertFalse(InputValidator.isValidPassword("Jelsz12"));
        assertFalse(InputValidator.isValidPassword("jelszo123"));
        assertFalse(InputValidator.isValidPassword("JELSZO123"));
        assertFalse(InputValidator.isValidPassword("JelszoJelszo"));
        assertFalse(InputValidator.isValidPassword(""));
    }

    @Test
    public void taxNumbers() {
        assertTrue(InputValidator.TaxNumber.validateTaxNumber("12345678-2-42"));
        assertTrue(InputValidator.TaxNumber.validateTaxNumber("12345678242"));
        // The two numbers differ only in their ninth digit, so that digit alone decides. Dashes
        // are optional, and a seven-digit first part is refused.
        assertFalse(InputValidator.TaxNumber.validateTaxNumber("12345678-6-42"));
        assertFalse(InputValidator.TaxNumber.validateTaxNumber("1234567-2-42"));
        assertTrue(InputValidator.TaxNumber.validateGroupTaxNumber("42345678-5-41"));
        // The two group numbers differ only in their first digit, which alone decides here.
        assertFalse(InputValidator.TaxNumber.validateGroupTaxNumber("12345678-5-41"));
    }

    @Test
    public void address() {
        assertTrue(InputValidator.Address.validateZipCode("1051"));
        // A code with a leading 0 is refused, and so is a three-digit one.
        assertFalse(InputValidator.Address.validateZipCode("0512"));
        assertFalse(InputValidator.Address.validateZipCode("105"));
        assertTrue(InputValidator.Address.validateCity("Hódmezővásárhely"));
        // An accented name passes, while one ending in a space and a digit is refused.
        assertFalse(InputValidator.Address.validateCity("Budapest 5"));
        assertTrue(InputValidator.Address.validateStreet("Andrássy út"));
        assertFalse(InputValidator.Address.validateStreet(""));
        assertTrue(InputValidator.Address.validateStreetNumber("12/A"));
        // 12/A passes, and A12, which starts with a letter, is refused.
        assertFalse(InputValidator.Address.validateStreetNumber("A12"));
        assertTrue(InputValidator.Address.validateFloor(""));
        // An empty floor passes, but an eleven-character one is refused.
        assertFalse(InputValidator.Address.validateFloor("12345678901"));
        assertTrue(InputValidator.Address.validateDoor("3"));
    }

    @Test
    public void idNumber() {
        assertTrue(InputValidator.IdNumber.isValid("123456AB"));
        assertFalse(InputValidator.IdNumber.isValid("12345"));
        // Eight digits and letters pass, while five digits or a value with spaces are refused.
        assertFalse(InputValidator.IdNumber.isValid("123 456 AB"));
    }

    @Test
    public void validateFieldShowsAndClearsTheError() {
        // The layout is built in the app theme, since Material views need a themed context.
        TextInputLayout layout = new TextInputLayout(new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        // A non-null message counts as failure and is shown as the error. Null counts as success,
        // clears the error and also turns the error area off.
        assertFalse(InputValidator.validateField(layout, "wrong"));
        assertEquals("wrong", layout.getError());
        assertTrue(InputValidator.validateField(layout, null));
        assertNull(layout.getError());
        assertFalse(layout.isErrorEnabled());
    }
}
