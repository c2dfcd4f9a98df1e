package com.cymevel.wow.gui.client.AxCTHTMLLib;

import chrriis.dj.nativeswing.NSOption;
import chrriis.dj.nativeswing.swtimpl.NativeInterface;
import chrriis.dj.nativeswing.swtimpl.NativeInterfaceAdapter;
import chrriis.dj.nativeswing.swtimpl.NativeInterfaceListener;
import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserCommandEvent;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserEvent;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserListener;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserNavigationEvent;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserWindowOpeningEvent;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserWindowWillOpenEvent;

import com.veltera.rts.OSValidator;
import com.cymevel.wow.gui.client.WowActiveX;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;

/**
 * Class for the AxctHtml ActiveX control
 */
public class AxctHtml extends
    WowActiveX {

  public static final int ENUMBORDER_BORDER_REGULAR = 0;

  public static final int ENUMBORDER_BORDER_NONE = 1;

  public static final int ENUMBORDER_BORDER_RAISED = 2;

  public static final int ENUMBORDER_BORDER_LOWERED = 3;

  public static final int ENUMPROPERTIES_NONE = 0;

  public static final int ENUMPROPERTIES_DISPLAY = 1;

  private Color backColor;

  private Color borderColor;

  private int borderType;

  private boolean enabled;

  private int hWnd;

  private boolean offline;

  private int propertyPages;

  private boolean silent;

  private boolean viewVisible;

  private JWebBrowser browser;

  private NativeInterfaceListener nativeintlistener;

  private WebBrowserListener wblistener;

  private boolean busy;

  private String url;

  /**
   * Constructor
   */
  public AxctHtml() {

    setLayout(new BorderLayout());

    // The browser is created with no options and fills the BorderLayout.
    add(browser = new JWebBrowser(new NSOption[0]));

    // Registered before the native interface is opened. On close the listener removes itself, so
    // it is not notified again.
    initializenativelistener();

    // Opening is shared by every instance. See openNativeInterface.
    openNativeInterface();

    browser.setMenuBarVisible(false);
    browser.setButtonBarVisible(false);

    browser.setBarsVisible(false);

    initializelistener();

    // Runs the NativeInterface event pump on its own thread so the constructor can return. A new
    // pump thread is started for every instance created.
    new Thread(new Runnable() {
      public void run() {
        NativeInterface.runEventPump();
      }
    }).start();

  }

  private void initializelistener() {

    wblistener = new WebBrowserListener() {

      // Commands and window opening or closing are not reported to the WOW listener.
      public void commandReceived(WebBrowserCommandEvent e) {
      }

      // Id 3 is ProgressChange. The control is busy while the load is below 100 percent.
      public void loadingProgressChanged(WebBrowserEvent e) {
        busy = browser.getLoadingProgress() < 100;
        if (getListener() != null) {
          getListener().activeXEvent(new WowActiveXEvent(AxctHtml.this, 3));
        }

      }

      // A canceled change is reported as AfterNavigate (id 1), not as a separate event. The url
      // field takes the location of the page still shown.
      public void locationChangeCanceled(WebBrowserNavigationEvent e) {
        busy = false;
        url = browser.getResourceLocation();
        if (getListener() != null) {
          getListener().activeXEvent(new WowActiveXEvent(AxctHtml.this, 1));
        }
      }

      // Id 1 is AfterNavigate. Clearing busy here makes ReadyState return 1.
      public void locationChanged(WebBrowserNavigationEvent e) {
        busy = false;

        url = e.getNewResourceLocation();
        if (getListener() != null) {
          getListener().activeXEvent(new WowActiveXEvent(AxctHtml.this, 1));
        }
      }

      // Id 2 is BeforeNavigate. The target location is stored before the page loads, so
      // LocationURL returns it early.
      public void locationChanging(WebBrowserNavigationEvent e) {
        busy = true;

        url = e.getNewResourceLocation();
        if (getListener() != null) {
          getListener().activeXEvent(new WowActiveXEvent(AxctHtml.this,
              2));
        }
      }

      // Id 11 is StatusTextChange.
      public void statusChanged(WebBrowserEvent e) {
        if (getListener() != null) {
          getListener().activeXEvent(new WowActiveXEvent(AxctHtml.this,
              11));
        }
      }

      // Id 8 is TitleChange.
      public void titleChanged(WebBrowserEvent e) {
        if (getListener() != null) {
          getListener().activeXEvent(new WowActiveXEvent(AxctHtml.this,
              8));
        }
      }

      public void windowClosing(WebBrowserEvent e) {
      }

      public void windowOpening(WebBrowserWindowOpeningEvent e) {
      }

      public void windowWillOpen(WebBrowserWindowWillOpenEvent e) {
      }

    };

    browser.addWebBrowserListener(wblistener);

  }

  /**
   * Static and guarded by isOpen, so the second and later controls reuse the native interface that
   * is already open.
   */
  private static void openNativeInterface() {
    if (!NativeInterface.isOpen()) {
      NativeInterface.open();
    }
  }

  private void initializenativelistener() {
    nativeintlistener = new NativeInterfaceAdapter() {
      public void nativeInterfaceOpened() {
      }

      public void nativeInterfaceClosed() {
        NativeInterface.removeNativeInterfaceListener(this);
      }
    };

    NativeInterface.addNativeInterfaceListener(nativeintlistener);
  }

  /**
   * BackColor property getter
   * 
   * @return the backColor
   */
  public Color getBackColor() {
    return backColor;
  }

  /**
   * BackColor property setter
   * 
   * @param value
   *          the backColor to set
   */
  public void setBackColor(Color value) {
    // The color is also pushed to the browser component. Null is passed through unchanged.
    this.backColor = value;
    browser.setBackground(value);
  }

  /**
   * BorderColor property getter
   * 
   * @return the borderColor
   */
  public Color getBorderColor() {
    return borderColor;
  }

  /**
   * BorderColor property setter
   * 
   * @param value
   *          the borderColor to set
   */
  public void setBorderColor(Color value) {
    this.borderColor = value;
    updateBorder();
  }

  /**
   * BorderType property getter
   * 
   * @return the borderType
   */
  public int getBorderType() {
    return borderType;
  }

  /**
   * BorderType property setter
   * 
   * @param value
   *          the borderType to set
   */
  public void setBorderType(int value) {
    this.borderType = value;
    updateBorder();
  }

  /**
   * The null fallback to light gray only affects the regular line border. Bevel borders ignore
   * borderColor. A borderType outside 0 to 3 leaves the current border as it is.
   */
  private void updateBorder() {
    Color bc = borderColor;
    if (bc == null) {
      bc = Color.lightGray;
    }

    switch (borderType) {
    case ENUMBORDER_BORDER_REGULAR:
      browser.setBorder(BorderFactory.createLineBorder(bc));
      break;
    case ENUMBORDER_BORDER_NONE:
      browser.setBorder(null);
      break;
    case ENUMBORDER_BORDER_RAISED:
      browser.setBorder(BorderFactory.createRaisedBevelBorder());
      break;
    case ENUMBORDER_BORDER_LOWERED:
      browser.setBorder(BorderFactory.createLoweredBevelBorder());
      break;
    }

  }

  /**
   * Enabled property getter
   * 
   * @return the enabled
   */
  public boolean getEnabled() {
    return enabled;
  }

  /**
   * Enabled property setter
   * 
   * @param value
   *          the enabled to set
   */
  public void setEnabled(boolean value) {
    this.enabled = value;
    browser.setEnabled(value);
  }

  /**
   * HWnd property getter
   * 
   * @return the hWnd
   */
  public int getHWnd() {
    return hWnd;
  }

  /**
   * HWnd property setter
   * 
   * @param value
   *          the hWnd to set
   */
  public void setHWnd(int value) {
    // This value and Offline, PropertyPages, Silent and ViewVisible are only stored. They do not
    // change the browser.
    this.hWnd = value;
  }

  /**
   * Offline property getter
   * 
   * @return the offline
   */
  public boolean getOffline() {
    return offline;
  }

  /**
   * Offline property setter
   * 
   * @param value
   *          the offline to set
   */
  public void setOffline(boolean value) {
    this.offline = value;
  }

  /**
   * PropertyPages property getter
   * 
   * @return the propertyPages
   */
  public int getPropertyPages() {
    return propertyPages;
  }

  /**
   * PropertyPages property setter
   * 
   * @param value
   *          the propertyPages to set
   */
  public void setPropertyPages(int value) {
    this.propertyPages = value;
  }

  /**
   * Silent property getter
   * 
   * @return the silent
   */
  public boolean getSilent() {
    return silent;
  }

  /**
   * Silent property setter
   * 
   * @param value
   *          the silent to set
   */
  public void setSilent(boolean value) {
    this.silent = value;
  }

  /**
   * ViewVisible property getter
   * 
   * @return the viewVisible
   */
  public boolean getViewVisible() {
    return viewVisible;
  }

  /**
   * ViewVisible property setter
   * 
   * @param value
   *          the viewVisible to set
   */
  public void setViewVisible(boolean value) {
    this.viewVisible = value;
  }

  /**
   * AboutBox method
   */
  public void AboutBox() {
    return;
  }

  /**
   * Busy method
   * 
   * @return boolean, true if the AxctHtml ActiveX control cannot accept commands or downloads new
   *         documents
   */
  public boolean Busy() {
    return busy;
  }

  /**
   * CancelNavigate method
   */
  public void CancelNavigate() {
    // Busy is cleared at once, before stopLoading has run on the event thread.
    busy = false;

    runLater(new Runnable() {
      public void run() {
        browser.stopLoading();
      }
    });
  }

  /**
   * Browser calls are queued on the Swing event thread. The public methods return before the
   * browser has acted.
   */
  private void runLater(Runnable run) {
    SwingUtilities.invokeLater(run);
  }

  /**
   * ClearText method
   */
  public void ClearText() {
    return;
  }

  /**
   * FindText method
   * 
   * @param textToFind
   * @param options
   * @return boolean, true on successful completion
   */
  public boolean FindText(String textToFind, int options) {
    return false;
  }

  /**
   * GoBack method
   */
  public void GoBack() {
    runLater(new Runnable() {
      public void run() {
        browser.navigateBack();
      }
    });

  }

  /**
   * GoForward method
   */
  public void GoForward() {
    runLater(new Runnable() {
      public void run() {
        browser.navigateForward();
      }
    });

  }

  /**
   * HighlightText method
   * 
   * @param textToFind
   * @param nWrap
   * @return short, always 0
   */
  public short HighlightText(String textToFind, int nWrap) {
    return 0;
  }

  /**
   * LocationName method
   * 
   * @return java.lang.String, the name of the currently displayed document
   */
  public String LocationName() {
    return browser.getPageTitle();
  }

  /**
   * LocationURL method
   * 
   * @return java.lang.String, The URL of the currently displayed document
   */
  public String LocationURL() {
    return url;
  }

  /**
   * NavigateTo method
   * 
   * @param URL
   */
  public void NavigateTo(String URL) {

    // The normalized URL is stored before navigating. The runnable navigates to the target taken
    // here, so a later NavigateTo or Stop before then does not change what is navigated.
    final String target = getUrl(URL);
    this.url = target;

    runLater(new Runnable() {
      public void run() {
        browser.navigate(target);
      }
    });
  }

  /**
   * PrintPage method
   */
  public void PrintPage() {
    runLater(new Runnable() {
      public void run() {
        browser.print(true);
      }
    });
  }

  /**
   * PutPropertyDouble method
   * 
   * @param arg0
   * @param arg1
   */
  public void PutPropertyDouble(String arg0, double arg1) {
    return;
  }

  /**
   * PutPropertyInteger method
   * 
   * @param arg0
   * @param arg1
   */
  public void PutPropertyInteger(String arg0, short arg1) {
    return;
  }

  /**
   * PutPropertyLong method
   * 
   * @param arg0
   * @param arg1
   */
  public void PutPropertyLong(String arg0, int arg1) {
    return;
  }

  /**
   * PutPropertyString method
   * 
   * @param arg0
   * @param arg1
   */
  public void PutPropertyString(String arg0, String arg1) {
    return;
  }

  /**
   * ReadyState method
   * 
   * @return int property returns an integer that represents the current readiness of the AxctHtml
   *         ActiveX control. Constant Value Meaning atlReadyStateUninitialized Uninitialized 0.
   *         atlReadyStateComplete Complete 1
   */
  public int ReadyState() {
    // Returns 0 while busy and 1 otherwise. No other states are produced.
    return (busy ? 0 : 1);
  }

  /**
   * RefreshPage method
   */
  public void RefreshPage() {
    runLater(new Runnable() {
      public void run() {
        browser.reloadPage();
      }
    });

  }

  /**
   * Stop method
   */
  public void Stop() {
    // Unlike CancelNavigate, Stop clears the URL. LocationURL returns null until the next location
    // event.
    url = null;

    runLater(new Runnable() {
      public void run() {
        browser.stopLoading();
      }
    });
  }

  /**
   * TextSize method
   * 
   * @param arg0
   */
  public void TextSize(short arg0) {
    return;
  }

  /**
   * Type method
   * 
   * @return java.lang.String, the type of the native browser used by the AxctHtml ActiveX control
   */
  public String Type() {
    return browser.getBrowserType();
  }

  /**
   * Changes the URL to make it valid
   * 
   * @param val
   *          the URL to be adjusted
   * 
   * @return fixed Url.
   */
  private static String getUrl(String val) {
    // Null is returned as is. A well-formed URL is returned unchanged, except that on Windows a
    // value starting with "file:" in any case is lowercased whole.
    if (val != null) {

      final boolean isWin = OSValidator.isWindows();
      String lcVal = val.toLowerCase();

      if (isWin){
        if (lcVal.startsWith("file:") ){
          val = lcVal;
        }
      }
      try {
        // The URL object is built only to test the syntax and is then discarded.
        new URL(val);
        return val;
      } catch (MalformedURLException ex) {
        if (val.indexOf("://") == -1) {
          File furl = null;
          furl = new File(val);

          if (furl != null && furl.exists()) {
            String nValue;
            if (OSValidator.isWindows()) {
              nValue = "file:///"+lcVal;
            } else {
              nValue ="file://"+val;
            }
            return nValue;
          } else {
            return "http://" + val;
          }
        } else
          return val;

      }
    }
    return val;
  }

}
