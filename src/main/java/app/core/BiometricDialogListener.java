package app.core;

/**
 * Told when the user closes the biometric prompt (BiometricDialogV23) with its cancel button.
 */
public interface BiometricDialogListener {

    void onCancel();
}
