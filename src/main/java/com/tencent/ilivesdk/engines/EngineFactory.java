/*
 * Lazily creates one shared CommunicationEngine, a TIMCommunicationEngine, and hands it out
 * through a static method.
 */
package com.tencent.ilivesdk.engines;

import com.tencent.ilivesdk.engines.communication.CommunicationEngine;
import com.tencent.ilivesdk.engines.communication.TIMCommunicationEngine;

/**
 * Engine 工厂:提供通信引擎
 */
public class EngineFactory {
    private EngineFactory() {

    }

    private static CommunicationEngine communicationEngine = null;

    /**
     * Synchronized so that concurrent first calls cannot create two engines; later calls return
     * the same instance.
     */
    public synchronized static CommunicationEngine provideCommunicationEngine() {
        if (communicationEngine == null) {
            communicationEngine = new TIMCommunicationEngine();
        }
        return communicationEngine;
    }


}
