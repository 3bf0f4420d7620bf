/*
 * Holds a public list of ComicChapter objects, which stays null until it is assigned.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class ComicChapterList {
	
	public List<ComicChapter> chapter_list;

}
