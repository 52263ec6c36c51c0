package me.jessyan.armscomponent.commonsdk.entity;

/**
 * The outcome of a WeChat authorisation, posted on the EventBus: type 1 is a login, errCode one of
 * BaseResp.ErrCode, code the authorisation code.
 */
public class WxAuthResponse {
    /**
     * All fields are final and set once, so a subscriber cannot change the event for the others.
     */
    private final int type;
    private final int errCode;
    private final String code;

    public WxAuthResponse(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}
