/*
 * One saying's row, filled by ReadDatabase and displayed by BaniAdapter.
 */
package com.lordevan.banglabani;

public class BaniObject {
	public String ItemDescription;
	public String ItemWriter;
	public int IsFavorite;
	public int Id;
}
