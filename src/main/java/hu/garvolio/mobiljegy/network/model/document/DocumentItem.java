/*
 * Groups one document entry: a Context with request metadata, a Template with its content, a
 * funcCode string and an untyped message. Gson builds the nested Context and Template from their
 * own JSON objects.
 */
package hu.garvolio.mobiljegy.network.model.document;

import com.google.gson.annotations.SerializedName;

public class DocumentItem {

    @SerializedName("context")
    public Context context;

    @SerializedName("funcCode")
    public String funcCode;

    /**
     * Declared as Object, so a JSON string arrives as a String and a JSON object arrives as a map.
     */
    @SerializedName("message")
    public Object message;

    @SerializedName("template")
    public Template template;

    public Context getContext() {
        return context;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public Object getMessage() {
        return message;
    }

    public Template getTemplate() {
        return template;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

}
