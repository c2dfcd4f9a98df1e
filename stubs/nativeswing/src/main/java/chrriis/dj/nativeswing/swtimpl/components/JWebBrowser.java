// Stand-in for DJ Native Swing (not served by any registry): a web browser component. The page is
// shown by a JavaFX WebView in a JFXPanel; its engine's events reach the listeners on the Swing
// event thread.
package chrriis.dj.nativeswing.swtimpl.components;

import java.awt.BorderLayout;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import javafx.application.Platform;
import javafx.concurrent.Worker;
import javafx.embed.swing.JFXPanel;
import javafx.print.PrinterJob;
import javafx.scene.Scene;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebHistory;
import javafx.scene.web.WebView;

public class JWebBrowser extends JPanel {

	private final List<WebBrowserListener> listeners = new CopyOnWriteArrayList<WebBrowserListener>();

	/** Used on the JavaFX thread only. */
	private WebView view;

	private WebEngine engine;

	private volatile String pageTitle = "";

	/** The location of the page shown, and how far the load under way is, in percent. */
	private volatile String location = "";

	private volatile int progress = 100;

	/** Set when JavaFX has started for this browser. */
	private JFXPanel panel;

	public JWebBrowser() {
		super(new BorderLayout());
	}

	/**
	 * Starts JavaFX and the page's view, once: JavaFX runs a loop of its own on the desktop's, so it starts only
	 * when the browser is shown or navigates.
	 */
	private synchronized void start() {
		if (panel != null) {
			return;
		}
		panel = new JFXPanel();
		add(panel, BorderLayout.CENTER);
		Platform.runLater(new Runnable() {
			public void run() {
				view = new WebView();
				engine = view.getEngine();
				final Worker<Void> worker = engine.getLoadWorker();
				// A load is scheduled once the engine has its new location, and ends in one of
				// three states: done, cancelled or failed.
				worker.stateProperty().addListener((o, old, state) -> {
					if (!worker.isRunning()) {
						progress = 100;
					}
					switch (state) {
					case SCHEDULED:
						fire(new WebBrowserNavigationEvent(JWebBrowser.this, engine.getLocation()), WebBrowserListener::locationChanging);
						break;
					case SUCCEEDED:
						location = engine.getLocation();
						fire(new WebBrowserNavigationEvent(JWebBrowser.this, engine.getLocation()), WebBrowserListener::locationChanged);
						break;
					case CANCELLED:
					case FAILED:
						fire(new WebBrowserNavigationEvent(JWebBrowser.this, engine.getLocation()), WebBrowserListener::locationChangeCanceled);
						break;
					default:
						break;
					}
				});
				worker.progressProperty().addListener((o, old, p) -> {
					if (worker.isRunning()) {
						progress = (int) (p.doubleValue() * 100);
						fire(new WebBrowserEvent(JWebBrowser.this), WebBrowserListener::loadingProgressChanged);
					}
				});
				engine.titleProperty().addListener((o, old, title) -> {
					pageTitle = title != null ? title : "";
					fire(new WebBrowserEvent(JWebBrowser.this), WebBrowserListener::titleChanged);
				});
				engine.setOnStatusChanged(e -> fire(new WebBrowserEvent(JWebBrowser.this), WebBrowserListener::statusChanged));
				panel.setScene(new Scene(view));
			}
		});
	}

	@Override
	public void addNotify() {
		super.addNotify();
		start();
	}

	/** Runs work on the JavaFX thread, after the view is made. */
	private void later(Runnable work) {
		start();
		Platform.runLater(work);
	}

	/**
	 * Hands the event to every listener on the Swing event thread, as the native browser does.
	 */
	private <E extends WebBrowserEvent> void fire(final E event, final BiConsumer<WebBrowserListener, E> call) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (WebBrowserListener l : listeners) {
					call.accept(l, event);
				}
			}
		});
	}

	public void addWebBrowserListener(WebBrowserListener listener) {
		listeners.add(listener);
	}

	/** This stand-in has no menu, button or location bars: only the page is shown. */
	public void setMenuBarVisible(boolean visible) {
	}

	public void setButtonBarVisible(boolean visible) {
	}

	public void setBarsVisible(boolean visible) {
	}

	public void navigate(final String resourceLocation) {
		later(() -> engine.load(resourceLocation));
	}

	public void navigateBack() {
		later(() -> {
			WebHistory history = engine.getHistory();
			if (history.getCurrentIndex() > 0) {
				history.go(-1);
			}
		});
	}

	public void navigateForward() {
		later(() -> {
			WebHistory history = engine.getHistory();
			if (history.getCurrentIndex() < history.getEntries().size() - 1) {
				history.go(1);
			}
		});
	}

	public void reloadPage() {
		later(() -> engine.reload());
	}

	public void stopLoading() {
		later(() -> engine.getLoadWorker().cancel());
	}

	/** Prints the page on the default printer, after the print dialog when asked. */
	public void print(final boolean isShowingDialog) {
		later(() -> {
			PrinterJob job = PrinterJob.createPrinterJob();
			if (job != null) {
				if (!isShowingDialog || job.showPrintDialog(view.getScene().getWindow())) {
					engine.print(job);
				}
				job.endJob();
			}
		});
	}

	public int getLoadingProgress() {
		return progress;
	}

	public String getResourceLocation() {
		return location;
	}

	public String getPageTitle() {
		return pageTitle;
	}

	/** JavaFX WebView renders with WebKit. */
	public String getBrowserType() {
		return "webkit";
	}
}
