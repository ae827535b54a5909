/*
 * A row starts a section when it is the first row or its type differs from the previous row's; a
 * position past the end gives false.
 */
package com.norrilio.gevx2016.search;

import java.util.List;

// Helpers for RecyclerView section headers
public class ViewTypeHelper {

	public static boolean startsNewSection(List<SearchItem> items, int position, SearchItem item) {
		if (position < items.size())
			return (position == 0) || (item.getItemViewType() != items.get(position - 1).getItemViewType());
		return false;
	}

}
