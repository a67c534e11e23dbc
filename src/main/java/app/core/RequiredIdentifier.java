package app.core;

/** The identifier (e.g. an ID card number) a user gave for tickets that require one. */
public class RequiredIdentifier {

    public String userId;
    public String identifierId;
    public String identifierValue;

    public RequiredIdentifier(String userId, String identifierId, String identifierValue) {
        this.userId = userId;
        this.identifierId = identifierId;
        this.identifierValue = identifierValue;
    }

    public String getUserId() {
        return userId;
    }

    public String getIdentifierId() {
        return identifierId;
    }

    public String getIdentifierValue() {
        return identifierValue;
    }

    @Override
    public String toString() {
        return "RequiredIdentifier{identifierId=" + identifierId + "}";
    }
}
