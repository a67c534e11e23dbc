package app.core;

/** The languages the app offers; the code is also the push topic of the language. */
public enum AppLanguage {
    HU("hu"),
    EN("en");

    private final String code;

    AppLanguage(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The language of a code, or null. */
    public static AppLanguage fromCode(String code) {
        for (AppLanguage language : values()) {
            if (language.code.equalsIgnoreCase(code)) {
                return language;
            }
        }
        return null;
    }
}
