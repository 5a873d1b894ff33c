/*
 * Data holder pairing two CollectActiy objects, one under ongoing and one under overdue, with
 * direct getters and setters. Both fields start null until set.
 */
package com.brasatia.entity;

public class ActivityModel {

    private CollectActiy ongoing ;
	private CollectActiy overdue;
	public CollectActiy getOngoing() {
		return ongoing;
	}
	public void setOngoing(CollectActiy ongoing) {
		this.ongoing = ongoing;
	}
	public CollectActiy getOverdue() {
		return overdue;
	}
	public void setOverdue(CollectActiy overdue) {
		this.overdue = overdue;
	}
	
	
	
}
