/*
 * Holds one int flag, is_client, which reads 0 until set.
 */
package com.brasatia.entity;

public class IsManager {
	  private int is_client ;

	public int getIs_client() {
		return is_client;
	}

	public void setIs_client(int is_client) {
		this.is_client = is_client;
	}
}
