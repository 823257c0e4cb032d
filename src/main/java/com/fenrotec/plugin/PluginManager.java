/*
 * A lazily created singleton maps each PluginNode to a list of IPlugin instances. registerPlugin
 * appends a plugin under a node, and the static callPlugin passes its arguments to every plugin on
 * that node in registration order. A plugin must be registered before callPlugin runs for it to be
 * called.
 */
package com.fenrotec.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class PluginManager {

    private static PluginManager instance;
    private Map<PluginNode, List<IPlugin>> plugins = new EnumMap<PluginNode, List<IPlugin>>(PluginNode.class);

    private PluginManager() {

    }

    public static PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    public void registerPlugin(PluginNode node, IPlugin plugin) {
        // The list is created on first use, and adding the same plugin twice keeps both entries,
        // so it is then called twice.
        List<IPlugin> nodePlugins = plugins.get(node);
        if (nodePlugins == null) {
            nodePlugins = new ArrayList<IPlugin>();
            plugins.put(node, nodePlugins);
        }
        nodePlugins.add(plugin);
    }

    /**
     * 调用节点上注册的所有插件
     */
    public static void callPlugin(PluginNode node, Object... args) {
        List<IPlugin> nodePlugins = getInstance().plugins.get(node);
        if (nodePlugins != null) {
            for (IPlugin plugin : nodePlugins) {
                plugin.callPlugin(args);
            }
        }
    }
}
