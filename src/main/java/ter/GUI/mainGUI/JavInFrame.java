/*
 * Builds the main window: a File menu to open a compiled class or exit, a Search menu, and the
 * Plugins menu. openClass makes an Inspector for the given name or path. It builds a
 * SplitPaneTopManager with the plugin settings only when a main classifier is found, then puts
 * that manager's container into the content panel and hands the content and the inspector to the
 * search window. main builds the frame on the event thread, creates a LogoFrame before showing the
 * frame, and then opens the class named by the first argument, if one is given.
 */
package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import ter.API.Inspector;
import ter.API.Search.SearchWindow;
import ter.SDK.manager.SplitPaneTopManager;

/**
 * The main window : opens a class (a .class file or a class name) and shows it through the
 * managers chosen in the Plugins menu.
 */
public class JavInFrame extends JFrame {
    JavInContent content = new JavInContent();
    private PluginMenu pluginMenu = new PluginMenu();
    private SearchWindow searchWindow;
    private JMenuItem searchItem = new JMenuItem("Search ...");

    public JavInFrame() {
        super("JavIn");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setContentPane(content);
        // The search window is built once, with this frame as its argument, and is reused for
        // every class opened; openClass later gives it each new inspector.
        searchWindow = new SearchWindow(this);

        JMenu fileMenu = new JMenu("File");
        JMenuItem openItem = new JMenuItem("Open ...");
        openItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chooseClass();
            }
        });
        JMenuItem exitItem = new JMenuItem("Exit");
        exitItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.exit(0);
            }
        });
        fileMenu.add(openItem);
        fileMenu.add(exitItem);

        JMenu searchMenu = new JMenu("Search");
        // the search needs an inspector : enabled once a class is open
        searchItem.setEnabled(false);
        searchItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // a fresh simple view : show gives the dialog the simple view's size
                searchWindow.setInspector(searchWindow.getCurrentInspector());
                searchWindow.show(content);
            }
        });
        searchMenu.add(searchItem);

        JMenuBar menuBar = new JMenuBar();
        menuBar.add(fileMenu);
        menuBar.add(searchMenu);
        menuBar.add(pluginMenu);
        setJMenuBar(menuBar);
        setSize(1000, 700);
        setLocationRelativeTo(null);
    }

    private void chooseClass() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileFilter() {
            public boolean accept(File f) {
                // Directories are accepted too, so the chooser can browse into folders, while
                // among plain files only names ending in .class are shown.
                return f.isDirectory() || f.getName().endsWith(".class");
            }

            public String getDescription() {
                return "Compiled classes (*.class)";
            }
        });
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            // The absolute path goes to openClass, since Inspector accepts a file path as well as
            // a class name.
            openClass(chooser.getSelectedFile().getAbsolutePath());
        }
    }

    /**
     * Opens a class by file path or by name, in place of the class shown before.
     * @return false when the class was not found, after telling the user
     */
    public boolean openClass(String name) {
        Inspector inspector = new Inspector(name);
        // A null main classifier is how a name or path that was not found shows up; returning here
        // leaves the shown class, its manager and the search window's inspector as they were.
        if (inspector.getMainClassifier() == null) {
            JOptionPane.showMessageDialog(this, "Class " + name + " not found.", "Open error message", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        SplitPaneTopManager topManager = new SplitPaneTopManager(inspector, pluginMenu.getPluginSettings());
        content.setManagerContainer(topManager.getViewContainer());
        // The Search item is enabled only after the search window has its inspector, because the
        // item's handler reads the window's current inspector.
        searchWindow.setGUIContentPane(content);
        searchWindow.setInspector(inspector);
        searchItem.setEnabled(true);
        return true;
    }

    public static void main(final String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                JavInFrame frame = new JavInFrame();
                new LogoFrame(frame, 2000);
                frame.setVisible(true);
                // Only the first argument is used, and a name that is not found shows the error
                // dialog over the empty frame.
                if (args.length > 0) {
                    frame.openClass(args[0]);
                }
            }
        });
    }
}
