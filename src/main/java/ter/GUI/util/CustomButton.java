/*
 * Swing button standing for one Java Class. It keeps the Class for getClasse and shows a tooltip
 * that differs for primitive types. It sets the shared action command "CustomButton", so one
 * listener can recognise these buttons and ask each one for its class.
 */
package ter.GUI.util;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;

public class CustomButton extends JButton {

	private static int	STD_BUTTON_WIDTH	= 150;
	private static int	STD_BUTTON_HEIGHT	= 25;

	private static int	CUS_BUTTON_WIDTH	= 150;
	private static int	CUS_BUTTON_HEIGHT	= 20;

	private Class		classe;

	private String		name;

	public CustomButton(boolean isStatic, Class myClass, String text, Color color, boolean border) {
		super(text);
		setFont(new Font("Courier", Font.BOLD, 12));
		setBackground(color);
		setFocusPainted(false);
		setBorder(BorderFactory.createLineBorder(Color.black));
		setBorderPainted(border);
		classe = myClass;
		name = myClass.getName();

		if (!classe.isPrimitive())
			setToolTipText("Double click to open the heritage view for " + classe.getName());
		if (classe.isPrimitive())
			setToolTipText(classe.getName() + " is a primitive type");

		// Static entries replace the 12-point Courier font set above with bold 13-point Dialog.
		if (isStatic)
			setFont(new Font("Dialog", Font.BOLD, 13));
		setHorizontalTextPosition(JButton.CENTER);
		setActionCommand("CustomButton");
	}

	public Class getClasse() {
		return classe;
	}

}
