/*
 * Gson request body that sends one Statement of consent flags under the JSON key "statement".
 */
package hu.garvolio.mobiljegy.network.model.customer;

import hu.garvolio.mobiljegy.network.model.common.Statement;

import com.google.gson.annotations.SerializedName;

public class StatementRequest{

	@SerializedName("statement")
	public Statement statement;

	public Statement getStatement(){
		return statement;
	}

	public void setStatement(Statement statement){
		this.statement = statement;
	}
}
