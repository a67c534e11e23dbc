/*
 * Checks that UserPrefsStore keeps its values in storage shared by every store built on the same
 * application: each test writes through one new store and reads through another. Some values are
 * written under one accessor name and read under another, and the tests pin that these names reach
 * the same stored value.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hu.garvolio.mobiljegy.network.model.account.AccountItem;
import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;

/** Values that callers write under one name and read under another meet, and outlive the store. */
@RunWith(RobolectricTestRunner.class)
public class UserPrefsStoreTest {

    /**
     * Every store the tests build sits on this Robolectric application, so they all share its
     * storage.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void returnAfterLoginFlagMeetsUnderItsThreeNames() {
        // The cart asks for the return; the sign-in screens read and clear it.
        new UserPrefsStore(app).setPurchaseEnabled(true);
        // A separate store reads true under both names, so setPurchaseEnabled, isReturnRequested
        // and isPendingReturn share one stored flag; clearing it through setPendingReturn makes
        // isPurchaseEnabled false.
        PreferencesProvider signIn = new UserPrefsStore(app);
        assertTrue(signIn.isReturnRequested());
        assertTrue(signIn.isPendingReturn());
        signIn.setPendingReturn(false);
        assertFalse(new UserPrefsStore(app).isPurchaseEnabled());
    }

    @Test
    public void languageChosenInSettingsIsTheOneTheTopicsRead() {
        // The language set here is read back through getApplicationLanguage and getAppLanguage
        // alike, each time on a new store.
        new UserPrefsStore(app).setLanguage(AppLanguage.EN);
        assertEquals(AppLanguage.EN, new UserPrefsStore(app).getApplicationLanguage());
        new UserPrefsStore(app).setLanguage(AppLanguage.HU);
        assertEquals(AppLanguage.HU, new UserPrefsStore(app).getAppLanguage());
    }

    @Test
    public void signedInUserAndAccountsOutliveTheStoreUntilLogout() {
        PreferencesProvider login = new UserPrefsStore(app);
        login.getSessionId();
        CustomerItem customer = new CustomerItem();
        customer.setCustomerNumber("C-17");
        login.saveUserData(new UserData(customer, "anna"), true);
        AccountItem main = new AccountItem();
        main.setAccountNumber("A-1");
        // Two different accounts are stored: the selected one is read back as the main account and
        // through getAccounts, the saved one as the current account.
        login.setSelectedAccount(main);
        AccountItem green = new AccountItem();
        green.setAccountNumber("G-1");
        login.saveAccount(green);

        PreferencesProvider later = new UserPrefsStore(app);
        assertTrue(later.isAvailable());
        assertEquals("C-17", later.getUserData().getCustomerId());
        assertEquals("A-1", later.getMainAccount().getAccountNumber());
        assertEquals("A-1", later.getAccounts().getValue().getAccountNumber());
        assertEquals("G-1", later.getCurrentAccount().getAccountNumber());

        // logout clears the stored session, so a new store reports no login and no selected
        // account.
        later.logout();
        PreferencesProvider afterLogout = new UserPrefsStore(app);
        assertFalse(afterLogout.isLoggedIn());
        assertEquals(null, afterLogout.getSelectedAccount());
    }
}
