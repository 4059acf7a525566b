package ter.GUI.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the visible components of a container from top to bottom, each at its preferred height.
 * Alignment 0 puts the stack at the top, 1 in the middle and 2 at the bottom. With the horizontal
 * fill (on by default) each component takes the container's width, otherwise it is centred at its
 * preferred width. With the vertical fill (off by default) the last component takes the height
 * left.
 */
public class VerticalFlowLayout implements LayoutManager {
	public static final int TOP = 0;
	public static final int MIDDLE = 1;
	public static final int BOTTOM = 2;

	private int hgap = 5;
	private int vgap = 5;
	private int alignment = TOP;
	private boolean horizontalFill = true;
	private boolean verticalFill = false;

	public void setHgap(int hgap) {
		this.hgap = hgap;
	}

	public void setVgap(int vgap) {
		this.vgap = vgap;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public void setHorizontalFill(boolean horizontalFill) {
		this.horizontalFill = horizontalFill;
	}

	public void setVerticalFill(boolean verticalFill) {
		this.verticalFill = verticalFill;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container target) {
		return layoutSize(target, true);
	}

	public Dimension minimumLayoutSize(Container target) {
		return layoutSize(target, false);
	}

	private Dimension layoutSize(Container target, boolean preferred) {
		synchronized (target.getTreeLock()) {
			Dimension res = new Dimension(0, 0);
			int visible = 0;
			for (int i = 0; i < target.getComponentCount(); i++) {
				Component c = target.getComponent(i);
				if (c.isVisible()) {
					Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
					res.width = Math.max(res.width, d.width);
					res.height += d.height;
					visible++;
				}
			}
			if (visible > 1) {
				res.height += (visible - 1) * vgap;
			}
			Insets insets = target.getInsets();
			res.width += insets.left + insets.right + 2 * hgap;
			res.height += insets.top + insets.bottom + 2 * vgap;
			return res;
		}
	}

	public void layoutContainer(Container target) {
		synchronized (target.getTreeLock()) {
			Insets insets = target.getInsets();
			int maxWidth = target.getWidth() - (insets.left + insets.right + 2 * hgap);
			int maxHeight = target.getHeight() - (insets.top + insets.bottom + 2 * vgap);
			int used = preferredLayoutSize(target).height - (insets.top + insets.bottom + 2 * vgap);
			int y = insets.top + vgap;
			if (!verticalFill && alignment == MIDDLE) {
				y += Math.max(0, (maxHeight - used) / 2);
			} else if (!verticalFill && alignment == BOTTOM) {
				y += Math.max(0, maxHeight - used);
			}
			int last = -1;
			for (int i = 0; i < target.getComponentCount(); i++) {
				if (target.getComponent(i).isVisible()) {
					last = i;
				}
			}
			for (int i = 0; i <= last; i++) {
				Component c = target.getComponent(i);
				if (!c.isVisible()) {
					continue;
				}
				Dimension d = c.getPreferredSize();
				int width = horizontalFill ? maxWidth : Math.min(d.width, maxWidth);
				int x = insets.left + hgap + (maxWidth - width) / 2;
				int height = d.height;
				if (verticalFill && i == last) {
					height = Math.max(d.height, insets.top + vgap + maxHeight - y);
				}
				c.setBounds(x, y, width, height);
				y += height + vgap;
			}
		}
	}
}
