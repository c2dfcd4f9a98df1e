package com.cymevel.wow.gui.client.AxCTHTMLLib;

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
 * Embeds a JWebBrowser and reports its navigation, progress, status and title changes to the
 * WowActiveX listener as numbered events.
 */
public class AxctHtml extends WowActiveX {
	
    /*
     * BorderStates
     */        
    public static final int ENUMBORDER_BORDER_REGULAR = 0;
    public static final int ENUMBORDER_BORDER_NONE = 1;
    public static final int ENUMBORDER_BORDER_RAISED = 2;
    public static final int ENUMBORDER_BORDER_LOWERED = 3;
    /*
	 * PropertiesPagesStates
	 */        
	public static final int ENUMPROPERTIES_NONE = 0;
	public static final int ENUMPROPERTIES_DISPLAY = 1;
    
	private Color backColor;	
	/**
     * Private field for {@link #getBorderColor}
     */
	private Color borderColor;	
	/**
     * Private field for {@link #getBorderType}
     */
	private int borderType;
	/**
     * Private field for {@link #getEnabled}
     */
	private boolean enabled;
	/**
     * Private field for {@link #getHWnd}
     */
	private int hWnd;
	/**
     * Private field for {@link #getOffline}
     */
	private boolean offline;
	/**
     * Private field for {@link #getPropertyPages}
     */
	private int propertyPages;
	/**
     * Private field for {@link #getSilent}
     */
	private boolean silent;
	/**
     * Private field for {@link #getViewVisible}
     */
	private boolean viewVisible;
	/**
     * Web Browser
     */
	private JWebBrowser browser;

    private NativeInterfaceListener nativeintlistener;
    
    private WebBrowserListener wblistener;
 	
    /**
     * signals that the component is busy or not
     */
    private boolean busy;
    
    /**
     * Holds the location last requested or reported by the browser. It becomes null after Stop.
     */
    private String url;

    /**
	 * Default Constructor 
	 */
	public AxctHtml() {		
		
		setLayout(new BorderLayout());
		
		// Only the browser is added. The default borderType is REGULAR, but no border is applied
		// until setBorderType or setBorderColor runs updateBorder.
		add(this.browser = new JWebBrowser());
		
		// The listener is registered before the interface is opened, so the close callback is in
		// place however the open goes.
		this.initializenativelistener();		
		
		openNativeInterface();
		
	    this.browser.setMenuBarVisible(false);
	    this.browser.setButtonBarVisible(false);
	    // The menu, button and other bars are hidden so only the page area shows.
	    this.browser.setBarsVisible(false);        		
	    
		this.initializelistener();		
		
        // runEventPump blocks, so it runs on a new thread instead of the constructor's caller.
        // Each instance starts one such thread.
        new Thread(new Runnable() 
                {
            	public void run() {
                    NativeInterface.runEventPump();
                }
            }).start();		
	}	
	
	/**
	 * Registers the web browser listener that forwards browser events
	 */
	private void initializelistener() {
		this.wblistener = new WebBrowserListener()
		{

			@Override
			public void commandReceived(WebBrowserCommandEvent e) {				
				
			}

			@Override
			public void loadingProgressChanged(WebBrowserEvent e) {
				// signals the loading state
				AxctHtml.this.busy = AxctHtml.this.browser.getLoadingProgress() < 100;
				// Events go out only when a listener is attached; otherwise just busy and url are
				// updated.
				if(null != AxctHtml.this.getListener()) {
					AxctHtml.this.getListener().activeXEvent(new WowActiveXEvent(AxctHtml.this, 3));
				}
			}

			@Override
			public void locationChangeCanceled(WebBrowserNavigationEvent e) {
				// signals the end of the loading
				AxctHtml.this.busy = false;
				AxctHtml.this.url = AxctHtml.this.browser.getResourceLocation();
				if(null != AxctHtml.this.getListener()) {
					// locationChangeCanceled and locationChanged both send id 1, so the receiver
					// cannot tell a finished load from a canceled one.
					AxctHtml.this.getListener().activeXEvent(new WowActiveXEvent(AxctHtml.this, 1));
				}
			}

			@Override
			public void locationChanged(WebBrowserNavigationEvent e) {
				// signals the end of the loading
				AxctHtml.this.busy = false;
				AxctHtml.this.url = e.getNewResourceLocation();
				if(null != AxctHtml.this.getListener()) {
					AxctHtml.this.getListener().activeXEvent(new WowActiveXEvent(AxctHtml.this, 1));
				}				
			}

			@Override
			public void locationChanging(WebBrowserNavigationEvent e) {
				// signals the start of the loading + the URL stored in this.url
				AxctHtml.this.busy = true;
				// The url is taken when navigation starts, so LocationURL reports the pending
				// target while busy is true.
				AxctHtml.this.url = e.getNewResourceLocation();
				if(null != AxctHtml.this.getListener()) {
					AxctHtml.this.getListener().activeXEvent(new WowActiveXEvent(AxctHtml.this, 2));
				}
			}

			@Override
			public void statusChanged(WebBrowserEvent e) {
				if(null != AxctHtml.this.getListener()) {
					AxctHtml.this.getListener().activeXEvent(new WowActiveXEvent(AxctHtml.this, 11));
				}
			}

			@Override
			public void titleChanged(WebBrowserEvent e) {
				if(null != AxctHtml.this.getListener()) {
					AxctHtml.this.getListener().activeXEvent(new WowActiveXEvent(AxctHtml.this, 8));
				}				
			}

			@Override
			public void windowClosing(WebBrowserEvent e) {				
				
			}

			@Override
			public void windowOpening(WebBrowserWindowOpeningEvent e) {
			}

			@Override
			public void windowWillOpen(WebBrowserWindowWillOpenEvent e) {
			}

			
		};
		
		this.browser.addWebBrowserListener(wblistener);
	} // bottom initializelistener
	
	/**
	 * Open a native interface
	 */
	private static void openNativeInterface() {
		// The native interface is shared by all instances, so it is opened only by the first one
		// that finds it closed.
		if(!NativeInterface.isOpen()) {
			NativeInterface.open();  
		}
	} // bottom openNativeInterface	
	
	/**
	 * NativeInterface listener 
	 */
	private void initializenativelistener() {
		this.nativeintlistener = new NativeInterfaceAdapter() 
		{
			@Override
            public void nativeInterfaceOpened() 
            {
            } // bottom nativeInterfaceOpened

            @Override
            public void nativeInterfaceClosed() {
                // The listener removes itself on close, so it is not left registered after the
                // interface shuts down.
                NativeInterface.removeNativeInterfaceListener(this);
            } // bottom nativeInterfaceClosed
        };
        
        NativeInterface.addNativeInterfaceListener(nativeintlistener);		
	} // bottom initializenativelistener
	
	public Color getBackColor() {
		return backColor;
	}
	
	public void setBackColor(Color $value) {
		this.backColor = $value;
		this.browser.setBackground($value);
	}
	
	/**
     * @return the value of the property {@link #getBorderColor}
     */
    public Color getBorderColor()
    {
        return this.borderColor;
    }
    
    /**
     * Setter for the {@link #getBorderColor} property.
     *
     * @param $value value to set to {@link #getBorderColor}
     */
    public void setBorderColor(Color $value)
    {
        this.borderColor = $value;
        this.updateBorder();       
    }
    
    /**
     * @return the value of the property {@link #getBorderType}
     */
    public int getBorderType()
    {
        return this.borderType;
    }
    
    /**
     * Setter for the {@link #getBorderType} property.
     *
     * @param $value value to set to {@link #getBorderType}
     */
    public void setBorderType(int $value)
    {
        this.borderType = $value;
        this.updateBorder();       
    }
    
    private void updateBorder() {
    	Color bc = this.borderColor;
    	// The fallback colour matters only for BORDER_REGULAR; the other styles ignore the colour.
    	if(null == bc) {
    		bc = Color.lightGray;
    	} // bottom if(null == bc)
    	
    	// A borderType outside 0 to 3 matches no case and leaves the current border unchanged.
    	switch(this.borderType) {
	    	case AxctHtml.ENUMBORDER_BORDER_NONE:
	            this.browser.setBorder(null);
	            break;
	    	case AxctHtml.ENUMBORDER_BORDER_LOWERED:
	            this.browser.setBorder(BorderFactory.createLoweredBevelBorder());
	            break;
	    	case AxctHtml.ENUMBORDER_BORDER_RAISED:
	            this.browser.setBorder(BorderFactory.createRaisedBevelBorder());
	            break;
	    	case AxctHtml.ENUMBORDER_BORDER_REGULAR:
	            this.browser.setBorder(BorderFactory.createLineBorder(bc));
	            break;
    	}
    }
    
    /**
     * @return the value of the property {@link #getEnabled}
     */
    public boolean getEnabled()
    {
        return this.enabled;
    }
    
    /**
     * Setter for the {@link #getEnabled} property.
     *
     * @param $value value to set to {@link #getEnabled}
     */
    public void setEnabled(boolean $value)
    {
        this.enabled = $value;
        this.browser.setEnabled($value);       
    }
    
    /**
     * @return the value of the property {@link #getHWnd}
     */
    public int getHWnd()
    {
        return this.hWnd;
    }
    
    /**
     * Setter for the {@link #getHWnd} property.
     *
     * @param $value value to set to {@link #getHWnd}
     */
    public void setHWnd(int $value)
    {
        this.hWnd = $value;       
    }
    
    /**
     * @return the value of the property {@link #getOffline}
     */
    public boolean getOffline()
    {
        return this.offline;
    }
    
    /**
     * Setter for the {@link #getOffline} property.
     *
     * @param $value value to set to {@link #getOffline}
     */
    public void setOffline(boolean $value)
    {
        this.offline = $value;       
    }
    
    /**
     * @return the value of the property {@link #getPropertyPages}
     */
    public int getPropertyPages()
    {
        return this.propertyPages;
    }
    
    /**
     * Setter for the {@link #getPropertyPages} property.
     *
     * @param $value value to set to {@link #getPropertyPages}
     */
    public void setPropertyPages(int $value)
    {
        this.propertyPages = $value;       
    }	
    
    /**
     * @return the value of the property {@link #getSilent}
     */
    public boolean getSilent()
    {
        return this.silent;
    }
    
    /**
     * Setter for the {@link #getSilent} property.
     *
     * @param $value value to set to {@link #getSilent}
     */
    public void setSilent(boolean $value)
    {
        this.silent = $value;
    }
    
    /**
     * @return the value of the property {@link #getViewVisible}
     */
    public boolean getViewVisible()
    {
        return this.viewVisible;
    }
    
    /**
     * Setter for the {@link #getViewVisible} property.
     *
     * @param $value value to set to {@link #getViewVisible}
     */
    public void setViewVisible(boolean $value)
    {
        this.viewVisible = $value;       
    }
    
	public void AboutBox() {
		
	}
	
	public boolean Busy() {		
		return this.busy;
	}

	public void CancelNavigate() {
		
		// busy is cleared at once, before stopLoading actually runs on the event thread.
		this.busy = false;
		
		this.runLater(new Runnable() {
			public void run() {
				AxctHtml.this.browser.stopLoading();
			}			
		});		
	}
	
	/**
	 * Runs the given task on the Swing event thread
	 * @param run the task to run
	 */
	private void runLater(Runnable run) {
		// All browser calls made by the public methods are queued here rather than run on the
		// caller's thread.
		SwingUtilities.invokeLater(run);
	}

	public void ClearText() {
		
	}

	public boolean FindText(String $strText, int $nFlags) {	
		return false;
	}

	public void GoBack() {
		this.runLater(new Runnable() {
			public void run() {
				AxctHtml.this.browser.navigateBack();
			}			
		});		
	}

	public void GoForward() {
		this.runLater(new Runnable() {
			public void run() {
				AxctHtml.this.browser.navigateForward();
			}			
		});		
	}

	public short HighlightText(String $strText, int $nFlags) {	
		return 0;
	}

	public String LocationName() {		
		return this.browser.getPageTitle();
	}

	public String LocationURL() {		
		return this.url;
	}

	public void NavigateTo(String $strText) {
		// The task navigates to the target taken when it is queued. A later NavigateTo or Stop
		// made before it runs does not change what gets navigated.
		final String target = getUrl($strText);
		this.url = target;
		this.runLater(new Runnable() {
			public void run() {
				AxctHtml.this.browser.navigate(target);
			}			
		});		
	}

	public void PrintPage() {
		this.runLater(new Runnable() {
			public void run() {
				AxctHtml.this.browser.print(true);
			}			
		});
	}

	public void PutPropertyDouble(String $strProperty, double $dValue) {
		
	}
	
	public void PutPropertyInteger(String $strProperty, short $nValue) {
		
	}
	
	public void PutPropertyLong(String $strProperty, int $nValue) {
		
	}
	
	public void PutPropertyString(String $strProperty, String $strValue) {
		
	}
	
	/**
	 * This gives 0 while loading and 1 otherwise. No other ready states are produced.
	 */
	public int ReadyState() {
		return this.busy ? 0 : 1;
	}

	public void RefreshPage() {
		this.runLater(new Runnable() {
			public void run() {
				AxctHtml.this.browser.reloadPage();
			}			
		});		
	}

	public void Stop() {
		// Clearing url makes LocationURL return null until the browser reports a new location.
		this.url = null;
		this.runLater(new Runnable() {
			public void run() {
				AxctHtml.this.browser.stopLoading();
			}			
		});
	}

	public void TextSize(short $nIndex) {
		
	}

	public String Type() {	
		return this.browser.getBrowserType();
	}
	
	/**
	 * Turns the given text into a URL: valid URLs are kept, existing files
	 * become file URLs, anything else without a scheme gets "http://".
	 */
	private static String getUrl(String val) {
		// A null value is returned unchanged.
		if(null != val) {
			boolean isWin = OSValidator.isWindows();
			String lcVal = val.toLowerCase();
			// On Windows a "file:" value is lowercased in full, path included, before it is
			// parsed.
			if(isWin && lcVal.startsWith("file:")) {
				val = lcVal;
			}
			try {
				new URL(val);
			} catch(MalformedURLException e) {
				// A value that contains "://" but still fails to parse, such as one with an
				// unknown scheme, is returned as is.
				if(val.indexOf("://") == -1) {
					File furl = new File(val);
					if(null != furl && furl.exists()) {
						String nValue;
						if(OSValidator.isWindows()) {
							nValue = "file:///" + lcVal;
						}
						else {
							nValue = "file://" + val;
						}
						return nValue;
					}
					return "http://" + val;
				}
				return val;
			}
		}
		return val;
	}
	
}
