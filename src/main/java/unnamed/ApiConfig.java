package unnamed;

/** The one configuration object that the stream lookup reads before it builds its request. */
public final class ApiConfig {
    public static final ApiConfig INSTANCE = new ApiConfig();

    private ApiConfig() {
    }
}
