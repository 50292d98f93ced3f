/*
 * An empty marker interface that several view interfaces in this package extend.
 */
package com.hr.sxzx.timEvent.viewfeatures;

public interface MvpView {
}
