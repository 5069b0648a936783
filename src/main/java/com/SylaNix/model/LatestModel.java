/*
 * One video row: index, title, remote video id, thumbnail address.
 */
package com.SylaNix.model;

public class LatestModel {
	public String id, title, video_id, smallThumb;
}
