// Stand-in for the app's backend server: the endpoints of ShopService and GiftApi (commonsdk).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CommonEndpoints {
    private static final String SHOP = "api.php?i=96&c=entry&m=wx_shop&do=mobile&r=";
    private static final int PAGE_SIZE = 10;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend backend) {
        backend.route("POST", "auction/version/app", call -> {
            if (!backend.state.data.has("config")) {
                throw new Backend.Failure("the app is not configured");
            }
            return backend.state.data.get("config");
        });
        backend.route("GET", "auction/version/update", call -> backend.state.data.get("version"));

        backend.route("POST", "wanlshop/sms/send", call -> {
            String mobile = call.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new Backend.Failure("手机号不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            backend.state.smsCodes.put(mobile + "/" + call.param("event"), code);
            backend.state.lastSmsCode = code;
            Backend.log("SMS to " + mobile + " for " + call.param("event") + ": " + code);
            return null;
        });
        backend.route("POST", "api.php?i=1&s=Other/appstart", call -> backend.state.data.get("startup_pages"));
        backend.route("POST", "api.php?i=85&op=piclist", call -> {
            JsonArray pictures = new JsonArray();
            for (JsonElement picture : backend.state.data.getAsJsonArray("pictures")) {
                if (picture.getAsJsonObject().get("pid").getAsString().equals(call.param("pid"))) {
                    pictures.add(picture);
                }
            }
            return pictures;
        });
        backend.route("POST", SHOP + "mulan.account.register_next_msg", call -> backend.state.data.get("register_next_msg"));

        // Files: uploaded as multipart or as a Base64 data URI, served back at files/<name>.
        backend.route("GET", "files/", call -> {
            byte[] file = backend.state.files.get(call.path.substring("files/".length()));
            if (file == null) {
                throw new FileNotFoundException(call.path);
            }
            return file;
        });
        backend.route("POST", "index.php?i=3&r=util.uploader", call -> {
            // The field "file" names the part holding the file.
            Map<String, String[]> parts = multipart(call);
            String[] part = parts.containsKey("file") ? parts.get(parts.get("file")[1]) : null;
            if (part == null || part[0] == null) {
                throw new Backend.Failure("请选择要上传的图片");
            }
            return store(backend, call, part[0].replaceAll(".*\\.", ""), part[1].getBytes(StandardCharsets.ISO_8859_1));
        });
        backend.route("POST", "index/set_avatar", call -> {
            Matcher image = Pattern.compile("data:image/(\\w+);base64,(.+)", Pattern.DOTALL).matcher(String.valueOf(call.param("img")));
            if (!image.matches()) {
                throw new Backend.Failure("图片格式不正确");
            }
            return store(backend, call, image.group(1), Base64.getMimeDecoder().decode(image.group(2)));
        });
        backend.route("POST", SHOP + "mulan.other.getqiniuurl", call -> "http://" + call.header("Host") + "/files");
        backend.route("POST", SHOP + "mulan.member.qiniuyun", call -> {
            backend.state.user(call);
            String token = UUID.randomUUID().toString();
            backend.state.uploadTokens.add(token);
            return token;
        });

        backend.route("POST", "index.php?i=3&r=newPort.member.updpwd.checkpwd", call -> {
            String payPassword = backend.state.user(call).payPassword;
            if (payPassword == null || !payPassword.equals(call.param("pwd"))) {
                throw new Backend.Failure("支付密码错误");
            }
            return null;
        });
        backend.route("POST", SHOP + "mulan.member.sendwen", call -> {
            State.User user = backend.state.user(call);
            backend.state.chatApplies.add(new String[]{String.valueOf(user.id), required(call, "hx_id")});
            return null;
        });
        backend.route("POST", SHOP + "mulan.member.prepare", call -> {
            State.User user = backend.state.user(call);
            backend.state.callApplies.add(new String[]{String.valueOf(user.id), required(call, "hx_id"), call.param("type")});
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("hx_id", call.param("hx_id"));
            apply.put("type", call.param("type"));
            return apply;
        });

        // Gifts: bought from the sender's balance, each sending kept in the sender's log.
        backend.route("POST", SHOP + "mulan.gift", call -> backend.state.data.get("gifts"));
        backend.route("POST", SHOP + "mulan.gift.song", call -> {
            State.User user = backend.state.user(call);
            JsonObject gift = null;
            for (JsonElement each : backend.state.data.getAsJsonArray("gifts")) {
                if (each.getAsJsonObject().get("id").getAsString().equals(call.param("id"))) {
                    gift = each.getAsJsonObject();
                }
            }
            int num = Integer.parseInt(required(call, "num"));
            if (gift == null || num <= 0) {
                throw new Backend.Failure("礼物不存在");
            }
            double cost = gift.get("price").getAsDouble() * num;
            if (user.balance < cost) {
                throw new Backend.Failure("余额不足");
            }
            user.balance -= cost;
            State.GiftRecord record = new State.GiftRecord();
            record.senderId = user.id;
            record.receiveId = required(call, "receive_id");
            record.gift = gift;
            record.num = num;
            record.time = System.currentTimeMillis() / 1000;
            backend.state.giftRecords.add(record);
            return null;
        });
        backend.route("POST", SHOP + "mulan.gift.song_log", call -> {
            State.User user = backend.state.user(call);
            List<JsonObject> log = new ArrayList<>();
            for (int i = backend.state.giftRecords.size() - 1; i >= 0; i--) {
                State.GiftRecord record = backend.state.giftRecords.get(i);
                if (record.senderId == user.id) {
                    JsonObject entry = record.gift.deepCopy();
                    entry.addProperty("num", record.num);
                    entry.addProperty("receive_id", record.receiveId);
                    entry.addProperty("createtime", record.time);
                    log.add(entry);
                }
            }
            int page = Math.max(1, Integer.parseInt(required(call, "page")));
            return log.subList(Math.min(log.size(), (page - 1) * PAGE_SIZE), Math.min(log.size(), page * PAGE_SIZE));
        });
    }

    private static String required(Backend.Call call, String name) {
        String value = call.param(name);
        if (value == null || value.isEmpty()) {
            throw new Backend.Failure("缺少参数 " + name);
        }
        return value;
    }

    /** Keeps the file under a new name and answers the address the stand-in serves it at. */
    private static String store(Backend backend, Backend.Call call, String extension, byte[] content) {
        String name = UUID.randomUUID() + "." + extension.toLowerCase();
        backend.state.files.put(name, content);
        return "http://" + call.header("Host") + "/files/" + name;
    }

    /** The parts of a multipart/form-data body by field name: {file name or null, content as ISO-8859-1}. */
    private static Map<String, String[]> multipart(Backend.Call call) {
        String type = String.valueOf(call.header("Content-Type"));
        Map<String, String[]> parts = new LinkedHashMap<>();
        if (!type.contains("boundary=")) {
            return parts;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        for (String part : new String(call.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            Matcher file = Pattern.compile("; filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            // The content ends with the line break before the next boundary.
            parts.put(name.group(1), new String[]{file.find() ? file.group(1) : null, part.substring(split + 4, part.length() - 2)});
        }
        return parts;
    }
}
