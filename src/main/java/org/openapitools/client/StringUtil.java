/*
 * Small string helpers: a case-insensitive membership test in which null matches only null, and
 * two joins that put the separator between elements but not at either end.
 */
package org.openapitools.client;

import java.util.Collection;
import java.util.Iterator;

public class StringUtil {

	/**
	 * A null array throws NullPointerException. For example, {"A", null} contains both "a" and
	 * null.
	 */
	public static boolean containsIgnoreCase(String[] array, String value) {

		for(String str : array) {
			if(value == null && str == null)
				return true;

			if(value != null && value.equalsIgnoreCase(str))
				return true;
		}

		return false;
	}

	public static String join(String[] str, String symbol) {
	
		int size = str.length;
	
		if(size == 0)
			return "";
	
		StringBuilder stringBuilder = new StringBuilder();
	
		stringBuilder.append(str[0]);
		
		for(int i = 1; i < size; i++) {
			stringBuilder.append(symbol);
			stringBuilder.append(str[i]);
		}
		
		return stringBuilder.toString();
	}

	/**
	 * An empty collection gives an empty string; {"a", "b"} with "," gives "a,b", and null
	 * elements are appended as the text null.
	 */
	public static String join(Collection<String> item, String nested) {

		Iterator<String> iter = item.iterator();
		StringBuilder builder = new StringBuilder();
		if(iter.hasNext())
			builder.append(iter.next());
		while(iter.hasNext()) {
			builder.append(nested);
			builder.append(iter.next());
		}

		return builder.toString();
	}
}
