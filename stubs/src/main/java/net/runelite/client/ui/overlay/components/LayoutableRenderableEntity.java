// Stand-in for the game client's API: one line of a panel, drawn as text.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;

public interface LayoutableRenderableEntity {
    String getText();

    Color getColor();
}
