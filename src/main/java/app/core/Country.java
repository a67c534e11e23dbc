package app.core;

/** A country of the address forms, read from res/raw/country_code.json. */
public class Country {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
