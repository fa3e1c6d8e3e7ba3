// Stand-in for the game client's API: a panel that draws its children as lines of text.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class PanelComponent {
    private static final int LINE_HEIGHT = 16;

    @Getter
    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    /** The lines that the last render drew. */
    @Getter
    private final List<String> lines = new ArrayList<>();
    @Setter
    private Dimension preferredSize = new Dimension(129, 0);

    public Dimension render(Graphics2D graphics) {
        Dimension size = new Dimension(preferredSize.width, Math.max(preferredSize.height, children.size() * LINE_HEIGHT + 8));
        graphics.setColor(new Color(30, 30, 30, 200));
        graphics.fillRect(0, 0, size.width, size.height);
        lines.clear();
        for (LayoutableRenderableEntity child : children) {
            lines.add(child.getText());
            graphics.setColor(child.getColor());
            graphics.drawString(child.getText(), 4, lines.size() * LINE_HEIGHT);
        }
        return size;
    }
}
