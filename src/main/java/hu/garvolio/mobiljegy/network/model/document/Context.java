/*
 * Carries request metadata read from a JSON document. Only requestId is typed as String; the other
 * six fields are declared as Object, so Gson fills them with whatever shape the JSON holds. Each
 * field has a matching getter and setter and no other logic.
 */
package hu.garvolio.mobiljegy.network.model.document;

import com.google.gson.annotations.SerializedName;

public class Context {

    /**
     * Gson turns a JSON number held in an Object field into a Double, so 1500 reads back as
     * 1500.0; JSON objects become maps and arrays become lists.
     */
    @SerializedName("acceptDuration")
    public Object acceptDuration;

    @SerializedName("originalRequest")
    public Object originalRequest;

    /**
     * Absent keys leave this and every other field null.
     */
    @SerializedName("requestId")
    public String requestId;

    @SerializedName("requestRootId")
    public Object requestRootId;

    @SerializedName("sessionId")
    public Object sessionId;

    @SerializedName("timestamp")
    public Object timestamp;

    @SerializedName("user")
    public Object user;

    public Object getAcceptDuration() {
        return acceptDuration;
    }

    public Object getOriginalRequest() {
        return originalRequest;
    }

    public String getRequestId() {
        return requestId;
    }

    public Object getRequestRootId() {
        return requestRootId;
    }

    public Object getSessionId() {
        return sessionId;
    }

    public Object getTimestamp() {
        return timestamp;
    }

    public Object getUser() {
        return user;
    }

    public void setAcceptDuration(Object acceptDuration) {
        this.acceptDuration = acceptDuration;
    }

    public void setOriginalRequest(Object originalRequest) {
        this.originalRequest = originalRequest;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRequestRootId(Object requestRootId) {
        this.requestRootId = requestRootId;
    }

    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser(Object user) {
        this.user = user;
    }

}
