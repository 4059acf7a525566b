/*
 * Builds a "Plugins" menu that lets the user pick one class for each plugin type, with Controlers
 * and Views submenus and a Rescan item. Each candidate class is instantiated once to ask its type,
 * then added to the RadioStruct kept for that type in radioMenus. Each RadioStruct's submenu is
 * placed under Controlers or Views according to PluginTypes. Six built-in classes are added first,
 * then the classes loaded from the plugins folder. updateSelectedPlugins and getPluginSettings
 * read the current choice of every type group.
 */
package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import ter.API.classloading.PluginLoader;
import ter.SDK.Plugin;
import ter.SDK.PluginSettings;
import ter.SDK.PluginTypes;
import ter.SDK.controler.GraphDetailControler;
import ter.SDK.controler.MyCompositionControler;
import ter.SDK.controler.TreeHeritageControler;
import ter.SDK.manager.AbstractTopManager;
import ter.SDK.view.GraphDetailView;
import ter.SDK.view.MyCompositionView;
import ter.SDK.view.TreeHeritageView;

public class PluginMenu extends JMenu implements ActionListener {
    public PluginMenu() {
        super("Plugins");
        controlerMenu = new JMenu("Controlers");
        viewMenu = new JMenu("Views");
        rescanItem = new JMenuItem("Rescan");
        rescanItem.setActionCommand(RESCAN_COMMAND);
        rescanItem.addActionListener(this);
        // the plugins folder of the directory the program is started from
        pLoader = new PluginLoader("plugins" + File.separator, null);
        init();
    }


    private void init() {
        add(controlerMenu);
        add(viewMenu);
        add(rescanItem);
        // Built-ins go in before loaded plugins, so for any type they cover the built-in is the
        // first button and therefore the default selection.
        insertApplicationPlugins();
        // then the plug-ins of the plugins folder
        try {
            plugins = pLoader.loadPlugins();
            insertPluginsInMenu(this, plugins);
        } catch (FileNotFoundException ex) {
            // no plugins folder : the built-in classes only
        }
    }

    /**
     * Rescan drops every type group and rebuilds them from the built-in classes and the plugins
     * folder, so classes added since appear, earlier choices are lost and the first class of each
     * type is selected again. init re-adds the three fixed items, and Swing moves an existing
     * child instead of duplicating it.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().compareTo(RESCAN_COMMAND) == 0) {
            // Clearing the map is needed before init; otherwise new buttons would be appended to
            // the old groups, whose submenus were just removed from the menu.
            radioMenus.clear();
            controlerMenu.removeAll();
            viewMenu.removeAll();
            init();
        }
    }

    private void insertApplicationPlugins() {
        addPluginRadioButton(TreeHeritageView.class);
        addPluginRadioButton(TreeHeritageControler.class);
        addPluginRadioButton(GraphDetailView.class);
        addPluginRadioButton(GraphDetailControler.class);

        addPluginRadioButton(MyCompositionView.class);

        addPluginRadioButton(MyCompositionControler.class);
    }

    /**
     * Only the Class values are used. Hashtable order is unspecified, so the order of loaded
     * plugins, and the default for a type with no built-in, is not fixed. Classes whose type
     * lookup failed come back as -1 and are skipped.
     */
    private void insertPluginsInMenu(JMenu topMenu, Hashtable plugins) {
        Iterator iter = plugins.keySet().iterator();
        while (iter.hasNext()) {
            String item = (String) iter.next();
            final Class cl = (Class) plugins.get(item);
            final int type = getType(cl);

            if (type >= 0) addPluginRadioButton(type, cl, cl.getName());
        }
    }

    private void addPluginRadioButton(Class cl) {
        addPluginRadioButton(getType(cl), cl, cl.getName());
    }

    /**
     * @param name the name of the plugin class
     * @param cl   the plugin class
     */
    public void addPluginRadioButton(int type, Class cl, String name) {
        RadioStruct rstruct = null;
        // The first class of a type creates its group. A type that is neither a controler nor a
        // view still gets a group, so it shows up in settings and the manager but has no visible
        // submenu.
        if ((rstruct = (RadioStruct) radioMenus.get(new Integer(type))) == null) {
            rstruct = new RadioStruct(type);
            radioMenus.put(new Integer(type), rstruct);

            if (PluginTypes.isControler(type)) {
                controlerMenu.add(rstruct.getMenu());
            } else if (PluginTypes.isView(type)) {
                viewMenu.add(rstruct.getMenu());
            }
        }
        // Adding the same name twice to one type gives two buttons, and the later class wins the
        // name lookup.
        rstruct.addRadioButton(name, cl);
    }

    /**
     * Gets the type of the Plugin from an abstraction of it.
     */
    private int getType(Class cl) {
        // -1 signals failure. Each class needs a no-argument constructor, and its constructor runs
        // on every scan, including each Rescan. Each failure shows a modal error dialog.
        int res = -1;
        try {
            Plugin pl = (Plugin) cl.newInstance();
            res = pl.getType();
        } catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(getTopLevelAncestor(),
                    "Failed to load one of the plugins", "IllegalAccessException",
                    JOptionPane.ERROR_MESSAGE);
        } catch (InstantiationException ex) {
            JOptionPane.showMessageDialog(getTopLevelAncestor(),
                    "Failed to load one of the plugins", "InstantiationException",
                    JOptionPane.ERROR_MESSAGE);
        } catch (ClassCastException ex) {
            JOptionPane.showMessageDialog(getTopLevelAncestor(),
                    "The plugin Does not implement " + Plugin.class.getName(),
                    "ClassCastException", JOptionPane.ERROR_MESSAGE);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(getTopLevelAncestor(),
                    "Unknown error : " + e.getMessage(),
                    e.getClass().getName(), JOptionPane.ERROR_MESSAGE);
        }
        return res;
    }

    /**
     * Sets each type group's selected class on the manager, keyed by the Integer type, and returns
     * the same manager; with no groups it is returned unchanged.
     */
    public AbstractTopManager updateSelectedPlugins(AbstractTopManager man) {
        Iterator iter = radioMenus.keySet().iterator();
        while (iter.hasNext()) {
            Integer item = (Integer) iter.next();
            man.setPlugin(item, ((RadioStruct) radioMenus.get(item)).getSelectedClass());
        }

        return man;
    }

    /**
     * Builds a new settings map with the same type-to-selected-class pairs that
     * updateSelectedPlugins applies.
     */
    public PluginSettings getPluginSettings() {
        PluginSettings res = new PluginSettings();
        Iterator iter = radioMenus.keySet().iterator();
        while (iter.hasNext()) {
            Integer item = (Integer) iter.next();
            res.put(item, ((RadioStruct) radioMenus.get(item)).getSelectedClass());
        }

        return res;
    }

    private PluginLoader pLoader = null;
    private Hashtable plugins = null;
    private JMenu controlerMenu, viewMenu;
    private JMenuItem rescanItem;
    /**
     * Maps Integer plugin type to the RadioStruct that holds that type's buttons.
     */
    private Hashtable radioMenus = new Hashtable();
    private static final String RESCAN_COMMAND = "rescan";
}
