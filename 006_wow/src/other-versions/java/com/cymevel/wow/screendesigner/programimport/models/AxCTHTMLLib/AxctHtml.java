/*
 * Holds the imported properties of an AxctHtml control on top of the CStdOCX base. Construction
 * registers the control's events under numeric keys. copyPropertiesTo copies the base properties
 * and then each field below to another instance. getUICode returns an empty string.
 */
package com.cymevel.wow.screendesigner.programimport.models.AxCTHTMLLib;

import com.cymevel.wow.screendesigner.programimport.models.CStdOCX;
import com.cymevel.wow.screendesigner.programimport.models.CTHTMLLib.enumBorder;
import com.cymevel.wow.screendesigner.programimport.models.CTHTMLLib.enumProperties;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.programimport.models.common.Color;

public class AxctHtml extends CStdOCX {

  public boolean Enabled;

  public Color BackColor;

  public boolean ViewVisible;

  public enumBorder BorderType;

  public Color BorderColor;

  public int hWnd;

  public boolean Offline;

  public enumProperties PropertyPages;

  public boolean Silent;

  /* (non-Javadoc)
   * @see com.cymevel.wow.screendesigner.programimport.models.CStdOCX#copyPropertiesTo
   */
  public void copyPropertiesTo(AxctHtml target) {
      // The base call copies the shared CStdOCX properties before the fields below. Object fields
      // such as the colors are assigned by reference, so both instances share them.
      super.copyPropertiesTo(target);
      target.Enabled = this.Enabled;
      target.BackColor = this.BackColor;
      target.ViewVisible = this.ViewVisible;
      target.BorderType = this.BorderType;
      target.BorderColor = this.BorderColor;
      target.hWnd = this.hWnd;
      target.Offline = this.Offline;
      target.PropertyPages = this.PropertyPages;
      target.Silent = this.Silent; 
  }

  /**
   * AxctHtml Constructor; the given control is not used
   */
  public AxctHtml(CStdOCX ocx) {
    // Delegates to the no-argument constructor, so events are registered the same way.
    this();
  }

  /**
   * AxctHtml Constructor
   */
  public AxctHtml() {
    initializeEvents();
  }

  /* (non-Javadoc)
   * @see com.cymevel.wow.screendesigner.programimport.models.CStdOCX#initializeEvents()
   */
 
  protected void initializeEvents() {
    // Keys start at 0 with GotFocus and LostFocus, so each navigation event sits one above its
    // runtime descriptor id, for example AfterNavigate is 2 here and 1 there.
    Event.put(events, 0, "GotFocus");
    Event.put(events, 1, "LostFocus");
    Event.put(events, 2, "AfterNavigate");
    Event.put(events, 3, "BeforeNavigate");
    Event.put(events, 4, "ProgressChange");
    Event.put(events, 5, "DownloadBegin");
    Event.put(events, 6, "DownloadComplete");
    Event.put(events, 7, "FirstDraw");
    Event.put(events, 8, "DocumentComplete");
    Event.put(events, 9, "TitleChange");
    Event.put(events, 10, "CommandStateChange");
    Event.put(events, 11, "PropertyChange");
    Event.put(events, 12, "StatusTextChange");
    Event.put(events, 13, "Common");

  }

  @Override
  public String getUICode() {
    return "";
  }

}
