// Stand-in for the app's backend server: its state, seeded from data.json and changed by requests.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {
    /** The seed data: "config" (AppConfigInfo's keys), "version" (VersionEntity's keys), "gifts", pictures. */
    public final JsonObject data;
    /** The last SMS code sent, for a user's step that types it. */
    public volatile String lastSmsCode;

    // Core: users and their sign-in, SMS codes, stored files.
    /** A user of the app. */
    public static class User {
        public long id;
        public String payPassword;
        /** Coins: gifts are paid from it. */
        public double balance;
    }

    /** Signed-in users by the token the app sends in its token header. */
    public final Map<String, User> users = new HashMap<>();
    /** SMS codes sent, by phone and event ("13800000000/register"). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by name, served at files/<name>. */
    public final Map<String, byte[]> files = new HashMap<>();

    // commonsdk (ShopService, GiftApi)
    /** A gift sent: who sent it to whom, which gift and how many. */
    public static class GiftRecord {
        public long senderId;
        public String receiveId;
        public JsonObject gift;
        public int num;
        public long time;
    }

    public final List<GiftRecord> giftRecords = new ArrayList<>();
    /** Chat applications (sendwen) and call applications (prepare): the user's id and the peer's hx id. */
    public final List<String[]> chatApplies = new ArrayList<>();
    public final List<String[]> callApplies = new ArrayList<>();
    /** Upload tokens handed out (qiniuyun). */
    public final Set<String> uploadTokens = new HashSet<>();

    State(JsonObject data) {
        this.data = data;
    }

    /** The user the request's token signs in; fails as the server does without one. */
    public User user(Backend.Call call) {
        User user = users.get(call.header("token"));
        if (user == null) {
            throw new Backend.Failure("请先登录");
        }
        return user;
    }
}
