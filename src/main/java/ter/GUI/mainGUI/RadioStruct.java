/*
 * Holds one plugin type's submenu of radio buttons, titled with the type's name, and tracks which
 * class is chosen. The buttons share one ButtonGroup, so only one is selected at a time. The first
 * button added is selected, and a click looks up the clicked button's class by its text.
 */
package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;

import ter.SDK.PluginTypes;

class RadioStruct implements ActionListener {
    public RadioStruct(int type) {
        menuContainer = new JMenu(PluginTypes.getName(type));
        selectedClass = null;
        pluginType = type;
        clazzs = new Hashtable<String,Class>();
    }

    public JMenu getMenu() {
        return menuContainer;
    }

    public void addRadioButton(String buttonText, Class clazz) {
        JRadioButtonMenuItem leRB = new JRadioButtonMenuItem(buttonText);
        bGroup.add(leRB);
        menuContainer.add(leRB);
        leRB.addActionListener(this);
        leRB.setActionCommand(buttonText);

        // A count of one means this is the first button, so the group is never left without a
        // selection, and selectedClass stops being null.
        if (menuContainer.getItemCount() == 1) {
            leRB.setSelected(true);
            selectedClass = clazz;
        }

        clazzs.put(buttonText, clazz);
    }

    public void actionPerformed(ActionEvent e) {
        // The action command is the button text, which is how this finds the class; buttons with
        // the same text both resolve to the class added last.
        selectedClass = (Class) clazzs.get(e.getActionCommand());
    }

    public Class getSelectedClass() {
        return selectedClass;
    }


    private ButtonGroup bGroup = new ButtonGroup();
    private JMenu menuContainer;
    private Class selectedClass;
    private int pluginType;
    private Hashtable clazzs;
}
