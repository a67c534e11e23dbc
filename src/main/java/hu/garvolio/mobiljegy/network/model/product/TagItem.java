/*
 * Models a named product tag with an optional list mode; two tags are equal when their names match
 * ignoring case, and hashCode folds case in the same way so equal tags give equal hashes.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.annotations.SerializedName;
import app.core.ListMode;

public class TagItem {

	@SerializedName("name")
	public String name;

	/**
	 * This field has no SerializedName annotation, so Gson uses the field name itself; only the
	 * two-argument constructor and the setter give it a value.
	 */
	public ListMode suburbanProductType;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || TagItem.class != o.getClass()) {
			return false;
		}

		TagItem tag = (TagItem)o;
		return name.equalsIgnoreCase(tag.name);
	}

	public String getDisplayName() {
		String  displayName = name;
		// strips a leading numeric prefix such as "12_"
		Pattern p = Pattern.compile("(\\d+)\\_(.*)");
		Matcher m = p.matcher(name);
		if (m.find())
			displayName= m.group(2);
		return displayName;
	}

	public String getName() {
		return name;
	}
	public ListMode getSuburbanProductType() { return suburbanProductType; }

	@Override
	public int hashCode() {
		if (name == null) {
			// Objects.hash(null) returns 31, so every tag with a null name gets the same hash.
			return Objects.hash(name);
		}
		// Case-folded per code point so names equal ignoring case hash the same.
		int h = 0;
		for (int i = 0; i < name.length(); ) {
			int cp = name.codePointAt(i);
			// For example, "Ab" and "aB" both fold to 97 and then 98, so both give 31*97+98 =
			// 3105.
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
			i += Character.charCount(cp);
		}
		return h;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setSuburbanProductType(ListMode suburbanProductType) {
		this.suburbanProductType = suburbanProductType;
	}

	@Override
 	public String toString(){
		return 
			"TagItem{" + 
			"name='" + name + "'" +
			"}";
	}

	public TagItem(String name) {
		this(name, null);
	}

	public TagItem(String name, ListMode suburbanProductType) {
		this.name = name;
		this.suburbanProductType = suburbanProductType;
	}
}
