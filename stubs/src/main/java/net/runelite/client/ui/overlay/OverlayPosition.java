// Stand-in for the game client's API: where an overlay stands on the screen.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
    BOTTOM_LEFT
}
