package hu.garvolio.mobiljegy.ui.settings.receipts;

import androidx.core.content.FileProvider;

/**
 * File provider for receipt files.
 */
public class ReceiptFileProvider extends FileProvider {

}
