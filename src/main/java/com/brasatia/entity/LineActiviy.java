/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.brasatia.entity;

public class LineActiviy {
 }
