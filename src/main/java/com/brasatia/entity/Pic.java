package com.brasatia.entity;

/**
 * A picture.
 */
public class Pic {
}
