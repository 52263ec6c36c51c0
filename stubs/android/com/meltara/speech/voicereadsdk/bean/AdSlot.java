// Stand-in for the voice red-packet ad SDK (com.meltara.speech.voicereadsdk), an ad service not served by any registry: only the members this app calls.
package com.meltara.speech.voicereadsdk.bean;

/** Which voice ad to load (resource id) and for whom. */
public class AdSlot {
    private String resourceId;
    private String userId;
    private String nickname;

    private AdSlot() {
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public static final class Builder {
        public AdSlot build() {
            return new AdSlot();
        }
    }
}
