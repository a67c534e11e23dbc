package app.core;

/** A country of an address: its code (as the back end stores it) and its name. */
public class Country {

    public final String code;
    public final String name;

    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
