package com.hr.sxzx.wheelview;

/**
 * Supplies a WheelView with its item count and the text of each item.
 */
public interface WheelAdapter {
	/**
	 * Gets items count
	 */
	public int getItemsCount();

	/**
	 * Gets a WheelView item by index.
	 * 
	 * @param index
	 *            the item index
	 * @return the wheel item text
	 */
	public String getItem(int index);

	/**
	 * Gets maximum item length.
	 * 
	 * @return the maximum item length
	 */
	public int getMaximumLength();
}
