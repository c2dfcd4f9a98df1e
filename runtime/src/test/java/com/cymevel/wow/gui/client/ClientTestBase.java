package com.cymevel.wow.gui.client;

import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.cymevel.wow.WowSystem;
import com.cymevel.wow.gui.Event;
import com.cymevel.wow.gui.Widget;
import com.cymevel.wow.gui.WowGuiFactory;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Timeout;

/**
 * Drives the client the way the program does: through the factory of WowSystem.getWowGuiFactory(),
 * on forms made from XML by createWindow. Every form opened is destroyed after the test.
 */
@Timeout(60)
abstract class ClientTestBase {
	interface Step {
		void run() throws Exception;
	}

	static final WowGuiFactory f = WowSystem.getWowGuiFactory();
	private final List<Integer> forms = new ArrayList<>();
	Widget[] widgets;

	@BeforeEach
	void clearQueue() throws Exception {
		f.discardEvents();
	}

	@AfterEach
	void closeForms() throws Exception {
		for (int id : forms)
			if (WowGuiFactoryImpl.getId(id) instanceof RemoteForm)
				f.destroyWindow(id);
		f.discardEvents();
	}

	static String xml(String resource) throws Exception {
		try (InputStream in = ClientTestBase.class.getResourceAsStream("/client/" + resource)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Opens the form; returns its id, widgets keeps the ids in creation order. */
	int open(String formXml) throws Exception {
		widgets = f.createWindow(formXml, 0, -1);
		forms.add(widgets[0].getClientId());
		return widgets[0].getClientId();
	}

	/** The id of the named control, or of the n-th widget of a type (bars, menus). */
	int id(String name) {
		for (Widget w : widgets)
			if (WowGuiFactoryImpl.getId(w.getClientId()) instanceof RemoteComponent
					&& name.equalsIgnoreCase(((RemoteComponent) rw(w.getClientId())).getName()))
				return w.getClientId();
		throw new IllegalArgumentException(name);
	}

	int id(int type, int nth) {
		for (Widget w : widgets)
			if (w.getType() == type && nth-- == 0)
				return w.getClientId();
		throw new IllegalArgumentException("type " + type);
	}

	static RemoteWidget rw(int id) {
		return (RemoteWidget) WowGuiFactoryImpl.getId(id);
	}

	static JComponent peer(int id) {
		return ((RemoteComponent) rw(id)).getGUIComponent();
	}

	static <T> T find(Container c, Class<T> type) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k))
				return type.cast(k);
			T t = k instanceof Container ? find((Container) k, type) : null;
			if (t != null)
				return t;
		}
		return null;
	}

	static Window window(int formId) {
		return ((RemoteForm) rw(formId)).getMainWindow().getWindow();
	}

	/** Runs a user action on the event thread and waits for it. */
	static void edt(Step s) throws Exception {
		Exception[] err = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				s.run();
			} catch (Exception e) {
				err[0] = e;
			}
		});
		if (err[0] != null)
			throw err[0];
	}

	/** The user clicks the button. */
	static void click(int id) throws Exception {
		edt(() -> ((AbstractButton) peer(id)).doClick());
	}

	/** Events read by the last next(), the match included. */
	static final List<Event> seen = new ArrayList<>();

	/** Reads events with getMessage until one with this id from this widget (0: any) comes. */
	static Event next(int eventId, int widgetId) {
		seen.clear();
		return assertTimeoutPreemptively(Duration.ofSeconds(15), () -> {
			Event e;
			do {
				e = f.getMessage();
				seen.add(e);
			} while (e != null && (e.getEventId() != eventId || widgetId != 0 && e.getWidgetId() != widgetId));
			return e;
		}, "event " + eventId);
	}

	/** Waits for the showing message box with this title and presses its button (-1: closes it). */
	static void answer(String title, int button) {
		JOptionPane p = box(title);
		Window w = SwingUtilities.getWindowAncestor(p);
		SwingUtilities.invokeLater(() -> {
			if (button < 0)
				w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
			else
				p.setValue(p.getOptions()[button]);
		});
	}

	/** The showing box with this title, once its show event (which resets its value) is queued. */
	static JOptionPane box(String title) {
		try {
			for (int i = 0; i < 500; i++) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
						Thread.sleep(100);
						return find(w, JOptionPane.class);
					}
				Thread.sleep(20);
			}
		} catch (InterruptedException e) {
		}
		throw new IllegalStateException("no box " + title);
	}
}
