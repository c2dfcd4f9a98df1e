/*
 * Describes the AxctHtml ActiveX control to its ActiveXDescriptor superclass. The constructor
 * passes a class identifier and a name, and three methods each return a new array: event ids,
 * event names and property names.
 */
package com.cymevel.wow.descriptors.AxCTHTMLLib;

import com.cymevel.wow.ActiveXDescriptor;

/**
 * Class containing the names of the properties and events of the AxctHtml ActiveX control
 *
 */
public class AxctHtml extends
		ActiveXDescriptor {

	/**
	 * Default constructor.
	 */
	public AxctHtml() {
		super("{20A3E2AC-4E58-45EA-981B-81EBD14CC26C}", "AxctHtml");
	}

	/* (non-Javadoc)
	 * @see com.cymevel.wow.ActiveXDescriptor#getEventIdsArray()
	 */
	@Override
	protected int[] getEventIdsArray() {
		// Ids pair with names by position in getEventNamesArray, so id 1 is AfterNavigate and id
		// 11 is StatusTextChange. Both arrays must keep the same length and order.
		return new int[] { 
				1,  
				2,  
				3,  
				4,  
				5,  
				6,  
				7,  
				8,  
				9,  
				10,  
				11
		};
	}

	/* (non-Javadoc)
	 * @see com.cymevel.wow.ActiveXDescriptor#getEventNamesArray()
	 */
	@Override
	protected String[] getEventNamesArray() {
		return new String[] { 
				"AfterNavigate", 
				"BeforeNavigate", 
				"ProgressChange", 
				"DownloadBegin", 
				"DownloadComplete", 
				"FirstDraw", 
				"DocumentComplete", 
				"TitleChange", 
				"CommandStateChange", 
				"PropertyChange", 
				"StatusTextChange"
		};
	}

	/* (non-Javadoc)
	 * @see com.cymevel.wow.ActiveXDescriptor#getPropertyNamesArray()
	 */
	@Override
	protected String[] getPropertyNamesArray() {
		return new String[] { 
				"BackColor", 
				"BorderColor", 
				"BorderType", 
				"Enabled", 
				"hWnd", 
				"Offline", 
				"PropertyPages", 
				"Silent" , 
				"ViewVisible" 
		};
	}
}
