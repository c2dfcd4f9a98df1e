/*
 * Bridges a remote combo-box widget to a WowComboBox: item, text and selection changes are posted
 * to the Swing event thread, and edit, drop-down, double-click and selection events are pushed
 * back. Each change passes through invokeLater, which counts it in runCounter. While the popup is
 * open, changes are collected in runnables and run as one batch by a one-shot timer; otherwise
 * they go straight to the event queue. getText, getCursel and getSeltext wait on runCounter until
 * every counted change has run. addListeners registers the listeners that dispose later detaches.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.gui.Event;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class RemoteComboBox extends RemoteListComponent implements WowComboBoxListener {
	@Override
	public void dispose() {
		// super.dispose runs first; the null checks on the two listeners cover a dispose that
		// happens before addListeners ever ran.
		super.dispose();
		WowComboBox cb=getComboBox();
		if(cb!=null) {
			if(textlistener!=null)
				cb.removeWowTextListeners(textlistener);
			if(popuplistener!=null)
				cb.removePopupMenuListeners(popuplistener);
			cb.removeWowComboBoxListener(this);
		}
	}
	private WowTextListener textlistener;
	private WowPopupListener popuplistener;
	/**
	 * Cleared while the timer's batch hides and reopens the popup, so that the refresh does not
	 * push DROP_DOWN events.
	 */
	private boolean popupListenerEnabled = true;
	private boolean autohscroll;
	private int style;
	private boolean oemconvert;
	private int maxtext;
	public boolean isOemconvert() {
		return oemconvert;
	}
	public void setOemconvert(boolean oemconvert) {
		this.oemconvert = oemconvert;
	}
	public int getMaxtext() {
		return maxtext;
	}
	public void setMaxtext(int maxtext) {
		this.maxtext = maxtext;
		// Unlike item and text changes, these attribute setters reach the combo box directly
		// rather than through the update queue.
		getComboBox().setMaxText(maxtext);
	}
	public boolean isAutohscroll() {
		return autohscroll;
	}
	public int getStyle() {
		return style;
	}
	public void setAutohscroll(boolean autohscroll) {
		this.autohscroll = autohscroll;
		getComboBox().setAutoHScroll(autohscroll);
	}
	public void setStyle(int style) {
		this.style = style;
		getComboBox().setStyle(style);
	}
	/**
	 * Decrements runCounter in a finally block, so an update that throws still releases readers
	 * blocked in checkRunCounter. The >0 guard keeps the count from going below zero, and
	 * notifyAll wakes every waiting reader.
	 */
	private class RunnableWrapper implements Runnable {
		private final Runnable run;
		RunnableWrapper(Runnable r) {
			run=r;
		}
		@Override
		public final void run() {
			try {
				run.run();
			} finally {
				synchronized(runCounter) {
					if(runCounter[0]>0)
						runCounter[0]--;
					runCounter.notifyAll();
				}
			}
		}
	}
	/**
	 * A single-element array that serves both as the pending-update count and as the monitor that
	 * checkRunCounter waits on.
	 */
	private final int[] runCounter=new int[1];
	private final Timer timer;
	private int selIdx;
	public RemoteComboBox() {
		// runs the updates queued while the popup was open and restores selection and popup state
		timer=new Timer(100,e-> {
			SwingUtilities.invokeLater(()-> {
				synchronized(runnables) {
					if(!runnables.isEmpty()) {
						// Selection and popup visibility are captured before the batch because the
						// queued updates can change them. A queued setCursel sets the index restored.
						WowComboBox.ComboBoxComponent cc=getComboBox().getComboBoxComponent();
						boolean b=cc.isPopupVisible();
						selIdx=cc.getSelectedIndex();
						for(Runnable run:runnables) {
							run.run();
						}
						runnables.clear();
						// An index the new items no longer reach is not restored.
						if(selIdx<cc.getItems().length)
							cc.setSelectedIndex(selIdx);
						// Hiding and reopening the popup makes it show the batch's new items,
						// while the user sees the popup stay open.
						if(b) {
							popupListenerEnabled=false;
							cc.setPopupVisible(false);
							cc.setPopupVisible(true);
							popupListenerEnabled=true;
						}
					}
				}
			});
		});
		// Non-repeating, and restarted by each queued update, so the batch runs 100 ms after the
		// last update rather than after the first.
		timer.setRepeats(false);
	}
	@Override
	protected JComponent createGUIComponent() {
		return new WowComboBox();
	}

	@Override
	public int getRemoteWidgetType() {
		return 9;
	}

	private WowComboBox getComboBox() {
		return ((WowComboBox)getGUIComponent());
	}

	@Override
	public void addListeners() {
		super.addListeners();
		getComboBox().addWowComboBoxListener(this);
		textlistener=new WowTextListener() {
			@Override
			public void textChanged() {
				pushEvent(Event.EDIT_CHANGE_EVENT_ID,0);
			}
			@Override
			public void inputTerminated(String str) {
			}
			@Override
			public void mouseClickedOnScroll(boolean vorh) {
			}
		};
		getComboBox().addWowTextListener(textlistener);
		// Pushes DROP_DOWN only while popupListenerEnabled is set, so the timer's hide and reopen
		// stays silent.
		popuplistener=()-> {
			if(popupListenerEnabled)
				pushEvent(Event.DROP_DOWN_EVENT_ID,0);
		};
		getComboBox().addPopupMenuListener(popuplistener);
	}

	@Override
	protected void handleMouseClicked(MouseEvent e) {
		// A click count of 2 or more pushes the event, so a triple click (count 3) pushes one too;
		// single clicks push nothing here.
		if(e.getClickCount()>=2)
			pushEvent(Event.DBLCLICK_EVENT_ID,0);
	}

	public Rectangle getDropDownRectangle() {
		return new Rectangle();
	}

	public boolean isPopupvisible() {
		return getComboBox().isPopupVisible();
	}

	public void setPopupvisible(boolean v) {
		getComboBox().setPopupVisible(v);
	}

	public int getEditSelectionStart() {
		return getComboBox().getEditSelectionStart();
	}

	public int getEditSelectionEnd() {
		return getComboBox().getEditSelectionEnd();
	}

	public void setEditSelection(int start,int end) {
		getComboBox().setEditSelection(start,end);
	}

	public int getItemheight(int idx) {
		return 0;
	}

	public void setItemheight(int height) {
	}

	@Override
	protected void intAddItem(final int idx,final String item) {
		Runnable run=()->getComboBox().intAddItem(idx, item);
		invokeLater(run);
	}

	@Override
	protected void intRemoveItem(final int index) {
		Runnable run=()->getComboBox().intRemoveItem(index);
		invokeLater(run);
	}

	@Override
	protected void intRemoveAllItems() {
		Runnable run=()->getComboBox().intRemoveAllItems();
		invokeLater(run);
	}

	public void clearSelection() {
		Runnable run=()->getComboBox().clearSelection();
		invokeLater(run);
	}
	private Vector<Runnable> runnables=new Vector<Runnable>();
	// while the popup is visible, updates are queued and applied together by the timer
	private void invokeLater(Runnable run) {
		// Popup visibility is read once, when the update is queued, and decides which path the
		// update takes.
		boolean popupVis=getComboBox().isPopupVisible();
		RunnableWrapper runw=new RunnableWrapper(run);
		// The count goes up before the update is posted, so a read that follows at once already
		// sees the update as pending and waits for it.
		synchronized(runCounter) {
			runCounter[0]++;
		}
		if(popupVis) {
			synchronized(runnables) {
				runnables.addElement(runw);
				timer.restart();
			}
		} else {
			SwingUtilities.invokeLater(runw);
		}
	}
	public void copy() {
		getComboBox().copy();
	}

	public void cut() {
		getComboBox().cut();
	}

	public void paste() {
		getComboBox().paste();
	}

	public String getText() {
		checkRunCounter();
		return getComboBox().getText();
	}
	// waits until all pending updates have been executed
	private void checkRunCounter() {
		synchronized(runCounter) {
			while(runCounter[0]>0) {
				try {
					runCounter.wait();
				} catch(InterruptedException ie) {
				}
			}
		}
	}
	@Override
	public void setSeltext(final String text) {
		// The superclass records the value first; the combo box text is then changed through the
		// update queue.
		super.setSeltext(text);
		Runnable run=()->getComboBox().setText(text);
		invokeLater(run);
	}

	public void setText(final String text) {
		Runnable run=()->getComboBox().setText(text);
		invokeLater(run);
	}

	@Override
	public int getCursel() {
		checkRunCounter();
		return getComboBox().getCursel();
	}

	@Override
	public void setCursel(final int idx) {
		setCursel(idx,true);
	}

	public void setCursel(final int idx,final boolean showSelection) {
		super.setCursel(idx);
		// Writing selIdx inside the runnable means that when this runs inside a timer batch, the
		// index restored after the batch is idx, not the one captured before the batch.
		Runnable run=()->getComboBox().setCursel(selIdx=idx,showSelection);
		invokeLater(run);
	}

	@Override
	public String getSeltext() {
		checkRunCounter();
		return getComboBox().getSeltext();
	}

	@Override
	public void selectionChanged(WowComboBoxEvent cbe) {
		pushEvent(Event.MOUSE_CLICK_EVENT_ID,3);
	}

	protected int intGetSelectionIndex() {
		return 0;
	}

	@Override
	public String getLayoutDataKey() {
		return "combobox";
	}

	@Override
	public void handleFocusGained(boolean fireEvent) {
		super.handleFocusGained(fireEvent);
		getComboBox().handleFocusGained();
	}

	@Override
	public void handleFocusLost() {
		super.handleFocusLost();
		getComboBox().handleFocusLost();
	}
}
