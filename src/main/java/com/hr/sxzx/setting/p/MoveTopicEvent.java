/*
 * Marker object with no fields; its type alone carries the signal.
 */
package com.hr.sxzx.setting.p;

/**
 * <h1>移植话题</h1>
 */
public class MoveTopicEvent {
    public MoveTopicEvent() {
    }
}
