package app.config;

public class ApiConfig {

    /**
     * DEBUG is a boxed Boolean, so BASE_URL is not a compile-time constant. Callers read it at
     * class initialization instead of inlining it.
     */
    public static final Boolean DEBUG = false;

    /**
     * With DEBUG false, the second host is chosen, unless the setting api.base.url (a system
     * property) names another server for this machine.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", DEBUG ?
            "http://api.staging.example" :
            "http://api.service.example");
}
