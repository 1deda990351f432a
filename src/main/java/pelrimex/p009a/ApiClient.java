/*
 * Holds one shared Gson behind a lazily created singleton: the first getInstance call builds the
 * client and later calls return it.
 */
package pelrimex.p009a;

import com.google.gson.Gson;

public class ApiClient {

    private static ApiClient instance;

    private Gson gson;

    private ApiClient() {
        gson = new Gson();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
