package app.core;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Which optional features the app offers (the green wallet); a setting of the build, read at start. */
public class RetrofitClient {

    private final Set<String> enabled = new HashSet<>(Arrays.asList("green_wallet"));

    public boolean isFeatureEnabled(String feature) {
        return enabled.contains(feature);
    }
}
