package ter.GUI.util;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

class FrameTimer extends TimerTask {
	private Timer				timer;
	private JTextPaneAutoStyled	textPane;

	public FrameTimer(JTextPaneAutoStyled textPane, int timeTorefresh) {
		this.textPane = textPane;
		timer = new Timer();
		timer.schedule(this, timeTorefresh, timeTorefresh);
	}

	/**
	 * Every timeTorefresh ms, the words are restyled on the Swing event thread, the only one that
	 * may change the text pane.
	 */
	public void run() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				textPane.reStyleWords();
			}
		});
	}
}
