package app.core;

/**
 * The card cart that waits for the bank: its id is set when the bank's page returns to the app
 * (deep link) and read, then cleared, by the cart screen, which then polls the cart's status.
 */
public class CartRepository {

    private String settingsValue;

    public String getSettingsValue() {
        return settingsValue;
    }

    public void setSettingsValue(String settingsValue) {
        this.settingsValue = settingsValue;
    }
}
