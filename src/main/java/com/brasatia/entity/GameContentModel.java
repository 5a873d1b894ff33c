/*
 * Data holder for GamingContent lists split into results, myResults and otherResults, plus a count
 * kept as a String. Every accessor reads or assigns its field directly.
 */
package com.brasatia.entity;

import java.util.List;

public class GameContentModel {
	 /**
	  * Stored separately from the lists, so it is not recalculated when a list is set.
	  */
	 private   String count ; 

	 private	List<GamingContent> myResults ;
	 private	List<GamingContent>  otherResults; 
	 private   List<GamingContent> results ;
 
	 public List<GamingContent> getResults() {
		return results;
	 }
	 public void setResults(List<GamingContent> results) {
			this.results = results;
	  }
	public List<GamingContent> getMyResults() {
		return myResults;
	}

	public void setMyResults(List<GamingContent> myResults) {
		this.myResults = myResults;
	}

	  
	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public List<GamingContent> getOtherResults() {
		return otherResults;
	}

	public void setOtherResults(List<GamingContent> otherResults) {
		this.otherResults = otherResults;
	}
	
	 
}
