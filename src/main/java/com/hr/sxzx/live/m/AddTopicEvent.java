/*
 * Empty serializable type with no fields; its class alone carries meaning.
 */
package com.hr.sxzx.live.m;

import java.io.Serializable;

public class AddTopicEvent implements Serializable{
}
