// Stand-in for the app's backend server: the endpoints of UserApi (the user area), on the signed-in
// user's state.
package backend;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class UserEndpoints {

    static void register(Backend backend) {
        backend.route("GET", "auction/user/user_counts", call -> {
            State.User user = backend.state.user(call);
            JsonObject center = backend.state.data.getAsJsonObject("user_center");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", user.id);
            info.put("nickname", user.nickname);
            info.put("avatar", user.avatar);
            info.put("level", user.level);
            info.put("invite_code", user.inviteCode);
            info.put("balance", (int) user.balance);
            State.TaskUser task = backend.state.taskUsers.get(user.id);
            info.put("cumulative", task == null ? 0 : task.answers);
            info.put("app_money", sum(user, "answer", false));
            info.put("invitation", children(backend, user.id).size());
            info.put("today_reward", sum(user, "commission", true));
            info.put("order_money", sum(user, null, false));
            info.put("com_money", sum(user, "commission", false));
            info.put("mobile", user.mobile);
            info.put("operation", user.operation);
            State.User parent = find(backend, user.parentId);
            info.put("parent_nickname", parent == null ? "" : parent.nickname);
            // The server's switches: withdrawal, pay password, QQ group, coin records, total list.
            for (String key : center.keySet()) {
                info.put(key, center.get(key));
            }
            return info;
        });

        backend.route("POST", "auction/user/detailedScore", call -> {
            State.User user = backend.state.user(call);
            if (!"balance".equals(call.param("coin_id"))) {
                throw new Backend.Failure("没有该币种");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = user.coinRecords.size() - 1; i >= 0; i--) {
                State.CoinRecord record = user.coinRecords.get(i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("before", record.before);
                row.put("after", record.after);
                row.put("memo", record.memo);
                row.put("createtime", time(record.time));
                rows.add(row);
            }
            return page(call, rows);
        });

        backend.route("POST", "wanlshop/pay/withdrawLog", call -> {
            State.User user = backend.state.user(call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = user.withdrawals.size() - 1; i >= 0; i--) {
                State.Withdrawal withdrawal = user.withdrawals.get(i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("money", withdrawal.money);
                row.put("real_money", withdrawal.realMoney);
                row.put("status", withdrawal.status);
                row.put("createtime", time(withdrawal.time));
                row.put("remark", withdrawal.remark);
                rows.add(row);
            }
            return page(call, rows);
        });

        backend.route("POST", "wanlshop/pay/initialWithdraw", call -> {
            State.User user = backend.state.user(call);
            JsonObject withdraw = backend.state.data.getAsJsonObject("withdraw");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("money", (int) user.balance);
            info.put("real_money", realMoney(backend, (int) user.balance));
            info.put("servicefee", withdraw.get("servicefee").getAsString());
            info.put("with_wechat_status", withdraw.get("with_wechat_status").getAsInt());
            info.put("with_alipay_status", withdraw.get("with_alipay_status").getAsInt());
            info.put("remark", withdraw.get("remark").getAsString());
            List<Map<String, Object>> bank = new ArrayList<>();
            for (State.PayAccount account : user.payAccounts) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", account.id);
                row.put("bankCode", account.bankCode);
                row.put("username", account.username);
                row.put("mobile", account.mobile);
                row.put("collection_code", account.collectionCode);
                bank.add(row);
            }
            info.put("bank", bank);
            return info;
        });

        backend.route("POST", "wanlshop/pay/addPayAccount", call -> {
            State.User user = backend.state.user(call);
            checkPayPassword(user, call.param("pay_password"));
            String bankCode = call.param("bankCode");
            JsonObject withdraw = backend.state.data.getAsJsonObject("withdraw");
            if (!("WECHAT".equals(bankCode) && withdraw.get("with_wechat_status").getAsInt() != 1
                    || "ALIPAY".equals(bankCode) && withdraw.get("with_alipay_status").getAsInt() != 1)) {
                throw new Backend.Failure("不支持该提现方式");
            }
            State.PayAccount account = new State.PayAccount();
            account.id = ++backend.state.lastPayAccountId;
            account.bankCode = bankCode;
            account.username = required(call, "username");
            account.mobile = required(call, "mobile");
            account.collectionCode = required(call, "collection_code");
            user.payAccounts.add(account);
            return null;
        });

        backend.route("GET", "wanlshop/pay/delPayAccount", call -> {
            State.User user = backend.state.user(call);
            if (!user.payAccounts.remove(account(user, call.param("ids")))) {
                throw new Backend.Failure("提现账号不存在");
            }
            return null;
        });

        backend.route("POST", "wanlshop/pay/withdraw", call -> {
            State.User user = backend.state.user(call);
            State.PayAccount account = account(user, call.param("account_id"));
            if (account == null) {
                throw new Backend.Failure("提现账号不存在");
            }
            checkPayPassword(user, call.param("pay_password"));
            int money = Integer.parseInt(required(call, "money"));
            if (money <= 0 || money > user.balance) {
                throw new Backend.Failure("余额不足");
            }
            change(user, -money, "提现", "withdraw", 0);
            State.Withdrawal withdrawal = new State.Withdrawal();
            withdrawal.accountId = account.id;
            withdrawal.money = money;
            withdrawal.realMoney = realMoney(backend, money);
            withdrawal.status = "created";
            withdrawal.remark = "";
            withdrawal.time = System.currentTimeMillis();
            user.withdrawals.add(withdrawal);
            return null;
        });

        backend.route("POST", "wanlshop/user/setPayPassword", call -> {
            State.User user = backend.state.user(call);
            LoginEndpoints.checkSms(backend.state, user.mobile, call.param("event"), call.param("code"));
            String payPassword = String.valueOf(call.param("pay_password"));
            if (!payPassword.matches("\\d{6}")) {
                throw new Backend.Failure("二级密码必须是六位纯数字");
            }
            user.payPassword = payPassword;
            return null;
        });

        backend.route("POST", "wanlshop/common/qrcode", call -> {
            State.User user = backend.state.user(call);
            String name = "qrcode_" + user.inviteCode + ".png";
            String base = "http://" + call.header("Host") + "/";
            String inviteUrl = base + "index/user/register?invite_code=" + user.inviteCode;
            backend.state.files.put(name, qrImage(inviteUrl));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("qrcode", base + "files/" + name);
            info.put("inviteUrl", inviteUrl);
            return info;
        });

        backend.route("POST", "auction/user/add_operation", call -> {
            State.User user = backend.state.user(call);
            String operator = required(call, "name");
            if (backend.state.data.getAsJsonObject("config").get("check_code_type").getAsInt() == 1) {
                LoginEndpoints.checkSms(backend.state, operator, "mobilelogin", call.param("code"));
            }
            boolean known = false;
            for (State.User each : backend.state.accounts) {
                known |= operator.equals(each.mobile) && each != user;
            }
            if (!known) {
                throw new Backend.Failure("线路员不存在");
            }
            user.operation = operator;
            return null;
        });

        backend.route("GET", "auction/user/team_list", call -> {
            State.User user = backend.state.user(call);
            long id = Long.parseLong(required(call, "user_id"));
            State.User member = id == 0 ? user : find(backend, id);
            if (member == null || member != user && member.parentId != user.id) {
                throw new Backend.Failure("不是您的下级");
            }
            return page(call, rows(backend, children(backend, member.id)));
        });

        backend.route("GET", "auction/user/app_list", call -> {
            State.User user = backend.state.user(call);
            // The whole team: the invitees, theirs, and so on down.
            List<State.User> team = new ArrayList<>();
            List<State.User> level = children(backend, user.id);
            while (!level.isEmpty()) {
                team.addAll(level);
                List<State.User> next = new ArrayList<>();
                for (State.User each : level) {
                    next.addAll(children(backend, each.id));
                }
                level = next;
            }
            String mobile = call.param("mobile");
            team.removeIf(each -> mobile != null && !each.mobile.contains(mobile));
            return page(call, rows(backend, team));
        });
    }

    /** Adds a coin record of the change and changes the balance. */
    static void change(State.User user, int amount, String memo, String kind, long fromId) {
        State.CoinRecord record = new State.CoinRecord();
        record.before = (int) user.balance;
        user.balance += amount;
        record.after = (int) user.balance;
        record.memo = memo;
        record.kind = kind;
        record.fromId = fromId;
        record.time = System.currentTimeMillis();
        user.coinRecords.add(record);
    }

    private static State.User find(Backend backend, long id) {
        for (State.User each : backend.state.accounts) {
            if (each.id == id) {
                return each;
            }
        }
        return null;
    }

    private static List<State.User> children(Backend backend, long id) {
        List<State.User> children = new ArrayList<>();
        for (State.User each : backend.state.accounts) {
            if (each.parentId == id) {
                children.add(each);
            }
        }
        return children;
    }

    /** Team rows: what each member earned, and what the inviter earned for recruiting them. */
    private static List<Map<String, Object>> rows(Backend backend, List<State.User> members) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.User member : members) {
            int recruitment = 0;
            State.User parent = find(backend, member.parentId);
            for (State.CoinRecord record : parent == null ? new ArrayList<State.CoinRecord>() : parent.coinRecords) {
                recruitment += "invite".equals(record.kind) && record.fromId == member.id ? record.after - record.before : 0;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", member.id);
            row.put("game_name", member.nickname);
            row.put("mobile", member.mobile);
            row.put("operation_money", recruitment);
            row.put("app_money", sum(member, "answer", false));
            row.put("com_money", sum(member, "commission", false));
            row.put("today_answer", sum(member, "answer", true));
            row.put("today_money", sum(member, "commission", true));
            rows.add(row);
        }
        return rows;
    }

    /** The gains of one kind (every gain when kind is null), today's only or all. */
    private static int sum(State.User user, String kind, boolean today) {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        int sum = 0;
        for (State.CoinRecord record : user.coinRecords) {
            int gain = record.after - record.before;
            if (gain > 0 && (kind == null || kind.equals(record.kind)) && (!today || record.time >= midnight.getTimeInMillis())) {
                sum += gain;
            }
        }
        return sum;
    }

    private static float realMoney(Backend backend, int coins) {
        return coins / backend.state.data.getAsJsonObject("withdraw").get("coins_per_yuan").getAsFloat();
    }

    private static State.PayAccount account(State.User user, String id) {
        for (State.PayAccount account : user.payAccounts) {
            if (String.valueOf(account.id).equals(id)) {
                return account;
            }
        }
        return null;
    }

    private static void checkPayPassword(State.User user, String payPassword) {
        if (user.payPassword == null) {
            throw new Backend.Failure("请先设置二级密码");
        }
        if (!user.payPassword.equals(payPassword)) {
            throw new Backend.Failure("二级密码错误");
        }
    }

    private static String required(Backend.Call call, String name) {
        String value = call.param(name);
        if (value == null || value.isEmpty()) {
            throw new Backend.Failure("缺少参数 " + name);
        }
        return value;
    }

    /** One page ("page" from 1, "limit" rows) in the shape ListResponse reads. */
    private static Map<String, Object> page(Backend.Call call, List<Map<String, Object>> rows) {
        int page = Math.max(1, Integer.parseInt(required(call, "page")));
        int limit = Integer.parseInt(required(call, "limit"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("total", rows.size());
        result.put("data", rows.subList(Math.min(rows.size(), (page - 1) * limit), Math.min(rows.size(), page * limit)));
        return result;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The text as a QR code, a 240x240 black-and-white PNG. */
    private static byte[] qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
