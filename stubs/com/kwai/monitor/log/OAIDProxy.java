package com.kwai.monitor.log;

/**
 * Stand-in for Kuaishou TurboAgent's OAID provider interface (see TurboAgent).
 */
public interface OAIDProxy {

    String getOAID();
}
