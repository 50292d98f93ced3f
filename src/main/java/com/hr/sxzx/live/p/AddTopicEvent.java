/*
 * Empty serializable type with no fields or methods.
 */
package com.hr.sxzx.live.p;

import java.io.Serializable;

public class AddTopicEvent implements Serializable {
}
