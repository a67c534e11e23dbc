/*
 * Groups payoff-type string values for comparison; GRWT is the only one defined.
 */
package hu.garvolio.mobiljegy.network.model.account;

public final class AccountPayoffType {

    public static final String GRWT = "GRWT";

    public static final AccountPayoffType INSTANCE = new AccountPayoffType();

}
