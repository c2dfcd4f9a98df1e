package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.programimport.models.Control;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.Map;

import javax.swing.JComponent;

/**
 * Base for beans that take keyboard focus. It adds the tab stop flag, the key and focus event
 * sources, and the code generated for them.
 */
public abstract class FocusableComponent 
	extends StandardComponent
{

	private boolean tabStop;
	
	private CobolSource keyPressEvent;

	private CobolSource keyUpEvent;
	private CobolSource keyDownEvent;

	private CobolSource gotFocusEvent;

	private CobolSource lostFocusEvent;
	
	/**
	 * Costruttore classe 
	 * Class constructor
	 * @param component Component da associare al Bean.
	 * Component to be associated to this Bean.
	 */
	public FocusableComponent(JComponent component) {		
		super(component);
	}

	/**
	 * Inizializzazione Componente.
	 * Initialize Component.
	 */	
	@Override	
	protected void initializeComponent() {
		super.initializeComponent();
		// New components start as tab stops. loadRM later overwrites this with the parsed
		// control's value.
		setTabStop(true);
	}

	/**
	 * Restituisce un boolean che consente di specificare il tabstop
	 * A boolean allowing to specify the tabstop
	 */
	public boolean isTabStop() {
		return tabStop;
	}

	/**
	 * Metodo Set per il campo tabStop.
	 * Set method of tabStop property.
	 * @param tabStop Tabstop.
	 */
	public void setTabStop(final boolean tabStop)
	{
		this.tabStop = tabStop;
	}
	
	/**
	 * Restituisce sorgente dell'evento keyPress. 
	 * Returns the source for keyPress event.
	 * @return the keyPressEvent
	 */
	public CobolSource getKeyPressEvent() {
		return keyPressEvent;
	}

	/**
	 * Setta sorgente dell'evento keyPress. 
	 * Sets the source for keyPress event.
	 * @param keyPressEvent the keyPressEvent to set
	 */
	public void setKeyPressEvent(CobolSource keyPressEvent) {
		this.keyPressEvent = keyPressEvent;
	}

	/**
	 * Restituisce sorgente dell'evento keyUp. 
	 * Returns the source for keyUp event.
	 * @return the keyUpEvent
	 */
	public CobolSource getKeyUpEvent() {
		return keyUpEvent;
	}

	/**
	 * Setta sorgente dell'evento keyUp. 
	 * Sets the source for keyUp event.
	 * @param keyUpEvent the keyUpEvent to set
	 */
	public void setKeyUpEvent(CobolSource keyUpEvent) {
		this.keyUpEvent = keyUpEvent;
	}

	/**
	 * Restituisce sorgente dell'evento keyDown. 
	 * Returns the source for keyDown event.
	 * @return the keyDownEvent
	 */
	public CobolSource getKeyDownEvent() {
		return keyDownEvent;
	}

	/**
	 * Setta sorgente dell'evento keyDown. 
	 * Sets the source for keyDown event.
	 * @param keyDownEvent the keyDownEvent to set
	 */
	public void setKeyDownEvent(CobolSource keyDownEvent) {
		this.keyDownEvent = keyDownEvent;
	}

	/**
	 * Restituisce sorgente dell'evento gotFocus. 
	 * Returns the source for gotFocus event.
	 * @return the gotFocusEvent
	 */
	public CobolSource getGotFocusEvent() {
		return gotFocusEvent;
	}

	/**
	 * Setta sorgente dell'evento gotFocus. 
	 * Sets the source for gotFocus event.
	 * @param gotFocusEvent the gotFocusEvent to set
	 */
	public void setGotFocusEvent(CobolSource gotFocusEvent) {
		this.gotFocusEvent = gotFocusEvent;
	}

	/**
	 * Restituisce sorgente dell'evento lostFocus. 
	 * Returns the source for lostFocus event.
	 * @return the lostFocusEvent
	 */
	public CobolSource getLostFocusEvent() {
		return lostFocusEvent;
	}

	/**
	 * Setta sorgente dell'evento lostFocus. 
	 * Sets the source for lostFocus event.
	 * @param lostFocusEvent the lostFocusEvent to set
	 */
	public void setLostFocusEvent(CobolSource lostFocusEvent) {
		this.lostFocusEvent = lostFocusEvent;
	}

	@Override	
	public int getWrkCode(StringBuilder code, CobolFormatter formatter, int ind, boolean changeMode) {
		// Parent settings are written first, and the indent it returns is used for the tabstop
		// line.
		ind = super.getWrkCode(code, formatter, ind, changeMode);
		
		// SET-TAB-STOP [ 0 | 1]
		CodeGenerator.getBooleanCode(code, formatter, ind, "tabstop", this.tabStop, false);		
		return ind;
	}
	
	@Override	
	protected Object [] getEventList() {
		// Flat list of alternating event source and event code as a string: keyPress 38, keyUp 39,
		// keyDown 37, gotFocus 50, lostFocus 51. Each source must stay directly before its code.
		return PluginUtilities.concat(super.getEventList(), new Object [] {
				keyPressEvent, Integer.toString(38), 
				keyUpEvent, Integer.toString(39), 
				keyDownEvent, Integer.toString(37),
				gotFocusEvent, Integer.toString(50),
				lostFocusEvent, Integer.toString(51)
		});
	}
	
	@Override	
	public Object [] getTargetForParagraphName(boolean ccSaveMode, boolean rbCond, String pnlName) {
		Object [] res;

		// The first non-null match wins. Parent events are checked before this class's own, which
		// are then tried in the order below.
		if( (res = super.getTargetForParagraphName(ccSaveMode, rbCond, pnlName)) != null)
			return res;
		if( (res = getTargetForParagraphName(keyPressEvent, "keypress", "keyPress event", ccSaveMode, rbCond, pnlName)) != null)
			return res;
		if( (res = getTargetForParagraphName(keyUpEvent, "keyup", "keyUp event", ccSaveMode, rbCond, pnlName)) != null)
			return res;
		if( (res = getTargetForParagraphName(keyDownEvent, "keydown", "keyDown event", ccSaveMode, rbCond, pnlName)) != null)
			return res;
		if( (res = getTargetForParagraphName(gotFocusEvent, "gotfocus", "gotFocus event", ccSaveMode, rbCond, pnlName)) != null)
			return res;
		if( (res = getTargetForParagraphName(lostFocusEvent, "lostfocus", "lostFocus event", ccSaveMode, rbCond, pnlName)) != null)
			return res;
		
		return null;
	}
	
	@Override	
	public void getEventCode(boolean slKey, StringBuilder code, CobolFormatter formatter, boolean changeMode) {
		// Here this class's events are generated before the parent's, the reverse of the lookup
		// order in getTargetForParagraphName.
		String keyWord;
		
		keyWord = "keypress";		
		getEventCode(keyPressEvent, keyWord, slKey, code, formatter, changeMode);

		keyWord = "keyup";		
		getEventCode(keyUpEvent, keyWord, slKey, code, formatter, changeMode);

		keyWord = "keydown";		
		getEventCode(keyDownEvent, keyWord, slKey, code, formatter, changeMode);
		
		keyWord = "gotfocus";		
		getEventCode(gotFocusEvent, keyWord, slKey, code, formatter, changeMode);
		
		keyWord = "lostfocus";		
		getEventCode(lostFocusEvent, keyWord, slKey, code, formatter, changeMode);
		
		super.getEventCode(slKey, code, formatter, changeMode);
	}

	/**
	 * The two string arrays are parallel, so the i-th paragraph goes with the i-th message:
	 * gotfocus with wm-setfocus, keydown with wm-keydown, keypress with wm-char, keyup with
	 * wm-keyup, lostfocus with wm-killfocus. Reordering one array without the other attaches
	 * handlers to the wrong message.
	 */
	protected void getCustomMsgPrdCode(Map<Integer, StringBuilder> msgProds, CobolFormatter formatter, boolean changeMode) {
		CodeGenerator.getEventCode(msgProds, formatter,
				//dati per la costruzione del ref mod per la chiamata al perform
				new String [] {getDefaultParagraphName(getGotFocusEvent(), "gotfocus", formatter.getGenerationMode(), changeMode),
							   getDefaultParagraphName(getKeyDownEvent(), "keydown", formatter.getGenerationMode(), changeMode),
							   getDefaultParagraphName(getKeyPressEvent(), "keypress", formatter.getGenerationMode(), changeMode),
							   getDefaultParagraphName(getKeyUpEvent(), "keyup", formatter.getGenerationMode(), changeMode),
							   getDefaultParagraphName(getLostFocusEvent(), "lostfocus", formatter.getGenerationMode(), changeMode)
				},
				//codici messaggio per record delle proprieta' del msg processor 
				new String [] {"wm-setfocus", "wm-keydown", "wm-char", "wm-keyup", "wm-killfocus"},
				//hr = costante che rappresenta l'assenza di una procedura custom per la gestione del msg
				//nel contesto delle tabelle windows, utilizzata in GUI-MSG-PROCESSOR-DATA-LIST 
				32968,
				//varName = nome della variabile in cui e' memorizzato l'handle (numerico) associato alla finestra
				getName(), CodeGenerator.getFormControlHandlesVarName(getParentFormName()));
	}

	@Override	
	public void loadRM(Control parsedCtrl) {
		super.loadRM(parsedCtrl);

		// Replaces the default true set in initializeComponent.
		tabStop = parsedCtrl.tabStop;

		// Event names are matched case-sensitively. Names not listed are ignored by this switch,
		// and each current source is passed to CobolSource.loadRM along with the parsed event.
		for(Event ev : parsedCtrl.events.values())
			switch(ev.name) {
			case "KeyPress":
				setKeyPressEvent(CobolSource.loadRM(getKeyPressEvent(), ev));
				break;
			case "KeyUp":
				setKeyUpEvent(CobolSource.loadRM(getKeyUpEvent(), ev));
				break;
			case "KeyDown":
				setKeyDownEvent(CobolSource.loadRM(getKeyDownEvent(), ev));
				break;
			case "GotFocus":
				setGotFocusEvent(CobolSource.loadRM(getGotFocusEvent(), ev));
				break;
			case "LostFocus":
				setLostFocusEvent(CobolSource.loadRM(getLostFocusEvent(), ev));
				break;
			}
	}

}
