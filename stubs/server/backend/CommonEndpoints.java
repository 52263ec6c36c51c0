// Stand-in for the app's backend server: the endpoints of ShopService (commonsdk).
package backend;

final class CommonEndpoints {

    static void register(Backend backend) {
        backend.route("POST", "auction/version/app", call -> {
            if (!backend.state.data.has("config")) {
                throw new Backend.Failure("the app is not configured");
            }
            return backend.state.data.get("config");
        });
        backend.route("GET", "auction/version/update", call -> backend.state.data.get("version"));
    }
}
