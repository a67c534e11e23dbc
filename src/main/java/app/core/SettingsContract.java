/*
 * Declares a settings contract that adds no members to BaseContract.
 */
package app.core;

public interface SettingsContract extends BaseContract {
}
