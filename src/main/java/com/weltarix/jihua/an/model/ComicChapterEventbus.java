/*
 * Bundles an integer flag with a ComicChapter so both travel as one event object.
 */
package com.weltarix.jihua.an.model;

public class ComicChapterEventbus {
	public int Flag;
	public ComicChapter comicChapter;

	public ComicChapterEventbus(int _Flag, ComicChapter _chapter) {
		super();
		Flag = _Flag;
		this.comicChapter = _chapter;
	}
}
