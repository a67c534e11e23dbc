/*
 * Attaches a single identifier value to every product of a purchase request.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.util.ArrayList;
import java.util.List;

import com.annimon.stream.Stream;

public class RequiredIdentifiersHelper {

	public static void setRequiredIdentifiers(PurchaseProductItems request, IdentifierItem identifierItem, String identifiedValue) {
		RequiredIdentifiers requiredIdentifiers = new RequiredIdentifiers();

		List<IdentifierItem> identifierItems = new ArrayList<>();
		// The new item takes only the identifier id from the template item, and its value comes
		// from identifiedValue.
		IdentifierItem item = new IdentifierItem();
		item.setIdentifierValue(identifiedValue);
		item.setIdentifierId(identifierItem.getIdentifierId());
		identifierItems.add(item);

		requiredIdentifiers.setIdentifier(identifierItems);

		// Every product receives the same RequiredIdentifiers instance, so a change made through
		// one product shows up in all of them.
		Stream
				.of(request.getProducts())
				.forEach(productsItem -> {
					productsItem.setRequiredIdentifiers(requiredIdentifiers);
				});

	}

}
