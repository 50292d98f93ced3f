package com.dravotro.android;

/**
 * Gallery适配器接口
 */
public interface IWGalleryAdapter {
	/**
	 * 实现此方法,返回用于中心位置扩大显示的上层view的ID
	 */
	public int getChangeAlphaViewId();
}
