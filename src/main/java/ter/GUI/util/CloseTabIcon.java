package ter.GUI.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;

/**
 *	Icone d'onglet : une petite croix de fermeture suivie de l'icone optionnelle de l'onglet.
 *  getBounds donne l'endroit de la croix lors du dernier dessin, dans les coordonnees du composant.
 */
public class CloseTabIcon implements Icon {
	private static final int SIZE = 12;
	private Icon extraIcon;
	private int x_pos;
	private int y_pos;

	public CloseTabIcon(Icon extraIcon) {
		this.extraIcon = extraIcon;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		x_pos = x;
		y_pos = y;
		int y_cross = y + (getIconHeight() - SIZE) / 2;
		Color col = g.getColor();
		g.setColor(Color.black);
		g.drawRect(x, y_cross, SIZE - 1, SIZE - 1);
		g.drawLine(x + 3, y_cross + 3, x + SIZE - 4, y_cross + SIZE - 4);
		g.drawLine(x + SIZE - 4, y_cross + 3, x + 3, y_cross + SIZE - 4);
		g.setColor(col);
		if (extraIcon != null) {
			extraIcon.paintIcon(c, g, x + SIZE + 2, y + (getIconHeight() - extraIcon.getIconHeight()) / 2);
		}
	}

	public int getIconWidth() {
		return SIZE + (extraIcon == null ? 0 : extraIcon.getIconWidth() + 2);
	}

	public int getIconHeight() {
		return extraIcon == null ? SIZE : Math.max(SIZE, extraIcon.getIconHeight());
	}

	public Rectangle getBounds() {
		return new Rectangle(x_pos, y_pos + (getIconHeight() - SIZE) / 2, SIZE, SIZE);
	}
}
