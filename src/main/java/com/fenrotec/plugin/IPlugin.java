/*
 * A hook run at a plug-in node, given that node's callPlugin arguments.
 */
package com.fenrotec.plugin;

public interface IPlugin {

    void callPlugin(Object... args);
}
