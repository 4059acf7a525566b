package ter.GUI.util;

import java.util.Timer;
import java.util.TimerTask;

class FrameTimer extends TimerTask {
	private Timer				timer;
	private JTextPaneAutoStyled	textPane;

	public FrameTimer(JTextPaneAutoStyled textPane, int timeTorefresh) {
		this.textPane = textPane;
		timer = new Timer();
		// The Timer thread calls reStyleWords every timeTorefresh ms, not the Swing event thread.
		timer.schedule(this, timeTorefresh, timeTorefresh);
	}

	public void run() {
		textPane.reStyleWords();
	}
}
