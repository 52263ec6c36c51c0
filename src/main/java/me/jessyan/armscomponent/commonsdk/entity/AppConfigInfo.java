/*
 * Holds module configuration that Gson fills from JSON: ad unit identifiers for the csj, sjm and
 * xlx groups, plus two integer settings for the banner interval and the SMS verification mode.
 * Each field is tied to its JSON key by @SerializedName, so Java names can change freely, but the
 * annotation strings must stay equal to the keys in the payload. Plain getters and setters expose
 * the values. Serializable allows Java serialization of an instance, and toString prints every
 * field.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>描述：模块配置信息表</p>
 */
public class AppConfigInfo implements Serializable {

    /**
     * A key that is absent from the JSON leaves its String field null, so any caller of these
     * getters must handle null.
     */
    @SerializedName("csj_appid")
    private String csjAppId; //穿山甲appId
    @SerializedName("csj_splashCodeId")
    private String csjSplashCodeId; //穿山甲开屏id
    @SerializedName("csj_RewardVideoCodeId")
    private String csjRewardVideoCodeId; //穿山甲激励视频id
    @SerializedName("csj_bannerCodeId")
    private String csjBannerCodeId;//穿山甲banner广告位id

    /**
     * The JSON keys for the sjm fields start with fn_, not sjm_. Renaming the Java fields is
     * harmless, but editing these key strings stops them from binding to the payload.
     */
    @SerializedName("fn_appid")
    private String sjmAppId; //闪件米appId
    @SerializedName("fn_splashCodeId")
    private String sjmSplashCodeId;//闪件米开屏广告位id
    @SerializedName("fn_RewardVideoCodeId")
    private String sjmRewardVideoCodeId;//闪件米激励视频广告位id
    @SerializedName("fn_bannerCodeId")
    private String sjmBannerCodeId;//闪件米banner广告位id

    @SerializedName("xlx_appid")
    private String xlxAppId; //熊粒信appId
    /**
     * The key keeps the spelling appSercet. Correcting it here without changing the JSON as well
     * would leave this field null after parsing.
     */
    @SerializedName("xlx_appSercet")
    private String xlxAppSercet;//熊粒信appSercet
    @SerializedName("xlx_voiceRedpacketCodeId")
    private String xlxVoiceRedpacketCodeId;//熊粒信语音红包广告id

    //声音红包每条语音间隔多少条加载一个bannner广告
    @SerializedName("banner_num")
    private int redpacketBannerAdShowInterval;

    //运营商短信验证  0:本机预验证  1:自有短信验证
    @SerializedName("check_code_type")
    private int operatorSmsVerifyStatus;

    /**
     * Returns the raw check_code_type value. The class does not limit it to the 0 and 1 described
     * on the field, and an absent key gives 0, the same as the first mode.
     */
    public int getOperatorSmsVerifyStatus() {
        return operatorSmsVerifyStatus;
    }

    public void setOperatorSmsVerifyStatus(int operatorSmsVerifyStatus) {
        this.operatorSmsVerifyStatus = operatorSmsVerifyStatus;
    }

    /**
     * Returns the raw banner_num value. An absent key gives 0, so a caller that divides by this
     * interval or takes a modulus of it must guard against zero.
     */
    public int getRedpacketBannerAdShowInterval() {
        return redpacketBannerAdShowInterval;
    }

    public void setRedpacketBannerAdShowInterval(int redpacketBannerAdShowInterval) {
        this.redpacketBannerAdShowInterval = redpacketBannerAdShowInterval;
    }

    public String getXlxVoiceRedpacketCodeId() {
        return xlxVoiceRedpacketCodeId;
    }

    public void setXlxVoiceRedpacketCodeId(String xlxVoiceRedpacketCodeId) {
        this.xlxVoiceRedpacketCodeId = xlxVoiceRedpacketCodeId;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public void setCsjAppId(String csjAppId) {
        this.csjAppId = csjAppId;
    }

    public String getCsjSplashCodeId() {
        return csjSplashCodeId;
    }

    public void setCsjSplashCodeId(String csjSplashCodeId) {
        this.csjSplashCodeId = csjSplashCodeId;
    }

    public String getCsjBannerCodeId() {
        return csjBannerCodeId;
    }

    public void setCsjBannerCodeId(String csjBannerCodeId) {
        this.csjBannerCodeId = csjBannerCodeId;
    }

    public String getCsjRewardVideoCodeId() {
        return csjRewardVideoCodeId;
    }

    public void setCsjRewardVideoCodeId(String csjRewardVideoCodeId) {
        this.csjRewardVideoCodeId = csjRewardVideoCodeId;
    }

    public String getSjmAppId() {
        return sjmAppId;
    }

    public void setSjmAppId(String sjmAppId) {
        this.sjmAppId = sjmAppId;
    }

    public String getSjmSplashCodeId() {
        return sjmSplashCodeId;
    }

    public void setSjmSplashCodeId(String sjmSplashCodeId) {
        this.sjmSplashCodeId = sjmSplashCodeId;
    }

    public String getSjmBannerCodeId() {
        return sjmBannerCodeId;
    }

    public void setSjmBannerCodeId(String sjmBannerCodeId) {
        this.sjmBannerCodeId = sjmBannerCodeId;
    }

    public String getSjmRewardVideoCodeId() {
        return sjmRewardVideoCodeId;
    }

    public void setSjmRewardVideoCodeId(String sjmRewardVideoCodeId) {
        this.sjmRewardVideoCodeId = sjmRewardVideoCodeId;
    }

    public String getXlxAppId() {
        return xlxAppId;
    }

    public void setXlxAppId(String xlxAppId) {
        this.xlxAppId = xlxAppId;
    }

    public String getXlxAppSercet() {
        return xlxAppSercet;
    }

    public void setXlxAppSercet(String xlxAppSercet) {
        this.xlxAppSercet = xlxAppSercet;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the text null, so this works on a partly
        // filled instance.
        return "AppConfigInfo{" +
                "csjAppId='" + csjAppId + '\'' +
                ", csjSplashCodeId='" + csjSplashCodeId + '\'' +
                ", csjBannerCodeId='" + csjBannerCodeId + '\'' +
                ", csjRewardVideoCodeId='" + csjRewardVideoCodeId + '\'' +
                ", sjmAppId='" + sjmAppId + '\'' +
                ", sjmSplashCodeId='" + sjmSplashCodeId + '\'' +
                ", sjmBannerCodeId='" + sjmBannerCodeId + '\'' +
                ", sjmRewardVideoCodeId='" + sjmRewardVideoCodeId + '\'' +
                ", xlxAppId='" + xlxAppId + '\'' +
                ", xlxAppSercet='" + xlxAppSercet + '\'' +
                ", xlxVoiceRedpacketCodeId='" + xlxVoiceRedpacketCodeId + '\'' +
                ", redpacketBannerAdShowInterval=" + redpacketBannerAdShowInterval +
                ", operatorSmsVerifyStatus=" + operatorSmsVerifyStatus +
                '}';
    }
}
