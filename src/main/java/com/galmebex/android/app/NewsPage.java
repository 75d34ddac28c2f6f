package com.galmebex.android.app;

import org.json.JSONArray;

/** Página de noticias, usados en la lista y en el detalle de noticia
* @see NewsListFragment
* @see NewsDetailFragment
* 
*/
public class NewsPage {

	private String query = null;
		
	/**
	 * Both counters are clamped at zero by their setters. Page 0 means no page is stored yet, so
	 * the next request is page 1.
	 */
	private int records = 0;
	private int page = 0;
	
	private JSONArray collection;
	
	public String getQuery() {
		return query;
	}
	
	public void setRecords(int someRecords) {
		if (someRecords < 0) someRecords = 0;
		records = someRecords;
	}
	
	public void setQuery(String someQuery) {
		query = someQuery;
	}
	
	public void setCollection(JSONArray someCollection) {
		collection = someCollection;
	}
	
	public int getRecords() {
		return records;
	}
	
	public void setPage(int somePage) {
		if (somePage < 0) somePage = 0;
		page  = somePage;
	}
	
	public int getPage() {
		return page;
	}
	
	public JSONArray getCollection() {
		return collection;
	}
}
