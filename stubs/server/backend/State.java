// Stand-in for the app's backend server: its state, seeded from data.json and changed by requests.
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class State {
    /** The seed data: "config" (AppConfigInfo's keys), "version" (VersionEntity's keys). */
    public final JsonObject data;
    /** The last SMS code sent, for a user's step that types it. */
    public volatile String lastSmsCode;

    // Task area (TaskEndpoints): each user's answers, ads and coins, by token; quotas and rewards
    // come from the seed's "task", the questions (with their right answers) from its "questions".
    public final Map<String, TaskUser> taskUsers = new HashMap<>();

    public static class TaskUser {
        /** The day the today* counts belong to (yyyy-MM-dd). */
        public String day;
        public int todayAnswers;
        public int answers;
        public int rights;
        public int streak;
        public int balance;
        /** Ads watched today, per channel. */
        public final Map<String, Integer> todayAdverts = new HashMap<>();
        /** Questions answered since the list last started over. */
        public final Set<Long> answered = new HashSet<>();
    }

    State(JsonObject data) {
        this.data = data;
    }
}
