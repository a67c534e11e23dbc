package hu.garvolio.mobiljegy.network.model.document;

import app.core.as2;

/**
 * One document entry. context and template are typed, while message is left as Object. All fields
 * are null until set.
 */
public class DocumentItem {

    @as2("context")
    public Context context;

    @as2("funcCode")
    public String funcCode;

    @as2("message")
    public Object message;

    @as2("template")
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
