/*
 * Contract through which an implementor adds its plugins to the given PluginManager.
 */
package com.fenrotec.plugin;

public interface IPluginInit {

    void registerPlugins(PluginManager mPluginManager);
}
