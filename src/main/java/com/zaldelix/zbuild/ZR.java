/*
 * Exposes one instance of each of several generated Android R resource classes through static
 * fields, plus a mutable DEBUG switch that starts false.
 */
package com.zaldelix.zbuild;

import com.zaldelix.timetravel.paid.google.R;

public class ZR {
	public static boolean		DEBUG	= false;
	public static R.string		string	= new R.string();
	public static R.drawable	drawable= new R.drawable();
	public static R.id			id		= new R.id();
	public static R.attr		attr	= new R.attr();
	public static R.layout		layout	= new R.layout();
	public static R.style		style	= new R.style();
}
