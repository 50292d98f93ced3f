/*
 * Empty serializable type with no fields; only its class distinguishes it.
 */
package com.hr.sxzx.live.m;

import java.io.Serializable;

public class PaySuccessEvent implements Serializable{
}
