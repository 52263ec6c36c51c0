// Stand-in for the app's backend server: its state, seeded from data.json and changed by requests.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class State {
    /**
     * The seed data: "config" (AppConfigInfo's keys), "version" (VersionEntity's keys), "gifts", pictures,
     * "user_center" (the user centre's switches), "withdraw" (the withdrawal terms).
     */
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
        // Login area: the account's sign-in.
        public String mobile;
        public String password;
        /** What the user typed as referee on registering. */
        public String referrer;
        public String weixin;
        public String qq;
        public long createtime;
        // User area
        public String nickname;
        public String avatar;
        public String level;
        public String inviteCode;
        /** The operator's phone. */
        public String operation;
        /** The inviter's id; 0 for none. */
        public long parentId;
        public final List<PayAccount> payAccounts = new ArrayList<>();
        public final List<CoinRecord> coinRecords = new ArrayList<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();

        /** The keys of the app's UserInfo. */
        public Map<String, Object> info() {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", id);
            info.put("mobile", mobile);
            info.put("createtime", String.valueOf(createtime));
            return info;
        }
    }

    /** Signed-in users by the token the app sends in its token header. */
    public final Map<String, User> users = new HashMap<>();
    /** SMS codes sent, by phone and event ("13800000000/register"). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by name, served at files/<name>. */
    public final Map<String, byte[]> files = new HashMap<>();

    // Login area (LoginApi)
    /** Every account, oldest first. */
    public final List<User> accounts = new ArrayList<>();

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

    // Task area (TaskEndpoints): each user's answers and ads, by user id (the coins are the
    // user's balance); quotas and rewards come from the seed's "task", the questions (with their
    // right answers) from its "questions".
    public final Map<Long, TaskUser> taskUsers = new HashMap<>();

    public static class TaskUser {
        /** The day the today* counts belong to (yyyy-MM-dd). */
        public String day;
        public int todayAnswers;
        public int answers;
        public int rights;
        public int streak;
        /** Ads watched today, per channel. */
        public final Map<String, Integer> todayAdverts = new HashMap<>();
        /** Questions answered since the list last started over. */
        public final Set<Long> answered = new HashSet<>();
    }

    // User area (UserApi): payout accounts, coin records, withdrawals.
    /** A payout account: WECHAT or ALIPAY, the real name, the account and its QR code's address. */
    public static class PayAccount {
        public long id;
        public String bankCode;
        public String username;
        public String mobile;
        public String collectionCode;
    }

    /** A change of the balance; kind is "answer", "advert", "commission", "invite" (fromId: the invitee) or "withdraw". */
    public static class CoinRecord {
        public int before;
        public int after;
        public String memo;
        public String kind;
        public long fromId;
        public long time;
    }

    /** A withdrawal of coins (money) paid out as realMoney; status "created" until handled. */
    public static class Withdrawal {
        public long accountId;
        public int money;
        public float realMoney;
        public String status;
        public String remark;
        public long time;
    }

    public long lastPayAccountId;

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

    /** A new account with its invite code (from the id) and first level. */
    public User newUser() {
        User user = new User();
        user.id = accounts.size() + 1;
        user.createtime = System.currentTimeMillis() / 1000;
        user.inviteCode = Long.toString(100000 + user.id * 7919, 36).toUpperCase();
        user.level = "VIP0";
        accounts.add(user);
        return user;
    }

    /**
     * A new account with a phone: its nickname is the phone, its inviter the account whose phone or
     * invite code the referee typed.
     */
    public User newUser(String mobile, String referrer) {
        User user = newUser();
        user.mobile = mobile;
        user.nickname = mobile;
        user.referrer = referrer;
        for (User each : accounts) {
            if (each != user && referrer != null && (referrer.equals(each.mobile) || referrer.equals(each.inviteCode))) {
                user.parentId = each.id;
            }
        }
        return user;
    }

    public User userByMobile(String mobile) {
        for (User user : accounts) {
            if (user.mobile != null && user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** Signs the user in with a new token, which it answers. */
    public String signIn(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        users.put(token, user);
        return token;
    }
}
