package hu.garvolio.mobiljegy.network.model.product;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * The tags of a product; the JSON key is singular.
 */
public class RelatedTags implements Serializable{

	@SerializedName("tag")
	public List<TagItem> tag;

	public List<TagItem> getTag(){
		return tag;
	}

	public void setTag(List<TagItem> tag){
		this.tag = tag;
	}

	@Override
 	public String toString(){
		return 
			"RelatedTags{" + 
			"tag = '" + tag + '\'' + 
			"}";
		}
}
