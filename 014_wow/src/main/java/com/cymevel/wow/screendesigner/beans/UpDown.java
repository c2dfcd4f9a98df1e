/*
 * Models a spin control in the screen designer. It holds the control's properties, keeps a
 * WowUpDown preview widget in step with its orientation, and turns the properties and two event
 * handlers into generated COBOL. initializeComponent sets the starting values. getWrkCode writes
 * one property line per field. getEventCode and getPrdCode write the handler paragraphs and the
 * event dispatch, and getTargetForParagraphName finds which handler owns a paragraph name. loadRM
 * fills the fields from an imported CStdCCUpDown model.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowUpDown;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.UpDownAccelerator;
import com.cymevel.wow.screendesigner.beans.types.UpDownAcceleratorList;
import com.cymevel.wow.screendesigner.beans.types.UpDownBase;
import com.cymevel.wow.screendesigner.beans.types.UpDownBuddyAlignment;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCUpDown;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.Map;

public class UpDown extends FocusableComponent {
  private boolean             arrowKeys;
  /**
   * Set to DECIMAL by initializeComponent; loadRM assigns it only for the imported codes 0 and 1.
   */
  private UpDownBase          base;
  private String              buddy;
  private boolean             buddyInteger;
  /**
   * May be null, in which case getWrkCode emits both alignleft and alignright as false; nothing in
   * this class gives it a value except its setter.
   */
  private UpDownBuddyAlignment buddyAlignment;
  /**
   * getWrkCode walks this list without a null check, so it must stay non-null. initializeComponent
   * installs a one-entry list, and loadRM only swaps it for another list.
   */
  private UpDownAcceleratorList accelerators;
  private boolean             horizontal;
  private int                 minimum;
  private int                 maximum;
  private boolean             noThousands;
  private int                 value;
  private boolean             wrapable;

  /**
   * Both handlers stay null until set through the setters or imported by loadRM. Each is handed to
   * the inherited event helpers together with its lowercase key.
   */
  private CobolSource endScrollEvent;
  private CobolSource thumbPosEvent;

  public UpDown() {
    super(new WowUpDown());
  }

  /**
   * The cast holds because the constructor passes a WowUpDown to the superclass as the GUI
   * component.
   */
  private WowUpDown getUpDown() {
    return (WowUpDown) getGUIComponent();
  }

  public UpDownBase getBase() {
    return base;
  }

  public void setBase(UpDownBase base) {
    this.base = base;
  }

  public boolean isHorizontal() {
    return horizontal;
  }

  public void setHorizontal(boolean horizontal) {
    this.horizontal = horizontal;
    // Unlike the other setters, this one also pushes the value to the preview widget; the rest
    // change only the stored field.
    getUpDown().setHorizontal(horizontal);
  }

  public int getMaximum() {
    return maximum;
  }

  public void setMaximum(int maximum) {
    this.maximum = maximum;
  }

  public int getMinimum() {
    return minimum;
  }

  public void setMinimum(int minimum) {
    this.minimum = minimum;
  }

  @Override
  protected void initializeComponent() {
    // Defaults are applied after the superclass initialization. Because setHorizontal is called
    // rather than the field being written, the WowUpDown widget is switched to horizontal as well.
    super.initializeComponent();

    setBase(UpDownBase.DECIMAL);
    setBuddyInteger(true);
    setHorizontal(true);
    setMinimum(0);
    setMaximum(100);
    
    // The starting list holds one entry with increment 1 and seconds 1, which getWrkCode emits as
    // curaccel 0, accelincrement 1, accelseconds 1.
    UpDownAcceleratorList settings = new UpDownAcceleratorList();
    UpDownAccelerator accelerator = new UpDownAccelerator();
    accelerator.setIncrement(1);
    accelerator.setSeconds(1);
    settings.addSetting(accelerator);
    setAccelerators(settings);
  }

  @Override
  public int getType() {
    return 22;
  }

  public boolean isArrowKeys() {
    return arrowKeys;
  }

  public String getBuddy() {
    return buddy;
  }

  public boolean isBuddyInteger() {
    return buddyInteger;
  }

  public boolean isNoThousands() {
    return noThousands;
  }

  public int getValue() {
    return value;
  }

  public boolean isWrapable() {
    return wrapable;
  }

  public CobolSource getEndScrollEvent() {
    return endScrollEvent;
  }

  public CobolSource getThumbPosEvent() {
    return thumbPosEvent;
  }

  public void setArrowKeys(boolean arrowKeys) {
    this.arrowKeys = arrowKeys;
  }

  public void setBuddy(String buddy) {
    this.buddy = buddy;
  }

  public void setBuddyInteger(boolean buddyInteger) {
    this.buddyInteger = buddyInteger;
  }

  public void setNoThousands(boolean noThousands) {
    this.noThousands = noThousands;
  }

  public void setValue(int value) {
    this.value = value;
  }

  public void setWrapable(boolean wrapable) {
    this.wrapable = wrapable;
  }

  public void setEndScrollEvent(CobolSource endScrollEvent) {
    this.endScrollEvent = endScrollEvent;
  }

  public void setThumbPosEvent(CobolSource thumbPosEvent) {
    this.thumbPosEvent = thumbPosEvent;
  }

  public UpDownAcceleratorList getAccelerators() {
    return accelerators;
  }

  public void setAccelerators(UpDownAcceleratorList accelerators) {
    this.accelerators = accelerators;
  }

  public UpDownBuddyAlignment getBuddyAlignment() {
    return buddyAlignment;
  }

  public void setBuddyAlignment(UpDownBuddyAlignment buddyAlignment) {
    this.buddyAlignment = buddyAlignment;
  }

  @Override public int getWrkCode(StringBuilder cobol, CobolFormatter formatter, int level,
                                   boolean newDataStyle) {
    // Property lines are written at the level the superclass returns, and that same level is
    // returned to the caller. The last argument of each CodeGenerator call is a fixed value per
    // property; for base, buddyInteger, horizontal and minimum it equals what initializeComponent
    // sets.
    int initLevel = super.getWrkCode(cobol, formatter, level, newDataStyle);

    for (int i = 0; i < accelerators.getSettingCount(); i++) {
      UpDownAccelerator setting = accelerators.getSettingAt(i);
      // curaccel is written with the entry index before that entry's increment and seconds, so
      // each pair follows its own index. For a two-entry list the sequence is curaccel 0, its
      // pair, then curaccel 1, its pair.
      CodeGenerator.getNumericCode(cobol, formatter, initLevel, "curaccel", i, -1);
      CodeGenerator.getNumericCode(cobol, formatter, initLevel, "accelincrement",
                                   setting.getIncrement(), -1);
      CodeGenerator.getNumericCode(cobol, formatter, initLevel, "accelseconds",
                                   setting.getSeconds(), -1);
    }

    // Both flags come from the single buddyAlignment field, so at most one is true; null or any
    // other constant makes both false.
    CodeGenerator.getBooleanCode(cobol, formatter, initLevel, "alignleft",
                                 buddyAlignment == UpDownBuddyAlignment.LEFT, false);
    CodeGenerator.getBooleanCode(cobol, formatter, initLevel, "alignright",
                                 buddyAlignment == UpDownBuddyAlignment.RIGHT, false);
    CodeGenerator.getBooleanCode(cobol, formatter, initLevel, "arrowkeys", arrowKeys, false);
    CodeGenerator.getEnumCode(cobol, formatter, initLevel, "base", base, UpDownBase.DECIMAL);
    CodeGenerator.getBooleanCode(cobol, formatter, initLevel, "buddyinteger", buddyInteger, true);
    CodeGenerator.getBooleanCode(cobol, formatter, initLevel, "horizontal", horizontal, true);
    CodeGenerator.getStringCode(cobol, formatter, initLevel, "buddy", buddy);
    CodeGenerator.getNumericCode(cobol, formatter, initLevel, "minimum", minimum, 0);
    CodeGenerator.getNumericCode(cobol, formatter, initLevel, "maximum", maximum, 0);
    CodeGenerator.getBooleanCode(cobol, formatter, initLevel, "nothousands", noThousands, false);
    CodeGenerator.getNumericCode(cobol, formatter, initLevel, "value", value, 0);
    CodeGenerator.getBooleanCode(cobol, formatter, initLevel, "wrapable", wrapable, false);
    
    return initLevel;
  }

  @Override protected Object[] getEventList() {
    // Handlers are appended after the superclass list as handler and code-string pairs, each code
    // string fixed for its event kind.
    return PluginUtilities.concat(super.getEventList(), new Object[] {
        endScrollEvent, Integer.toString(14),
        thumbPosEvent, Integer.toString(15)});
  }

  @Override
  public Object[] getTargetForParagraphName(boolean thisWindowOnly, boolean checkControlsId, String paragraphName) {
    Object[] tryThis;

    // The superclass targets are tried first, then endScroll, then thumbPos, and the first
    // non-null result is returned. The second label matches the display name UpDownBeanInfo gives
    // that property.
    if ((tryThis = super.getTargetForParagraphName(thisWindowOnly, checkControlsId, paragraphName)) != null)
      return tryThis;
    else if ((tryThis = getTargetForParagraphName(endScrollEvent, "endscroll",
                                                  "endScroll event", thisWindowOnly, checkControlsId, paragraphName)) != null)
      return tryThis;
    else if ((tryThis = getTargetForParagraphName(thumbPosEvent, "thumbpos",
                                                  "thumbPos event", thisWindowOnly, checkControlsId, paragraphName)) != null)
      return tryThis;

    return null;
  }

  @Override
  public void getEventCode(boolean addRestOfCode, StringBuilder stringBuilder, CobolFormatter formatter,
                           boolean newDataStyle) {
    // Paragraphs are written endscroll first, then thumbpos, then the inherited events; reordering
    // these calls reorders the generated output.
    getEventCode(endScrollEvent, "endscroll", addRestOfCode, stringBuilder,
                 formatter, newDataStyle);
    getEventCode(thumbPosEvent, "thumbpos", addRestOfCode, stringBuilder,
                 formatter, newDataStyle);
    super.getEventCode(addRestOfCode, stringBuilder, formatter, newDataStyle);
  }

  @Override
  public void getPrdCode(Map<Integer, StringBuilder> addressCSourceMap, CobolFormatter formatter,
                         boolean newDataStyle) {
    super.getPrdCode(addressCSourceMap, formatter, newDataStyle);

    // events and wow_events are positional pairs. Index 0 maps the thumbpos paragraph to
    // sb-thumbposition, and index 1 maps the endscroll paragraph to sb-endscroll, so both arrays
    // must change together. The vertical value chosen below is the same one VerticalScrollBar
    // always passes.
    String[] events = new String[] {
        getDefaultParagraphName(getThumbPosEvent(), "thumbpos",
                                formatter.getGenerationMode(), newDataStyle),
        getDefaultParagraphName(getEndScrollEvent(), "endscroll",
                                formatter.getGenerationMode(), newDataStyle) };
    String[] wow_events = new String[] { "sb-thumbposition", "sb-endscroll" };

    // the scroll message depends on the orientation
    CodeGenerator.getEventCode(
        addressCSourceMap,
        formatter,
        events,
        wow_events,
        isHorizontal() ? 276 : 277,
        getName(), CodeGenerator.getFormControlHandlesVarName(getParentFormName()));
  }

  public void loadRM(CStdCCUpDown rmUpdown) {
    // After the superclass load, the remaining fields are copied directly from the import model. A
    // base code other than 0 or 1 leaves base as it was.
    super.loadRM(rmUpdown);
    this.arrowKeys = rmUpdown.arrowKeys;
    switch (rmUpdown.base) {
      case 0:
        this.base = UpDownBase.DECIMAL;
        break;
      case 1:
        this.base = UpDownBase.HEXADECIMAL;
        break;
    }
    this.buddy = rmUpdown.buddy;
    this.buddyInteger = rmUpdown.buddyInteger;
    this.horizontal = rmUpdown.horizontal;
    this.maximum = rmUpdown.maximum;
    this.minimum = rmUpdown.minimum;
    this.noThousands = rmUpdown.noThousands;
    this.wrapable = rmUpdown.wrapable;
    // This loop takes only events named EndScroll and ThumbPos and ignores the rest. The current
    // handler is given to CobolSource.loadRM, and its result replaces it.
    for (Event event : rmUpdown.events.values()) {
      switch (event.name) {
        case "EndScroll":
          setEndScrollEvent(CobolSource.loadRM(getEndScrollEvent(), event));
          break;
        case "ThumbPos":
          setThumbPosEvent(CobolSource.loadRM(getThumbPosEvent(), event));
          break;
      }
    }
    
    // accelerators is a count. accelIncrement and accelSeconds must each hold at least that many
    // entries, or an ArrayIndexOutOfBoundsException is thrown. Imported entries replace the
    // existing list; with none imported the existing list is kept.
    if (rmUpdown.accelerators > 0)
      setAccelerators(new UpDownAcceleratorList());
    // Example: accelerators 2 with accelIncrement {1, 5} and accelSeconds {1, 3} yields two
    // entries, (1, 1) then (5, 3), in the fresh list.
    for (int i = 0; i < rmUpdown.accelerators; i++) {
      UpDownAccelerator accelerator = new UpDownAccelerator();
      accelerator.setIncrement(rmUpdown.accelIncrement[i]);
      accelerator.setSeconds(rmUpdown.accelSeconds[i]);
      accelerators.addSetting(accelerator);
    }
  }
}
