/*
 * Names five touch modes: center, move, zoom, layout and reset.
 */
package es.jalremex.android.widget;

public enum TouchMode {
	CENTER,
	MOVE,
	ZOOM,
	LAYOUT,
	RESET
}
