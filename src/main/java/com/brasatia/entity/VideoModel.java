package com.brasatia.entity;

/**
 * A video.
 */
public class VideoModel {
}
