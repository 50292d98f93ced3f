/*
 * Declares an empty serializable type with no fields or behaviour of its own.
 */
package com.hr.sxzx.login.m;

import java.io.Serializable;

public class WeixinLoginEvent implements Serializable {
}
