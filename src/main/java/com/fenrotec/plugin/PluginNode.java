/*
 * Hook points where PluginManager dispatches registered plugins, named after lifecycle events.
 */
package com.fenrotec.plugin;

public enum PluginNode {
    BEFORE_INIT,
    AFTER_LOGIN,
    REGIST_SUCCESS,
    SET_GAME_ROLE,
    BEFOER_CHANNEL_PAY,
    ON_PAUSE,
    ON_RESUME
}
