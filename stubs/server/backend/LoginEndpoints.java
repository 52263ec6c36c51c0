// Stand-in for the app's backend server: the endpoints of LoginApi (login area).
package backend;

import java.security.SecureRandom;

final class LoginEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String WX_BIND = "api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.bind_weixin";
    private static final String SZ_YI = "api.php?i=1&c=entry&p=UserBean&do=Apis&m=sz_yi&op=";

    static void register(Backend backend) {
        backend.route("POST", "wanlshop/user/login", call -> {
            State state = backend.state;
            String account = call.param("account");
            State.User user = state.userByMobile(account);
            String type = call.param("loginType");
            if ("pwd".equals(type)) {
                if (user == null) {
                    throw new Backend.Failure("账号不存在");
                }
                if (!user.password.equals(call.param("password"))) {
                    throw new Backend.Failure("密码错误");
                }
            } else if ("code".equals(type)) {
                // The login screen asks its code for the event "changepwd".
                checkSms(state, account, "changepwd", call.param("verifycode"));
                if (user == null) {
                    throw new Backend.Failure("账号不存在");
                }
            } else {
                throw new Backend.Failure("登录类型错误");
            }
            return state.signIn(user);
        });
        backend.route("POST", "wanlshop/user/register", call -> {
            State state = backend.state;
            String mobile = call.param("mobile");
            if (state.userByMobile(mobile) != null) {
                throw new Backend.Failure("手机号已被注册");
            }
            checkSms(state, mobile, "register", call.param("code"));
            State.User user = state.newUser(mobile, call.param("invite_code"));
            user.password = call.param("password");
            user.payPassword = call.param("pay_password");
            return state.signIn(user);
        });
        backend.route("POST", "wanlshop/user/resetpwd", call -> {
            State state = backend.state;
            String mobile = call.param("mobile");
            State.User user = state.userByMobile(mobile);
            if (user == null) {
                throw new Backend.Failure("账号不存在");
            }
            checkSms(state, mobile, call.param("event"), call.param("captcha"));
            user.password = call.param("newpassword");
            return null;
        });
        // WeChat sign-in: the user bound to this WeChat authorisation, or a new one.
        backend.route("POST", WX_BIND, call -> {
            State state = backend.state;
            String weixin = call.param("weixin");
            if (weixin == null || weixin.isEmpty()) {
                throw new Backend.Failure("微信授权失败");
            }
            for (State.User user : state.accounts) {
                if (weixin.equals(user.weixin)) {
                    return user.info();
                }
            }
            State.User user = state.newUser();
            user.weixin = weixin;
            return user.info();
        });
        backend.route("POST", SZ_YI + "sendcode", call ->
                sendSms(backend.state, call.param("mobile"), "true".equals(call.param("isres")) ? "register" : "login"));
        backend.route("POST", SZ_YI + "sendbindcode", call -> sendSms(backend.state, call.param("mobile"), "bind"));
        backend.route("POST", SZ_YI + "wxbind", call -> {
            State state = backend.state;
            String mobile = call.param("mobile");
            checkSms(state, mobile, "bind", call.param("code"));
            State.User user = state.userByMobile(mobile);
            if (user == null) {
                user = state.newUser(mobile, call.param("incode"));
            }
            user.weixin = call.param("bindcode");
            return user.info();
        });
        backend.route("POST", SZ_YI + "qqlogin", call -> {
            State state = backend.state;
            String openId = call.param("openid");
            if (openId == null || openId.isEmpty()) {
                throw new Backend.Failure("QQ授权失败");
            }
            for (State.User user : state.accounts) {
                if (openId.equals(user.qq)) {
                    return user.info();
                }
            }
            State.User user = state.newUser();
            user.qq = openId;
            return user.info();
        });
    }

    /** A random code for the phone and event, kept and logged. */
    static String sendSms(State state, String mobile, String event) {
        if (mobile == null || mobile.isEmpty()) {
            throw new Backend.Failure("手机号不能为空");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        state.smsCodes.put(mobile + "/" + event, code);
        state.lastSmsCode = code;
        Backend.log("SMS to " + mobile + " for " + event + ": " + code);
        return null;
    }

    /** Passes when the code is the one last sent for the phone and event, which it then uses up. */
    static void checkSms(State state, String mobile, String event, String code) {
        String key = mobile + "/" + event;
        if (code == null || !code.equals(state.smsCodes.get(key))) {
            throw new Backend.Failure("验证码不正确");
        }
        state.smsCodes.remove(key);
    }
}
