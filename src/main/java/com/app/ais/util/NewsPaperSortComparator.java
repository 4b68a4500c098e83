package com.app.ais.util;

import com.app.ais.model.NewsPaperModel;

import java.util.Comparator;

public class NewsPaperSortComparator implements Comparator<NewsPaperModel>{

	@Override
	public int compare(NewsPaperModel newsPaperModel1, NewsPaperModel newsPaperModel2) {
		String newsPapeName1 = newsPaperModel1.getNewsPaperName();
		String newsPapeName2 = newsPaperModel2.getNewsPaperName();
		
		// Uses case-sensitive String.compareTo, so uppercase names sort before lowercase ones. A
		// null name throws NullPointerException.
		return newsPapeName1.compareTo(newsPapeName2);
	}

}
