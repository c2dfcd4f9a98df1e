/*
 * Models a timer control in the screen designer, backed by an empty JComponent and sized 20 by 20
 * on initialization. It holds an enabled flag, an interval and one COBOL event source. It adds
 * these to the base Component's generated working-storage, event and procedure code. loadRM fills
 * it from an imported CStdTimer, including its Timer event.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.programimport.models.CStdTimer;
import com.cymevel.wow.screendesigner.programimport.models.Control;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.Map;

import javax.swing.JComponent;

public class Timer extends Component {

    ///// Timer properties /////
    private boolean enabled;
    private int interval;
    private CobolSource timerEvent;

    public Timer() {
        // An empty anonymous JComponent subclass is passed to the base constructor as the GUI
        // object.
        super(new JComponent() {
            private static final long serialVersionUID = 1L;

        });
    }

    @Override
    protected void initializeComponent() {
        super.initializeComponent();
        setWidth(20);
        setHeight(20);
        setEnabled(true);
        setInterval(1000);
    }

    @Override
    public boolean hasEvents() {
        return true;
    }

    ///// ScreenElement Methods /////
    public int getType() {
        return 21;
    }

    ///// Timer methods /////
    public int getInterval() {
        return interval;
    }

    public CobolSource getTimerEvent() {
        return timerEvent;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setTimerEvent(CobolSource timerEvent) {
        this.timerEvent = timerEvent;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    ///// CodeGenerator Methods /////
    public int getWrkCode(StringBuilder code, CobolFormatter formatter, int lvl, boolean forVs) {
        // The base fields are written first, and the level returned by the base call is reused for
        // enabled and interval.
        int newlvl = super.getWrkCode(code, formatter, lvl, forVs);

        //myBoolean
        CodeGenerator.getBooleanCode(code, formatter, newlvl, "enabled", enabled, true);
        //myInt
        CodeGenerator.getNumericCode(code, formatter, newlvl, "interval", interval, 0);
        return newlvl;
    }

    ///// Event Methods /////
    protected Object[] getEventList() {
        // Appends two entries after the base list: the timer event and the string 5.
        return PluginUtilities.concat(super.getEventList(), new Object[] {
            timerEvent,
            Integer.toString(5)
        });
    }


    /**
     * Base paragraphs are matched first, and the timer event is checked under the timer prefix
     * only when the base finds nothing; null means no match.
     */
    public Object[] getTargetForParagraphName(boolean isEditorPage, boolean ignoreDuplicateParagraphs, String paragraphName) {
        //super check
        Object[] paragraphInfo;
        if ((paragraphInfo = super.getTargetForParagraphName(isEditorPage, ignoreDuplicateParagraphs, paragraphName)) != null)
            return paragraphInfo;

        //my checks
        if ((paragraphInfo = getTargetForParagraphName(timerEvent, "timer", "timer event", isEditorPage, ignoreDuplicateParagraphs, paragraphName)) != null)
            return paragraphInfo;

        return null;
    }

    public void getEventCode(boolean forVs, StringBuilder code, CobolFormatter formatter, boolean reportEventRenames) {
        // The timer event's code is written before the base component's events.
        getEventCode(timerEvent, "timer", forVs, code, formatter, reportEventRenames);
        super.getEventCode(forVs, code, formatter, reportEventRenames);
    }

    public void getPrdCode(Map<Integer, StringBuilder> code, CobolFormatter formatter, boolean forVs) {
        //call super checks
        super.getPrdCode(code, formatter, forVs);

        StringBuilder lvl;
        // Nothing is written unless a timer event exists and has a procedure.
        if (getTimerEvent() != null && getTimerEvent().hasProcedure()) {
            // Procedure code is grouped by integer key. Bucket 275 is created on first use and
            // shared with anything else that writes to that key.
            if ((lvl = code.get(275)) == null) {
                lvl = new StringBuilder();
                code.put(275, lvl);
            }
            // Adds a when clause that matches this widget's handle within the parent form's
            // control handles, followed by a perform of the timer paragraph.
            lvl.append(formatter.formatLine("   when " + CodeGenerator.getWidgetHandleName(getName()) + " of " +
                    CodeGenerator.getFormControlHandlesVarName(getParentFormName())));
            CodeGenerator.getPerformParagraphCode(getDefaultParagraphName(getTimerEvent(), "timer", formatter.getGenerationMode(), forVs), "         ", formatter, false, lvl);
        }
    }

    public void loadRM(Control control) {
        super.loadRM(control);

        // The control must be a CStdTimer, because any other Control type fails this cast.
        CStdTimer timer = (CStdTimer)control;
        //set properties
        enabled = control.enabled;
        interval = timer.interval;

        //load events
        for (Event event : control.events.values()) {
            switch (event.name) {
                case "Timer":
                    setTimerEvent(CobolSource.loadRM(getTimerEvent(), event));
                    break;
            }
        }
    }
}
