/*
 * Describes a template read from JSON. The data, language, templateKey and type fields are
 * Strings, while date, fileName, parameter and subject are Object, so Gson keeps whatever JSON
 * shape arrives. The class has getters and setters only, with no checks or conversion.
 */
package hu.garvolio.mobiljegy.network.model.document;

import com.google.gson.annotations.SerializedName;

public class Template {

    /**
     * Stored exactly as received; this class does no decoding or parsing.
     */
    @SerializedName("data")
    public String data;

    /**
     * Being Object, a date sent as a number comes back as a Double and one sent as text comes back
     * as a String, so callers must check the runtime type before using it.
     */
    @SerializedName("date")
    public Object date;

    @SerializedName("fileName")
    public Object fileName;

    @SerializedName("language")
    public String language;

    @SerializedName("parameter")
    public Object parameter;

    @SerializedName("subject")
    public Object subject;

    @SerializedName("templateKey")
    public String templateKey;

    @SerializedName("type")
    public String type;

    public String getData() {
        return data;
    }

    public Object getDate() {
        return date;
    }

    public Object getFileName() {
        return fileName;
    }

    public String getLanguage() {
        return language;
    }

    public Object getParameter() {
        return parameter;
    }

    public Object getSubject() {
        return subject;
    }

    public String getTemplateKey() {
        return templateKey;
    }

    public String getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public void setFileName(Object fileName) {
        this.fileName = fileName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setParameter(Object parameter) {
        this.parameter = parameter;
    }

    public void setSubject(Object subject) {
        this.subject = subject;
    }

    public void setTemplateKey(String templateKey) {
        this.templateKey = templateKey;
    }

    public void setType(String type) {
        this.type = type;
    }


}
