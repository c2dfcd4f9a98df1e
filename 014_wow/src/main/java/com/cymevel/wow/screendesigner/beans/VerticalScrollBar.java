/*
 * Builds a vertical scroll bar on ScrollBar by giving it a WowScroll(true) widget and adding
 * line-down, line-up, page-down and page-up handlers. Each inherited event hook is extended: the
 * event list, the paragraph-name lookup and the handler paragraphs take the four new handlers
 * after or before the superclass's work. getPrdCode also dispatches the thumbpos, thumbtrk and
 * endscroll handlers through inherited getters. loadRM picks up the four handlers by event name
 * after the superclass load.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowScroll;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.programimport.models.Control;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.Map;

public class VerticalScrollBar extends ScrollBar {

  /**
   * All four stay null until set through the setters or imported by loadRM.
   */
  private CobolSource lineDnEvent;
  private CobolSource lineUpEvent;
  private CobolSource pageDnEvent;
  private CobolSource pageUpEvent;

  public VerticalScrollBar() {
    super(new WowScroll(true));
  }

  @Override
  public int getType() {
    return 19;
  }

  public CobolSource getLineDnEvent() {
    return lineDnEvent;
  }

  public CobolSource getLineUpEvent() {
    return lineUpEvent;
  }

  public CobolSource getPageDnEvent() {
    return pageDnEvent;
  }

  public CobolSource getPageUpEvent() {
    return pageUpEvent;
  }

  public void setLineDnEvent(CobolSource lineDnEvent) {
    this.lineDnEvent = lineDnEvent;
  }

  public void setLineUpEvent(CobolSource lineUpEvent) {
    this.lineUpEvent = lineUpEvent;
  }

  public void setPageDnEvent(CobolSource pageDnEvent) {
    this.pageDnEvent = pageDnEvent;
  }

  public void setPageUpEvent(CobolSource pageUpEvent) {
    this.pageUpEvent = pageUpEvent;
  }

  @Override
  protected Object[] getEventList() {
    // The four handlers are appended after the superclass list as handler and code-string pairs,
    // in down, up, page-down, page-up order.
    return PluginUtilities.concat(super.getEventList(), new Object[] {
        lineDnEvent, Integer.toString(20),
        lineUpEvent, Integer.toString(21),
        pageDnEvent, Integer.toString(22),
        pageUpEvent, Integer.toString(23) });
  }

  @Override
  public Object[] getTargetForParagraphName(boolean thisWindowOnly, boolean checkControlsId,
                                            String paragraphName) {
    Object[] tryThis;
    // The superclass targets are tried first, then linedn, lineup, pagedn and pageup, and the
    // first non-null result wins; null comes back only when none match. Each second label equals
    // the display name in VerticalScrollBarBeanInfo.
    if ((tryThis = super.getTargetForParagraphName(thisWindowOnly, checkControlsId, paragraphName)) != null)
      return tryThis;
    else if ((tryThis = getTargetForParagraphName(lineDnEvent, "linedn",
                                                  "lineDn event", thisWindowOnly, checkControlsId,
                                                  paragraphName)) != null)
      return tryThis;
    else if ((tryThis = getTargetForParagraphName(lineUpEvent, "lineup",
                                                  "lineUp event", thisWindowOnly, checkControlsId,
                                                  paragraphName)) != null)
      return tryThis;
    else if ((tryThis = getTargetForParagraphName(pageDnEvent, "pagedn",
                                                  "pageDn event", thisWindowOnly, checkControlsId,
                                                  paragraphName)) != null)
      return tryThis;
    else if ((tryThis = getTargetForParagraphName(pageUpEvent, "pageup",
                                                  "pageUp event", thisWindowOnly, checkControlsId,
                                                  paragraphName)) != null)
      return tryThis;

    return null;
  }

  @Override
  public void getEventCode(boolean addRestOfCode, StringBuilder stringBuilder, CobolFormatter formatter,
                           boolean newDataStyle) {
    // Output order is lineDn, lineUp, pageDn, pageUp, then the inherited events; changing the call
    // order changes the generated text.
    getEventCode(lineDnEvent, "linedn", addRestOfCode, stringBuilder, formatter,
                 newDataStyle);
    getEventCode(lineUpEvent, "lineup", addRestOfCode, stringBuilder, formatter,
                 newDataStyle);
    getEventCode(pageDnEvent, "pagedn", addRestOfCode, stringBuilder, formatter,
                 newDataStyle);
    getEventCode(pageUpEvent, "pageup", addRestOfCode, stringBuilder, formatter,
                 newDataStyle);
    super.getEventCode(addRestOfCode, stringBuilder, formatter, newDataStyle);
  }

  @Override
  public void getPrdCode(Map<Integer, StringBuilder> addressCSourceMap, CobolFormatter formatter,
                         boolean newDataStyle) {
    super.getPrdCode(addressCSourceMap, formatter, newDataStyle);

    // Position i in events pairs with position i in wow_events. For example, index 0 maps lineup
    // to sb-lineup and index 6 maps endscroll to sb-endscroll. The order here puts up before down,
    // unlike getEventCode, so any edit must keep both arrays aligned.
    String[] events = new String[] {
        getDefaultParagraphName(getLineUpEvent(), "lineup", formatter.getGenerationMode(), newDataStyle),
        getDefaultParagraphName(getLineDnEvent(), "linedn", formatter.getGenerationMode(), newDataStyle),
        getDefaultParagraphName(getPageUpEvent(), "pageup", formatter.getGenerationMode(), newDataStyle),
        getDefaultParagraphName(getPageDnEvent(), "pagedn", formatter.getGenerationMode(), newDataStyle),
        getDefaultParagraphName(getThumbPosEvent(), "thumbpos",
                                formatter.getGenerationMode(), newDataStyle),
        getDefaultParagraphName(getThumbTrkEvent(), "thumbtrk",
                                formatter.getGenerationMode(), newDataStyle),
        getDefaultParagraphName(getEndScrollEvent(), "endscroll",
                                formatter.getGenerationMode(), newDataStyle) };
    String[] wow_events = new String[] { "sb-lineup",
        "sb-linedown", "sb-pageup",
        "sb-pagedown", "sb-thumbposition",
        "sb-thumbtrack", "sb-endscroll" };
    // The value 277 is passed with no orientation check; it matches UpDown's non-horizontal
    // branch.
    CodeGenerator.getEventCode(
        addressCSourceMap,
        formatter,
        events,
        wow_events,
        277,
        getName(), CodeGenerator.getFormControlHandlesVarName(getParentFormName()));
  }

  @Override
  public void loadRM(Control control) {
    // The superclass load sees the same control first. This loop then takes only the four line and
    // page event names, giving each current handler to CobolSource.loadRM and keeping its result.
    super.loadRM(control);

    for (Event event : control.events.values()) {
      switch (event.name) {
        case "LineDn":
          setLineDnEvent(CobolSource.loadRM(getLineDnEvent(), event));
          break;
        case "LineUp":
          setLineUpEvent(CobolSource.loadRM(getLineUpEvent(), event));
          break;
        case "PageDn":
          setPageDnEvent(CobolSource.loadRM(getPageDnEvent(), event));
          break;
        case "PageUp":
          setPageUpEvent(CobolSource.loadRM(getPageUpEvent(), event));
          break;
      }
    }
  }
}
