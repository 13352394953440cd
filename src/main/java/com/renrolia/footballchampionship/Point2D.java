package com.renrolia.footballchampionship;

/**
 * Point in world pixels (screen y grows downwards).
 */
public class Point2D
{
	public int x, y;

	public Point2D() {
	}

	public Point2D(int x, int y) {
		setLocation(x, y);
	}

	public Point2D(Point2D p) {
		setLocation(p);
	}

	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setLocation(Point2D p) {
		setLocation(p.x, p.y);
	}

	/**
	 * Euclidean distance to (px, py), truncated to int.
	 */
	public int distance(int px, int py) {
		return (int) Math.sqrt((double) (px - x) * (px - x) + (double) (py - y) * (py - y));
	}

	/**
	 * Facing from (x0, y0) towards (x1, y1) in the order of the player states: 0 down, 1
	 * down-right, 2 right, 3 up-right, 4 up, 5 up-left, 6 left, 7 down-left; -1 when the points
	 * are the same. A diagonal step moves twice as far on x as on y, so y counts double.
	 */
	static byte getDirectionFrom(int x0, int y0, int x1, int y1) {
		if (x0 == x1 && y0 == y1) {
			return -1;
		}
		int octant = (int) Math.round(Math.atan2(x1 - x0, 2 * (y1 - y0)) / (Math.PI / 4));
		return (byte) ((octant + 8) % 8);
	}
}
