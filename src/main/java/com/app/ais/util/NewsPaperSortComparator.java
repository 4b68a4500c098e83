/*
 * Orders NewsPaperModel objects by name, using natural String order.
 */
package com.app.ais.util;

import com.app.ais.model.NewsPaperModel;

import java.util.Comparator;

public class NewsPaperSortComparator implements Comparator<NewsPaperModel>{

	@Override
	public int compare(NewsPaperModel newsPaperModel1, NewsPaperModel newsPaperModel2) {
		String newsPaperName1 = newsPaperModel1.getNewsPaperName();
		String newsPaperName2 = newsPaperModel2.getNewsPaperName();
		
		// String.compareTo compares UTF-16 code units and is case-sensitive, so "Zee" sorts before
		// "abc"; a null model or a null first name throws NullPointerException.
		return newsPaperName1.compareTo(newsPaperName2);
	}

}
