/*
 * Declares an empty Serializable class with no fields or methods.
 */
package cn.lanvetix.engine.base;

import java.io.Serializable;

public class EventNull implements Serializable {
}
