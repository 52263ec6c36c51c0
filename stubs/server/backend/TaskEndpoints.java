// Stand-in for the app's backend server: the endpoints of TaskApi (task), the answer-questions tab
// and its reward ads, for the user the token signs in; the coins go to the user's balance as coin records.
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
            State.TaskUser task = task(backend, backend.state.user(call));
            JsonArray list = new JsonArray();
            // The questions not answered yet; once all are, the list starts over.
            if (task.answered.size() >= questions(backend).size()) {
                task.answered.clear();
            }
            for (JsonElement e : questions(backend)) {
                JsonObject question = e.getAsJsonObject();
                if (!task.answered.contains(question.get("id").getAsLong())) {
                    JsonObject shown = question.deepCopy();
                    shown.remove("answer");
                    list.add(shown);
                }
            }
            return list;
        });
        backend.route("GET", "auction/answer/ans_info", call -> {
            State.User user = backend.state.user(call);
            State.TaskUser task = task(backend, user);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("advert_num", quota(backend, "advert_num"));
            info.put("today_advert_num", task.todayAdverts.getOrDefault("home", 0));
            info.put("answer_num", quota(backend, "answer_num"));
            info.put("today_answer_num", task.todayAnswers);
            info.put("balance", (int) user.balance);
            info.put("cumulative", task.answers);
            info.put("guess_right", task.rights);
            info.put("continuity", task.streak);
            info.put("accuracy", task.answers == 0 ? 0f : 100f * task.rights / task.answers);
            return info;
        });
        backend.route("POST", "auction/answercore/start_ans", call -> {
            State.User user = backend.state.user(call);
            State.TaskUser task = task(backend, user);
            if (task.todayAnswers >= quota(backend, "answer_num")) {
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
            task.todayAnswers++;
            task.answers++;
            task.answered.add(question.get("id").getAsLong());
            String answer = question.get("answer").getAsString();
            if (!answer.equals(call.param("ans_correct"))) {
                task.streak = 0;
                throw new Backend.Failure("答错了，正确答案是：" + answer);
            }
            task.rights++;
            task.streak++;
            int reward = quota(backend, "reward");
            UserEndpoints.change(user, reward, "答题奖励", "answer", 0);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("reward", reward);
            result.put("max_reward", quota(backend, "max_reward"));
            return result;
        });
        backend.route("GET", "auction/advert/check_info", call -> {
            State.TaskUser task = task(backend, backend.state.user(call));
            if (task.todayAdverts.getOrDefault(call.param("channels"), 0) >= quota(backend, "advert_num")) {
                throw new Backend.Failure("今日观看次数已用完");
            }
            return null;
        });
        backend.route("POST", "auction/advert/set_reward", call -> {
            State.User user = backend.state.user(call);
            State.TaskUser task = task(backend, user);
            String channel = call.param("channels");
            if (task.todayAdverts.getOrDefault(channel, 0) >= quota(backend, "advert_num")) {
                throw new Backend.Failure("今日观看次数已用完");
            }
            // The ad's worth as the app reports it, at least one coin.
            int coins = Math.max(1, Math.round(Float.parseFloat(call.param("advert_money"))));
            task.todayAdverts.merge(channel, 1, Integer::sum);
            UserEndpoints.change(user, coins, "广告奖励", "advert", 0);
            return coins;
        });
    }

    /** The user's answers and ads, with today's counts begun afresh on a new day. */
    private static State.TaskUser task(Backend backend, State.User user) {
        State.TaskUser task = backend.state.taskUsers.computeIfAbsent(user.id, id -> new State.TaskUser());
        String today = LocalDate.now().toString();
        if (!today.equals(task.day)) {
            task.day = today;
            task.todayAnswers = 0;
            task.todayAdverts.clear();
        }
        return task;
    }

    private static JsonArray questions(Backend backend) {
        return backend.state.data.getAsJsonArray("questions");
    }

    private static int quota(Backend backend, String key) {
        return backend.state.data.getAsJsonObject("task").get(key).getAsInt();
    }
}
