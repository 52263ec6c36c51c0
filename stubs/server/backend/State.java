// Stand-in for the app's backend server: its state, seeded from data.json and changed by requests.
package backend;

import com.google.gson.JsonObject;

public class State {
    /** The seed data: "config" (AppConfigInfo's keys), "version" (VersionEntity's keys). */
    public final JsonObject data;
    /** The last SMS code sent, for a user's step that types it. */
    public volatile String lastSmsCode;

    State(JsonObject data) {
        this.data = data;
    }
}
