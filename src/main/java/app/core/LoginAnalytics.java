package app.core;

/**
 * Analytics event: a sign-in attempt and its outcome.
 */
public final class LoginAnalytics {

    public static final String LOGIN = "login";

    public static final class Params {
        public static final String success = "success";
        public static final String username = "username";
        public static final String loginType = "login_type";
        public static final String reason = "reason";
    }
}
