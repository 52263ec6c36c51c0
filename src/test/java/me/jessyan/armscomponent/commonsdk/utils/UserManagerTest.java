/*
 * Saves a user and an app configuration through UserManager and ConfigManager. It then simulates a
 * new process start with restart and checks that the values are read back from stored preferences.
 * restart must drop both singletons and SPUtils' map of cached instances. Without that, the values
 * could come from objects still in memory rather than from storage.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.entity.UserInfo;

/**
 * The signed-in user and the app configuration outlive the objects that keep them, as across a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    /** What a new start has: new managers and no preferences read yet. */
    private static void restart() {
        // Nulling sInstance makes the next getInstance build a new manager.
        ReflectionHelpers.setStaticField(UserManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(ConfigManager.class, "sInstance", null);
        // Clearing SPUtils' cache forces preferences to be opened again on the next access.
        ReflectionHelpers.<Map<?, ?>>getStaticField(SPUtils.class, "SP_UTILS_MAP").clear();
    }

    @Test
    public void theUserIsKeptUntilCleared() {
        // Nothing is stored yet: no user, and the id reads as 0.
        assertNull(UserManager.getInstance().getUserInfo());
        assertEquals(0, UserManager.getInstance().getUserId());
        UserInfo user = new UserInfo();
        user.setId(42);
        user.setNickname("Ann");
        UserManager.getInstance().saveUserInfo(user);

        restart();
        assertEquals(42, UserManager.getInstance().getUserId());
        assertEquals("Ann", UserManager.getInstance().getUserInfo().getNickname());

        // Clearing must also remove the stored copy, which the restart that follows confirms.
        UserManager.getInstance().clearUserInfo();
        restart();
        assertNull(UserManager.getInstance().getUserInfo());
    }

    @Test
    public void theConfigurationIsKept() {
        // The JSON keys differ from the getter names (xlx_appid, banner_num), so the check covers
        // the mapping to fields as well as the storage round trip.
        ConfigManager.getInstance().saveAppConfigInfo(new Gson().fromJson("{\"xlx_appid\":\"voice-app-2\",\"banner_num\":5}", AppConfigInfo.class));
        restart();
        assertEquals("voice-app-2", ConfigManager.getInstance().getAppConfigInfo().getXlxAppId());
        assertEquals(5, ConfigManager.getInstance().getAppConfigInfo().getRedpacketBannerAdShowInterval());
    }
}
