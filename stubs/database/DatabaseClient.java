/*
 * Stand-in for the cloud realtime database. Reads the JSON document named by the system property
 * database.file (default stubs/database.json), follows a reference's "/"-separated keys and hands
 * the array found there to the listener on the main thread; nothing there gives an empty list.
 */
package database;

import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DatabaseClient {
    public interface Listener {
        void onDataChange(List<Object> values);
    }

    private static final DatabaseClient INSTANCE = new DatabaseClient();

    public static DatabaseClient getInstance() {
        return INSTANCE;
    }

    public Reference getReference(String path) {
        return new Reference(path);
    }

    public static final class Reference {
        private final String path;

        Reference(String path) {
            this.path = path;
        }

        public void addListener(Listener listener) {
            List<Object> values = new ArrayList<>();
            try {
                String file = System.getProperty("database.file", "stubs/database.json");
                Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                for (String key : path.split("/")) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
                if (node instanceof JSONArray) {
                    JSONArray array = (JSONArray) node;
                    for (int i = 0; i < array.length(); i++) {
                        values.add(array.get(i));
                    }
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("database document unreadable", e);
            }
            // The listener is called once with the data read now; unlike a realtime database
            // listener, later edits to the file reach no one.
            new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(values));
        }
    }
}
