// Stand-in for the app's backend server: the endpoints of TaskApi (task), the answer-questions tab
// and its reward ads. Each user is known by the token header.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

final class TaskEndpoints {

    static void register(Backend backend) {
        backend.route("GET", "auction/answer/lists", call -> {
            State.TaskUser user = user(backend, call);
            JsonArray list = new JsonArray();
            // The questions not answered yet; once all are, the list starts over.
            if (user.answered.size() >= questions(backend).size()) {
                user.answered.clear();
            }
            for (JsonElement e : questions(backend)) {
                JsonObject question = e.getAsJsonObject();
                if (!user.answered.contains(question.get("id").getAsLong())) {
                    JsonObject shown = question.deepCopy();
                    shown.remove("answer");
                    list.add(shown);
                }
            }
            return list;
        });
        backend.route("GET", "auction/answer/ans_info", call -> {
            State.TaskUser user = user(backend, call);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("advert_num", quota(backend, "advert_num"));
            info.put("today_advert_num", user.todayAdverts.getOrDefault("home", 0));
            info.put("answer_num", quota(backend, "answer_num"));
            info.put("today_answer_num", user.todayAnswers);
            info.put("balance", user.balance);
            info.put("cumulative", user.answers);
            info.put("guess_right", user.rights);
            info.put("continuity", user.streak);
            info.put("accuracy", user.answers == 0 ? 0f : 100f * user.rights / user.answers);
            return info;
        });
        backend.route("POST", "auction/answercore/start_ans", call -> {
            State.TaskUser user = user(backend, call);
            if (user.todayAnswers >= quota(backend, "answer_num")) {
                throw new Backend.Failure("今日答题次数已用完");
            }
            JsonObject question = null;
            for (JsonElement e : questions(backend)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(call.param("ans_id"))) {
                    question = e.getAsJsonObject();
                }
            }
            if (question == null) {
                throw new Backend.Failure("题目不存在");
            }
            user.todayAnswers++;
            user.answers++;
            user.answered.add(question.get("id").getAsLong());
            String answer = question.get("answer").getAsString();
            if (!answer.equals(call.param("ans_correct"))) {
                user.streak = 0;
                throw new Backend.Failure("答错了，正确答案是：" + answer);
            }
            user.rights++;
            user.streak++;
            int reward = quota(backend, "reward");
            user.balance += reward;
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("reward", reward);
            result.put("max_reward", quota(backend, "max_reward"));
            return result;
        });
        backend.route("GET", "auction/advert/check_info", call -> {
            State.TaskUser user = user(backend, call);
            if (user.todayAdverts.getOrDefault(call.param("channels"), 0) >= quota(backend, "advert_num")) {
                throw new Backend.Failure("今日观看次数已用完");
            }
            return null;
        });
        backend.route("POST", "auction/advert/set_reward", call -> {
            State.TaskUser user = user(backend, call);
            String channel = call.param("channels");
            if (user.todayAdverts.getOrDefault(channel, 0) >= quota(backend, "advert_num")) {
                throw new Backend.Failure("今日观看次数已用完");
            }
            // The ad's worth as the app reports it, at least one coin.
            int coins = Math.max(1, Math.round(Float.parseFloat(call.param("advert_money"))));
            user.todayAdverts.merge(channel, 1, Integer::sum);
            user.balance += coins;
            return coins;
        });
    }

    /** The caller's task state, with today's counts begun afresh on a new day. */
    private static State.TaskUser user(Backend backend, Backend.Call call) {
        String token = call.header("token");
        if (token == null || token.isEmpty()) {
            throw new Backend.Failure("请先登录");
        }
        State.TaskUser user = backend.state.taskUsers.computeIfAbsent(token, t -> new State.TaskUser());
        String today = LocalDate.now().toString();
        if (!today.equals(user.day)) {
            user.day = today;
            user.todayAnswers = 0;
            user.todayAdverts.clear();
        }
        return user;
    }

    private static JsonArray questions(Backend backend) {
        return backend.state.data.getAsJsonArray("questions");
    }

    private static int quota(Backend backend, String key) {
        return backend.state.data.getAsJsonObject("task").get(key).getAsInt();
    }
}
