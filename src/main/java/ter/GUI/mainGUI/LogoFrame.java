/*
 * Shows a borderless splash window, owned by the given frame, with a logo image above an
 * "Initializing ..." label, centred on the screen. The constructor shows the window itself, so
 * creating the object is all a caller does. A background thread sleeps for waitTime milliseconds
 * and then hides and disposes the window on the event dispatch thread. A mouse press on the window
 * closes it sooner.
 */
package ter.GUI.mainGUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

public class LogoFrame extends JWindow {
    public LogoFrame(Frame f, int waitTime) throws HeadlessException {
        super(f);

        logo = new ImageIcon(LogoFrame.class.getResource("/imgs/logoji.gif"));
        panel = new JPanel();
        panelDown = new JPanel();

        // The splash never takes keyboard focus, so focus stays with the owner frame while it is
        // shown.
        setFocusableWindowState(false);

        BorderLayout bl = new BorderLayout();
        bl.setVgap(0);

        panel.setLayout(bl);
        JLabel img = new JLabel(logo);
        panel.add(img, java.awt.BorderLayout.CENTER);

        FlowLayout flow = new FlowLayout();
        flow.setAlignment(FlowLayout.LEFT);
        panelDown.setLayout(flow);
        panelDown.setBackground(Color.white);
        panelDown.add(new JLabel("Initializing ..."));

        panel.add(panelDown, java.awt.BorderLayout.SOUTH);

        getContentPane().add(panel, java.awt.BorderLayout.CENTER);
        // pack sizes the window to the image and label; the centring below reads getSize, which
        // would be zero without it.
        pack();

        //Center the window
        Dimension screenSize =
                Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = this.getSize();
        // For a 1920x1080 screen and a 400x300 window this places the top-left corner at (760,
        // 390).
        setLocation((screenSize.width - frameSize.width) / 2,
                (screenSize.height - frameSize.height) / 2);

        // A press closes the splash at once, but the timer thread keeps running and still hides
        // and disposes it when the pause ends.
        addMouseListener(
                new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                setVisible(false);      //hide the Splash screen
                dispose();              //free the system resources
            }
        });

        // The wait is in milliseconds and is copied to a final local so the anonymous Runnable can
        // read it.
        final int pause = waitTime;
        final Runnable closerRunner = new Runnable() {
            public void run() {
                setVisible(false);      //hide the Splash screen
                dispose();              //free the system resources
            }
        };

        Runnable waitRunner = new Runnable() {
            public void run() {
                try {
                    Thread.sleep(pause);    // wait for x milliseconds
                    // invokeAndWait runs the Swing calls on the event dispatch thread and blocks
                    // this thread until they finish; an interrupt or a failure there is only
                    // printed.
                    SwingUtilities.invokeAndWait(closerRunner);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        setVisible(true);   //show the Splash screen
        Thread splashThread = new Thread(waitRunner, "SplashThread");
        // The wait runs on its own thread so the constructor returns without blocking its caller,
        // which is usually the event dispatch thread.
        splashThread.start();
    }

    private ImageIcon logo;
    private JPanel panel;
    private JPanel panelDown;
}
