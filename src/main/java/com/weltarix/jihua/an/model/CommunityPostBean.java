/*
 * A PublicPage subtype whose list holds CommunityPostItem entries.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class CommunityPostBean extends PublicPage {

    public List<CommunityPostItem> list;

}
