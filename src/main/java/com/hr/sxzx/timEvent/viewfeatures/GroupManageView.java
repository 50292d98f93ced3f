/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.hr.sxzx.timEvent.viewfeatures;

public interface GroupManageView {
}
