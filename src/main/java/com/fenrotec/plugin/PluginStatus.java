/*
 * Declares a class with no members, so it holds no state.
 */
package com.fenrotec.plugin;

public class PluginStatus {
}
