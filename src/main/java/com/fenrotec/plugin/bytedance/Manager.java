/*
 * Registers this package's plugins with the plugin manager, binding one new instance to each
 * lifecycle node so the manager can call it when that node is reached. The nodes cover init,
 * login, registration, game role, channel payment, pause and resume.
 */
package com.fenrotec.plugin.bytedance;

import android.util.Log;

import com.fenrotec.plugin.IPluginInit;
import com.fenrotec.plugin.PluginManager;
import com.fenrotec.plugin.PluginNode;

public class Manager implements IPluginInit {

    /**
     * Shared log tag, which OnPayPlugin also logs under.
     */
    public static final String TAG = "com.quickgame.plugin";

    @Override
    public void registerPlugins(PluginManager mPluginManager) {
        Log.d(TAG, "tt registerPlugins");
        mPluginManager.registerPlugin(PluginNode.BEFORE_INIT, new AfterInitPlugin());
        mPluginManager.registerPlugin(PluginNode.AFTER_LOGIN, new AfterLoginPlugin());
        mPluginManager.registerPlugin(PluginNode.REGIST_SUCCESS, new OnRegistPlugin());
        mPluginManager.registerPlugin(PluginNode.SET_GAME_ROLE, new SetGameRolePlugin());
        mPluginManager.registerPlugin(PluginNode.BEFOER_CHANNEL_PAY, new OnPayPlugin());

        mPluginManager.registerPlugin(PluginNode.ON_PAUSE, new OnPausePlugin());
        mPluginManager.registerPlugin(PluginNode.ON_RESUME, new OnResumePlugin());


    }
}
