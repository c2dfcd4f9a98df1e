/*
 * Describes an animation control on a designed screen: it keeps the animation file, auto-play,
 * centering, border flags and start/stop event code, and turns them into generated COBOL.
 * getWrkCode writes the property entries after the superclass's, getEventCode and getPrdCode emit
 * the start and stop handlers, and loadRM fills the bean from an imported CStdCCAnimation. The
 * border int is a bit set read by the boolean accessors: bit 1 is border, 2 client edge, 4 modal
 * frame and 8 static edge, so for border 9 isBorder and isStaticEdge are true.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCAnimation;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.Map;

import javax.swing.JComponent;

public class Animation extends StandardComponent implements BorderProvider {

    private String animationFile;
    private boolean autoPlay;
    private boolean center;
    private int border;
    private CobolSource startEvent;
    private CobolSource stopEvent;

    /**
     * The GUI component is an empty anonymous JComponent, so an animation has no widget of its
     * own; the serialVersionUID is there because JComponent is Serializable.
     */
    public Animation() {
        super(new JComponent() {
            private static final long serialVersionUID = 1L;
        });
    }

    @Override
    public int getType() {
        return 2;
    }

    public String getAnimationFile() {
        return animationFile;
    }

    public void setAnimationFile(String animationFile) {
        this.animationFile = animationFile;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isCenter() {
        return center;
    }

    public void setCenter(boolean center) {
        this.center = center;
    }

    public int getBorder() {
        return border;
    }

    /**
     * Stores the whole flag set, then has WowBeanConstants.updateBorder refresh the component from
     * it; the boolean setters below go through WowBeanConstants with a single bit instead of
     * writing the field.
     */
    public void setBorder(int border) {
        this.border = border;
        WowBeanConstants.updateBorder(this);
    }

    public CobolSource getStartEvent() {
        return startEvent;
    }

    public void setStartEvent(CobolSource startEvent) {
        this.startEvent = startEvent;
    }

    public CobolSource getStopEvent() {
        return stopEvent;
    }

    public void setStopEvent(CobolSource stopEvent) {
        this.stopEvent = stopEvent;
    }

    @Override
    public void setBorderB(boolean border) {
        WowBeanConstants.setBorderAttr(this, border, 1);
    }

    @Override
    public void setClientEdge(boolean border) {
        WowBeanConstants.setBorderAttr(this, border, 2);
    }

    @Override
    public void setModalFrame(boolean border) {
        WowBeanConstants.setBorderAttr(this, border, 4);
    }

    @Override
    public void setStaticEdge(boolean border) {
        WowBeanConstants.setBorderAttr(this, border, 8);
    }

    /**
     * Each test masks one bit of border, so the flags are independent; border 6, for example,
     * gives client edge and modal frame true, border and static edge false.
     */
    public boolean isBorder() {
        return (border & 1) == 1;
    }

    public boolean isClientEdge() {
        return (border & 2) == 2;
    }

    public boolean isStaticEdge() {
        return (border & 8) == 8;
    }

    public boolean isModalFrame() {
        return (border & 4) == 4;
    }

    @Override
    public int getWrkCode(StringBuilder sb, CobolFormatter formatter, int nLevels, boolean strip) {

        // The superclass writes its entries first and returns the level count, which every entry
        // here uses and which is returned unchanged.
        nLevels = super.getWrkCode(sb, formatter, nLevels, strip);

        CodeGenerator.getResourceCode(sb, formatter, nLevels, "animationfile", animationFile);
        CodeGenerator.getBooleanCode(sb, formatter, nLevels, "autoplay", autoPlay, false);
        CodeGenerator.getBooleanCode(sb, formatter, nLevels, "center", center, false);
        CodeGenerator.getBorderCode(sb, formatter, nLevels, border);

        return nLevels;
    }

    @Override
    protected Object[] getEventList() {
        // Appended after the superclass events as pairs, each CobolSource followed by its number
        // given as a string.
        Object[] eventList = {startEvent, Integer.toString(6), stopEvent, Integer.toString(7)};
        return PluginUtilities.concat(super.getEventList(), eventList);
    }

    @Override
    public Object[] getTargetForParagraphName(boolean startsWith, boolean match, String paragraphName) {
        // Superclass targets win; then the start event and the stop event are tried in that order,
        // the first non-null match is returned, and null means nothing matched.
        Object[] target = super.getTargetForParagraphName(startsWith, match, paragraphName);
        if (target != null) {
            return target;
        }
        target = getTargetForParagraphName(startEvent, "start", "start event", startsWith, match, paragraphName);
        if (target != null) {
            return target;
        }
        target = getTargetForParagraphName(stopEvent, "stop", "stop event", startsWith, match, paragraphName);
        if (target != null) {
            return target;
        }
        return null;
    }

    @Override
    public void getEventCode(boolean includeListeners, StringBuilder sb, CobolFormatter formatter, boolean strip) {

        // Start and then stop handler code is written before the superclass's, which fixes their
        // order in the output.
        getEventCode(startEvent, "start", includeListeners, sb, formatter, strip);
        getEventCode(stopEvent, "stop", includeListeners, sb, formatter, strip);

        super.getEventCode(includeListeners, sb, formatter, strip);
    }

    @Override
    public void getPrdCode(Map<Integer, StringBuilder> prdMap, CobolFormatter formatter, boolean strip) {

        super.getPrdCode(prdMap, formatter, strip);

        // Generate global events
        String[] events = new String[2];
        // Index-aligned with events: events[0] goes with acn-start and events[1] with acn-stop.
        String[] messages = {"acn-start", "acn-stop"};

        events[0] = getDefaultParagraphName(getStartEvent(), "start", formatter.getGenerationMode(), strip);
        events[1] = getDefaultParagraphName(getStopEvent(), "stop", formatter.getGenerationMode(), strip);

        int eventType = 273;
        String eventControl = getName();
        String handlesVar = CodeGenerator.getFormControlHandlesVarName(getParentFormName());

        CodeGenerator.getEventCode(prdMap, formatter, events, messages, eventType, eventControl, handlesVar);
    }

    public void loadRM(CStdCCAnimation ccAnimation) {

        super.loadRM(ccAnimation);

        loadRMBorder(this, ccAnimation);

        // Fields are assigned directly rather than through their setters.
        animationFile = ccAnimation.animationFile;
        autoPlay = ccAnimation.autoPlay;
        center = ccAnimation.center;

        // Load events
        for (Event event : ccAnimation.events.values()) {
            // Imported events named Start or Stop are merged into the existing CobolSource by
            // CobolSource.loadRM; events with any other name are ignored.
            switch (event.name) {
                case "Start":
                    setStartEvent(CobolSource.loadRM(getStartEvent(), event));
                    break;
                case "Stop":
                    setStopEvent(CobolSource.loadRM(getStopEvent(), event));
                    break;
            }
        }
    }
}
