/*
 * Gives a TransportLinesListFragment its ViewModelFactory by assigning the fragment's public
 * factory field directly.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.purchase.transport.TransportLinesListFragment;

public final class TransportLinesBinder
{
	public static void bindModel(TransportLinesListFragment fragment, ViewModelFactory viewModelFactory) {
		fragment.factory = viewModelFactory;
	}
}
