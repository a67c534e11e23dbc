package app.core;

import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegy.ui.view.CustomEditText;

/**
 * The rules of the app's forms (registration, billing, profile, address, password, ID number),
 * and showing a rule's error on its input layout. Texts are checked as given: callers trim where
 * they mean to.
 */
public final class InputValidator {

    private InputValidator() {
    }

    /**
     * Shows the error on the layout, or clears it when the error is null.
     *
     * @return true when there is no error
     */
    public static boolean validateField(TextInputLayout layout, String error) {
        layout.setError(error);
        if (error == null) {
            layout.setErrorEnabled(false);
        }
        return error == null;
    }

    /** A person's or company's name: 2 to 100 characters, not only spaces. */
    public static boolean validateName(String name) {
        return name != null && name.trim().length() >= 2 && name.length() <= 100;
    }

    /** A user name: 4 to 50 letters, digits or . _ - @ characters. */
    public static boolean isUsernameValid(String username) {
        return username != null && username.matches("[\\p{L}0-9._@-]{4,50}");
    }

    public static boolean isValidEmail(String email) {
        return CustomEditText.isValidEmail(email);
    }

    /** A Hungarian phone number: +36 or 06, then 8 or 9 digits; spaces, dashes and slashes are allowed. */
    public static boolean validatePhone(String phone) {
        return phone != null && phone.replaceAll("[ /-]", "").matches("(\\+36|06)[0-9]{8,9}");
    }

    /** At least 8 characters, with a lower-case letter, an upper-case letter and a digit. */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 8
                && password.matches(".*\\p{Ll}.*") && password.matches(".*\\p{Lu}.*") && password.matches(".*[0-9].*");
    }

    /**
     * Hungarian tax numbers: eight digits, the VAT code (1 to 5) and the county code, written
     * 12345678-1-42 or without the dashes.
     */
    public static final class TaxNumber {

        private static final String PATTERN = "[0-9]{8}-?[1-5]-?[0-9]{2}";

        private TaxNumber() {
        }

        public static boolean validateTaxNumber(String number) {
            return number != null && number.matches(PATTERN);
        }

        /** A VAT group's number: a tax number whose first digit is 4. */
        public static boolean validateGroupTaxNumber(String number) {
            return validateTaxNumber(number) && number.startsWith("4");
        }
    }

    /**
     * A Hungarian address: four-digit zip code, city, street and house number are required; floor
     * and door may be empty.
     */
    public static final class Address {

        private Address() {
        }

        public static boolean validateZipCode(String zipCode) {
            return zipCode != null && zipCode.matches("[1-9][0-9]{3}");
        }

        public static boolean validateCity(String city) {
            return city != null && city.matches("[\\p{L} .'-]{2,50}") && !city.trim().isEmpty();
        }

        public static boolean validateStreet(String street) {
            return required(street, 100);
        }

        /** Begins with a digit: "12", "12/A", "3-5". */
        public static boolean validateStreetNumber(String number) {
            return required(number, 20) && Character.isDigit(number.charAt(0));
        }

        public static boolean validateFloor(String floor) {
            return floor != null && floor.length() <= 10;
        }

        public static boolean validateDoor(String door) {
            return door != null && door.length() <= 10;
        }

        private static boolean required(String text, int maxLength) {
            return text != null && !text.trim().isEmpty() && text.length() <= maxLength;
        }
    }

    /** The number of an identity document asked for a discounted ticket: 6 to 20 letters or digits. */
    public static final class IdNumber {

        private IdNumber() {
        }

        public static boolean isValid(String number) {
            return number != null && number.trim().matches("[A-Za-z0-9]{6,20}");
        }
    }
}
