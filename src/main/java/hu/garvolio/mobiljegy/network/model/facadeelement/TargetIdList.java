package hu.garvolio.mobiljegy.network.model.facadeelement;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * The ids of the targets whose facade elements are asked for; the JSON key is singular.
 */
public class TargetIdList{

	@SerializedName("targetId")
	public List<String> targetId;

	public List<String> getTargetId(){
		return targetId;
	}

	public void setTargetId(List<String> targetId){
		this.targetId = targetId;
	}

	@Override
 	public String toString(){
		return 
			"TargetIdList{" + 
			"targetId = '" + targetId + '\'' + 
			"}";
		}
}
