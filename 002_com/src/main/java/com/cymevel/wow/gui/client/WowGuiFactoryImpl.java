/*
 * Implements the GUI side of WowGuiFactory. It parses XML form definitions into widget trees and
 * gives every created widget an integer id, then lets callers read and change those widgets by id
 * through property calls, numbered messages, and menu, focus and window operations. The id table,
 * the event queue, loaded resources, cached images, key states and event arguments are static, so
 * every instance shares them. Focus, the active window, wait cursor depth and the trailing-blank
 * setting belong to each instance. Events enter through pushEvent and leave through getMessage,
 * which blocks on the shared queue. A window's ids exist only between createWindow and
 * destroyWindow.
 */
package com.cymevel.wow.gui.client;

import com.veltera.gui.GuiFactory;
import com.veltera.gui.RemoteFontComponent;
import com.veltera.gui.client.AbstractGuiFactoryImpl;
import com.veltera.gui.client.LocalImage;
import com.veltera.logger.Logger;
import com.veltera.logger.LoggerFactory;
import com.veltera.rmi.server.UnicastRemoteObject;
import com.veltera.rts.ArrayTable;
import com.veltera.rts.Factory;
import com.veltera.rts.RtsUtil;
import com.cymevel.wow.WowCsProperty;
import com.cymevel.wow.WowSystem;
import com.cymevel.wow.gui.Event;
import com.cymevel.wow.gui.KeyTable;
import com.cymevel.wow.gui.Widget;
import com.cymevel.wow.gui.WowGuiFactory;
import com.cymevel.wow.rmi.Bufferable;
import com.cymevel.wow.rmi.RmiDesc;
import com.cymevel.wow.rmi.RmiDescList;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Each public method that takes an int id resolves it through the static objectIds table, so
 * forms, menus, bars and controls all share one id space.
 */
public class WowGuiFactoryImpl extends UnicastRemoteObject implements
		WowGuiFactory {
	/**
	 * Walks the direct children of one DOM element and yields only element nodes, skipping text,
	 * comments and other node kinds. Every createXxx method uses it, and several of them treat the
	 * first element yielded as an optional properties block.
	 */
	private static class ElementIterator {
		NodeList nl;
		int idx;
		int len;

		/**
		 * The child count is read once here, so the iterator covers only the children present at
		 * construction.
		 */
		ElementIterator(Element e) {
			nl = e.getChildNodes();
			len = nl.getLength();
		}

		/**
		 * Advances idx past non-element nodes until it finds an element, and always leaves idx one
		 * past the node returned so the next call resumes after it. Example: children text, <a>,
		 * text, <b> give a, then b, then null on every later call.
		 */
		Element next() {
			Element element = null;
			while (idx < len && element == null) {
				Node n = nl.item(idx);
				if (n.getNodeType() == Node.ELEMENT_NODE) {
					element = (Element) n;
				}
				idx++;
			}
			return element;
		}
	}

	/**
	 * Shared by all instances. put hands out the id used on the wire, getId maps it back and delId
	 * releases it.
	 */
	private static ArrayTable objectIds = new ArrayTable();
	/**
	 * Oldest event first. The list is also the monitor that pushEvent, popEvent, discardEvents and
	 * peekMessage lock, so any new access must synchronize on it too.
	 */
	private static List<Event> eventList = new ArrayList<Event>();
	/**
	 * Raw resource bytes keyed by resource id. loadResources and disposeResources fill and empty
	 * it, and getResource and getImage read it.
	 */
	private static Map<String, byte[]> resources = new HashMap<String, byte[]>();
	/**
	 * Images built by getImage, keyed by file name. An entry stays after the resource bytes behind
	 * it are disposed.
	 */
	private static Map<String, Image[]> imageCache = new HashMap<String, Image[]>();
	/**
	 * popEvent feeds key-state events into this table and getKeyState reads it back, so key states
	 * reflect only events already popped.
	 */
	private static final KeyTable keyTable = new KeyTable();
	/**
	 * Holds the parameters of the last event read for each widget id. bindEventArguments reads an
	 * entry and unbindEventArguments removes it.
	 */
	private static Map<Integer, String[]> eventArguments = new HashMap<Integer, String[]>();

	private Logger guilog;
	/**
	 * Optional base factory. When it is null, getLocalImage answers null and message boxes get an
	 * empty icon.
	 */
	private AbstractGuiFactoryImpl guiFactory;
	/**
	 * Placeholder image loaded on first use, returned for positive image ids that resolve to
	 * nothing.
	 */
	private Image brokenImage;
	/**
	 * Form last recorded as active. setAsActiveWindow and showForm set it, and showWindow modes 0
	 * and 6 clear it when it is the form being changed.
	 */
	private RemoteForm activeWindow;
	/**
	 * Form whose focus owner is reported as the application focus owner. getFocusOwner,
	 * moveFocusNext, moveFocusPrevious and checkFocusOwner all read it.
	 */
	private RemoteForm focusedWindow;
	/**
	 * When true, incoming text is right-trimmed through Factory.rightTrim before it reaches a
	 * widget or property setter.
	 */
	private boolean stripTrailing = true;
	private WowCsProperty csProperty = new WowCsProperty();
	/**
	 * Nesting depth of setWaitCursor calls. The wait cursor shows while the depth is above zero.
	 */
	private int waitCursorCounter;
	/**
	 * Forms from createWindow that destroyWindow has not yet removed. setCursor walks this list.
	 */
	private List<RemoteForm> windowList = new ArrayList<RemoteForm>();

	/**
	 * Without a base factory, local images and message box icons are unavailable.
	 */
	public WowGuiFactoryImpl() {
		this(null);
	}
	
	/**
	 * The given factory is cast to AbstractGuiFactoryImpl, so a factory of another class fails
	 * here with ClassCastException, while null is stored as null.
	 */
	public WowGuiFactoryImpl(GuiFactory gf) {
		guiFactory = (AbstractGuiFactoryImpl)gf;
		guilog = LoggerFactory.get(512);
	}

	public WowCsProperty getWowCsProperty() {
		return csProperty;
	}
	
	public Logger getGuiLog() {
		return guilog;
	}

	/**
	 * Appends to the shared queue and wakes one thread blocked in popEvent.
	 */
	public static void pushEvent(Event event) {
		synchronized (eventList) {
			eventList.add(event);
			eventList.notify();
		}
	}

	/**
	 * Blocks until an event is queued and returns the oldest one. Events marked discarded are
	 * dropped and the loop waits again. Key-state events update keyTable before they are returned.
	 * When a wait ends with the queue still empty, for example after an interrupt, the method
	 * returns null instead of waiting again.
	 */
	public static Event popEvent() {
		Event event = null;
		synchronized (eventList) {
			do {
				if (eventList.isEmpty()) {
					try {
						// wait releases the monitor so pushEvent can add an event. An interrupt is
						// swallowed and falls through to the empty check below.
						eventList.wait();
					} catch (InterruptedException e) {
					}
				}
				// Checked again after waking, because the wait can end without an event having
				// been added.
				if (eventList.isEmpty()) {
					event = null;
				} else {
					event = eventList.remove(0);
					// The event's data is replaced by the key code that keyTable returns after
					// recording the state.
					if (event.isKeyStateEvent()) {
						int keyCode = keyTable.setKeyState(event
								.getEventData());
						event.setEventData(keyCode);
					}
				}
			} while (event != null && event.isDiscarded());
			return event;
		}
	}

	@Override
	public void discardEvents() throws IOException {
		discardEvents(0);
	}

	/**
	 * Removes every queued event with the given id, or all events when the id is 0. The index
	 * moves on only when nothing was removed, so neighbouring matches are not skipped. Example:
	 * ids [1,2,1,1] with eventId 1 leave [2].
	 */
	protected void discardEvents(int eventId) throws IOException {
		synchronized (eventList) {
			if (eventId != 0) {
				for (int i = 0; i < eventList.size();) {
					Event e = eventList.get(i);
					if (e.getEventId() == eventId) {
						eventList.remove(i);
					} else {
						i++;
					}
				}
			} else {
				eventList.clear();
			}
		}
	}

	@Override
	public int peekMessage() throws IOException {
		int count;
		synchronized (eventList) {
			count = eventList.size();
		}
		return count;
	}

	//
	// -------------- ID Manipulation Methods
	//
	public static int setId(Object obj) {
		// Registers obj and returns its new id. createWidget calls this for every widget it wraps.
		return objectIds.put(obj);
	}

	/**
	 * Ids outside the table give null instead of an exception, so callers test the result with
	 * instanceof.
	 */
	public static Object getId(int oi) {
		try {
			return objectIds.get(oi);
		} catch (ArrayIndexOutOfBoundsException e) {
			return null;
		}
	}

	/**
	 * Ids outside the table are ignored silently.
	 */
	public static void delId(int oi) {
		try {
			objectIds.remove(oi);
		} catch (ArrayIndexOutOfBoundsException e) {
		}
	}

	/**
	 * Parses the form and returns one Widget per registered object in a fixed order: the form,
	 * then the top toolbar, bottom toolbar and status bar when present, then the menu tree, then
	 * the controls depth first. The form is shown and listed in windowList only after every id
	 * exists. destroyWindow later releases this same set.
	 */
	@Override
	public Widget[] createWindow(String  formDefinition, int windowStyle,
			int parentWindow) throws IOException {
		RemoteForm form = createForm(formDefinition, windowStyle,
				parentWindow);
		List<Widget> result = new ArrayList<Widget>();
		result.add(createWidget(form));
		if (form.getTopToolBar() != null) {
			result.add(createWidget(form.getTopToolBar()));
		}
		if (form.getBottomToolBar() != null) {
			result.add(createWidget(form.getBottomToolBar()));
		}
		if (form.getStatusBar() != null) {
			result.add(createWidget(form.getStatusBar()));
		}
		if (form.getMenu() != null) {
			addWidgets(result, form.getMenu());
		}
		addWidgets(result, form);
		form.show();
		windowList.add(form);
		return result.toArray(new Widget[result.size()]);
	}

	/**
	 * The id is stored on the widget so that later calls can go back from the widget to its id
	 * through getRemoteWidgetId.
	 */
	private Widget createWidget(RemoteWidget rw) {
		rw.setRemoteWidgetId(setId(rw));
		return new Widget(rw);
	}


	/**
	 * Registers this menu, then recurses only into children that have children of their own, so
	 * leaf items get no id here. deleteMenu and destroyMenu skip items whose id is negative.
	 */
	private void addWidgets(List<Widget> result, RemoteMenu rm) {
		result.add(createWidget(rm));
		for (int i = 0; i < rm.getMenuCount(); i++) {
			if (rm.getMenuAt(i).getMenuCount() > 0) {
				addWidgets(result, rm.getMenuAt(i));
			}
		}
	}

	/**
	 * Registers each component in order. It descends into every page of a tab control and into
	 * nested containers, so a container's id always comes before its contents. Tab pages
	 * themselves get no id.
	 */
	private void addWidgets(List<Widget> result, RemoteContainer cnt) {
		for (int i = 0; i < cnt.getComponentCount(); i++) {
			RemoteComponent c = cnt.getComponentAt(i);
			result.add(createWidget(c));
			if (c instanceof RemoteTabControl) {
				RemoteTabControl rtc = (RemoteTabControl) c;
				for (int j = 0; j < rtc.getTabs(); j++) {
					addWidgets(result, rtc.getPageAt(j));
				}
			} else if (c instanceof RemoteContainer) {
				addWidgets(result, (RemoteContainer) c);
			}
		}
	}

	/**
	 * Requires a root element named form and returns null for any other root. Only the first child
	 * is checked for a properties block, which applies to the form. The remaining children are
	 * sorted by tag into toolbars, status bar, menu or ordinary components. Any exception,
	 * including an unknown component tag, comes out as IOException.
	 */
	public RemoteForm createForm(String  formDefinition, int windowStyle,
			int parentWindow) throws IOException {
		try {
			Element formElem = openXml(formDefinition);
			if (!"form".equals(formElem.getTagName())) {
				return null;
			}
			// An unknown parent id gives a null parent. A parent id that names a non-form object
			// raises ClassCastException, which the catch below wraps.
			RemoteForm form = new RemoteForm(this, (RemoteForm) getId(parentWindow));
			ElementIterator ei = new ElementIterator(formElem);
			// Only the very first child element counts as properties. A properties element in any
			// later position reaches createComponent and is rejected as an unknown tag.
			Element propsElem = ei.next();
			if (propsElem != null && "properties".equals(propsElem.getTagName())) {
				setProperties(propsElem, form);
			}
			for (Element cmpElem = ei.next(); cmpElem != null; cmpElem = ei
					.next()) {
				// A later ttoolbar, btoolbar, statusbar or menu element replaces the one set
				// before.
				if ("ttoolbar".equals(cmpElem.getTagName())) {
					form.setTopToolBar(createToolBar(cmpElem));
				} else if ("btoolbar".equals(cmpElem.getTagName())) {
					form.setBottomToolBar(createToolBar(cmpElem));
				} else if ("statusbar".equals(cmpElem.getTagName())) {
					form.setStatusBar(createStatusBar(cmpElem));
				} else if ("menu".equals(cmpElem.getTagName())) {
					form.setMenu(createMenu(cmpElem));
				} else {
					form.addComponent(createComponent(cmpElem));
				}
			}
			return form;
		} catch (Exception ex) {
			throw new IOException(ex);
		}
	}

	/**
	 * Builds a menu tree. properties children set this item's fields and menu children recurse.
	 * Unlike forms, properties may appear in any position and more than once, and other tags are
	 * ignored.
	 */
	private RemoteMenu createMenu(Element mElem) throws Exception {
		RemoteMenu menu = new RemoteMenu();
		ElementIterator ei = new ElementIterator(mElem);
		for (Element e = ei.next(); e != null; e = ei.next()) {
			if ("properties".equals(e.getTagName())) {
				setProperties(e, menu);
			} else if ("menu".equals(e.getTagName())) {
				menu.addMenu(createMenu(e));
			}
		}
		return menu;
	}

	/**
	 * Status bars take their property elements directly as children, with no properties wrapper.
	 */
	private RemoteStatusBar createStatusBar(Element sbElem) throws Exception {
		RemoteStatusBar sb = new RemoteStatusBar();
		setProperties(sbElem, sb);
		return sb;
	}

	/**
	 * Toolbars also take their property elements directly as children.
	 */
	private RemoteToolBar createToolBar(Element tbElem) throws Exception {
		RemoteToolBar tb = new RemoteToolBar();
		setProperties(tbElem, tb);
		return tb;
	}

	/**
	 * Chooses the component class by tag name. An unknown tag throws IllegalArgumentException
	 * carrying the tag, and activex passes its classname attribute to the constructor. The class
	 * then decides how the children are read: tab pages, container children, or plain properties.
	 */
	private RemoteComponent createComponent(Element cmpElem) throws Exception {
		RemoteComponent cmp = null;
		if ("animation".equals(cmpElem.getTagName())) {
			cmp = new RemoteAnimation();
		} else if ("bitmap".equals(cmpElem.getTagName())) {
			cmp = new RemoteBitmap();
		} else if ("monthcalendar".equals(cmpElem.getTagName())) {
			cmp = new RemoteMonthCalendar();
		} else if ("checkbox".equals(cmpElem.getTagName())) {
			cmp = new RemoteCheckBox();
		} else if ("combobox".equals(cmpElem.getTagName())) {
			cmp = new RemoteComboBox();
		} else if ("datetimepicker".equals(cmpElem.getTagName())) {
			cmp = new RemoteDateTimePicker();
		} else if ("ellipse".equals(cmpElem.getTagName())) {
			cmp = new RemoteEllipse();
		} else if ("editbox".equals(cmpElem.getTagName())) {
			cmp = new RemoteEditBox();
		} else if ("groupbox".equals(cmpElem.getTagName())) {
			cmp = new RemoteGroupBox();
		} else if ("hscrollbar".equals(cmpElem.getTagName())) {
			cmp = new RemoteHorizontalScroll();
		} else if ("vscrollbar".equals(cmpElem.getTagName())) {
			cmp = new RemoteVerticalScroll();
		} else if ("statictext".equals(cmpElem.getTagName())) {
			cmp = new RemoteStaticText();
		} else if ("line".equals(cmpElem.getTagName())) {
			cmp = new RemoteLine();
		} else if ("listbox".equals(cmpElem.getTagName())) {
			cmp = new RemoteListBox();
		} else if ("progressbar".equals(cmpElem.getTagName())) {
			cmp = new RemoteProgressBar();
		} else if ("commandbutton".equals(cmpElem.getTagName())) {
			cmp = new RemoteCommandButton();
		} else if ("optionbutton".equals(cmpElem.getTagName())) {
			cmp = new RemoteOptionButton();
		} else if ("rectangle".equals(cmpElem.getTagName())) {
			cmp = new RemoteRectangle();
		} else if ("rrectangle".equals(cmpElem.getTagName())) {
			cmp = new RemoteRoundedRectangle();
		} else if ("trackbar".equals(cmpElem.getTagName())) {
			cmp = new RemoteTrackBar();
		} else if ("tabcontrol".equals(cmpElem.getTagName())) {
			cmp = new RemoteTabControl();
		} else if ("timer".equals(cmpElem.getTagName())) {
			cmp = new RemoteTimer();
		} else if ("updown".equals(cmpElem.getTagName())) {
			cmp = new RemoteUpDown();
		} else if ("activex".equals(cmpElem.getTagName())) {
			cmp = new RemoteActiveX(cmpElem.getAttribute("classname"));
		} else {
			throw new IllegalArgumentException(cmpElem.getTagName());
		}

		// In a tab control, the first child may be properties and every later child must be a
		// tabpage. Each page's properties are written to the tab control cmp itself, and the
		// page's controls are then added to whatever getCurrPage returns at that moment. The
		// properties-then-controls order inside each page therefore matters.
		if (cmp instanceof RemoteTabControl) {
			ElementIterator ei = new ElementIterator(cmpElem);
			RemoteTabControl rtc = (RemoteTabControl) cmp;
			Element propsElem = ei.next();
			if (propsElem != null && "properties".equals(propsElem.getTagName())) {
				setProperties(propsElem, cmp);
			}
			for (Element pageElem = ei.next(); pageElem != null; pageElem = ei
					.next()) {
				// The exception carries the tab control's tag, not the offending child's tag.
				if (!"tabpage".equals(pageElem.getTagName())) {
					throw new IllegalArgumentException(cmpElem.getTagName());
				}
				ElementIterator ei2 = new ElementIterator(pageElem);
				propsElem = ei2.next();
				if (propsElem != null
						&& "properties".equals(propsElem.getTagName())) {
					setProperties(propsElem, cmp);
				}
				for (Element cmpElem2 = ei2.next(); cmpElem2 != null; cmpElem2 = ei2
						.next()) {
					rtc.getCurrPage().addComponent(createComponent(cmpElem2));
				}
			}
			// The tab control is marked initialized only after all pages and their controls are
			// built.
			rtc.setInitialized();
		} else if (cmp instanceof RemoteContainer) {
			ElementIterator ei = new ElementIterator(cmpElem);
			RemoteContainer rcnt = (RemoteContainer) cmp;
			Element propsElem = ei.next();
			if (propsElem != null && "properties".equals(propsElem.getTagName())) {
				setProperties(propsElem, cmp);
			}
			for (Element cmpElem2 = ei.next(); cmpElem2 != null; cmpElem2 = ei
					.next()) {
				rcnt.addComponent(createComponent(cmpElem2));
			}
		} else {
			// Leaf components carry their property elements directly as children.
			setProperties(cmpElem, cmp);
		}
		return cmp;
	}

	/**
	 * Each child element names a bean property of target, looked up through WowSystem. Unknown
	 * names are skipped without error. The text is right-trimmed when stripTrailing is on, decoded
	 * by the type attribute, converted to the setter's parameter type and set reflectively.
	 */
	private void setProperties(Element propsElem, RemoteWidget target)
			throws Exception {
		ElementIterator ei = new ElementIterator(propsElem);
		for (Element p = ei.next(); p != null; p = ei.next()) {
			String propName = p.getTagName();
			// A leading underscore is removed before lookup, so _caption and caption address the
			// same property. XML tag names are never empty, so charAt(0) always exists.
			if (propName.charAt(0) == '_') {
				propName = propName.substring(1);
			}
			PropertyDescriptor pd = WowSystem.getPropertyDescriptor(
					target.getClass(), propName);
			if (pd != null) {
				String value = stripTrailing(p.getTextContent());
				String typeAttr = p.getAttribute("type");
				// Type u packs each char as four hex digits. Example: 00410042 splits into 0041
				// and 0042, the chars 65 and 66, giving AB. A length that is not a multiple of 4
				// throws StringIndexOutOfBoundsException, which createForm wraps.
				if ("u".equals(typeAttr)) {
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < value.length(); i+=4) {
						sb.append((char)Integer.parseInt(value.substring(i, i+4), 16));
					}
					value = sb.toString();
				} else if ("h".equals(typeAttr)) {
					// Type h packs each byte as two hex digits. Example: 4142 gives bytes 0x41 and
					// 0x42. new String then decodes the bytes with the platform default charset.
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					for (int i = 0; i < value.length(); i+=2) {
						baos.write(Integer.parseInt(value.substring(i, i+2), 16));
					}
					baos.close();
					value = new String(baos.toByteArray());
				}
				pd.getWriteMethod().invoke(target,
						WowSystem.convertValue(value, pd.getPropertyType()));
			}
		}
		// The flag is set after the last property, so an Initializable sees every load-time value
		// before it is marked.
		if (target instanceof Initializable) {
			((Initializable) target).setInitialized();
		}
	}

	/**
	 * Parses the string in memory with a factory from RtsUtil and returns the root element.
	 * Malformed XML raises SAXException, which createForm wraps.
	 */
	private Element openXml(String  xml) throws IOException,
			SAXException, ParserConfigurationException {
		DocumentBuilderFactory dbf = RtsUtil.newDocumentBuilderFactory();
		DocumentBuilder dBuilder = dbf.newDocumentBuilder();
		Document doc = dBuilder.parse(new InputSource(new StringReader(xml)));
		return doc.getDocumentElement();
	}

	@Override
	public int[] destroyWindow(int id) throws IOException {
		Object obj = getId(id);
		List<Integer> ids = new ArrayList<Integer>();
		if (obj instanceof RemoteForm) {
			RemoteForm form = (RemoteForm)obj;
			// Child forms are destroyed first, so their ids lead the returned list.
			for (RemoteForm c : form.getChildForms()) {
				for (int cid : destroyWindow(c.getRemoteWidgetId())) {
					ids.add(cid);
				}
			}
			if (form.getTopToolBar() != null) {
				ids.add(destroyWidget(form.getTopToolBar()));
			}
			if (form.getBottomToolBar() != null) {
				ids.add(destroyWidget(form.getBottomToolBar()));
			}
			if (form.getStatusBar() != null) {
				ids.add(destroyWidget(form.getStatusBar()));
			}
			if (form.getMenu() != null) {
				destroyMenu(ids, form.getMenu());
			}
			// Controls are released before the form, which keeps the form's own id valid while its
			// children are disposed.
			destroyContainer(form, ids);
			ids.add(destroyWidget(form));
			form.getMainWindow().dispose();
			windowList.remove(form);
		}
		int[] result = new int[ids.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ids.get(i);
		}
		return result;
	}
	
	/**
	 * Walks contents before the container that holds them, so the returned ids list children
	 * before parents, the reverse of the creation order.
	 */
	private void destroyContainer(RemoteContainer rc, List<Integer> ids) {
		for (int i = 0; i < rc.getComponentCount(); i++) {
			RemoteComponent cmp = rc.getComponentAt(i);
			if (cmp instanceof RemoteTabControl) {
				RemoteTabControl rtc = (RemoteTabControl)cmp;
				for (int p = 0; p < rtc.getTabs(); p++) {
					destroyContainer(rtc.getPageAt(p), ids);
				}
			} else if (cmp instanceof RemoteContainer) {
				destroyContainer((RemoteContainer) cmp, ids);
			}
			ids.add(destroyWidget(cmp));
		}
	}

	/**
	 * Disposes the widget, then releases its id, and returns the id so the caller can report it.
	 */
	private int destroyWidget(RemoteWidget rw) {
		int id = rw.getRemoteWidgetId();
		rw.dispose();
		delId(id);
		return id;
	}

	@Override
	public Event getMessage() throws IOException {
		Event e;
		do {
			e = popEvent();
		} while (!checkFocusOwner(e));
		// The arguments do not travel with the event; the program reads them by widget id.
		if (e != null && e.getParameters() != null) {
			// Replaces any arguments stored earlier for the same widget id.
			eventArguments.put(e.getWidgetId(), e.getParameters());
		}
		return e;
	}

	/**
	 * The arguments of the widget's last ActiveX event read by getMessage; null if none.
	 */
	@Override
	public String[] bindEventArguments(int id) throws IOException {
		return eventArguments.get(id);
	}

	/**
	 * As bindEventArguments, and the arguments are released.
	 */
	@Override
	public String[] unbindEventArguments(int id) throws IOException {
		return eventArguments.remove(id);
	}

	/**
	 * Lets through null events, events whose id is not 1, and events whose data is 3. Any other
	 * event is dropped only when a focus owner exists, the event's widget is Focusable, and that
	 * widget is not the focus owner. Events from non-focusable widgets always pass.
	 */
	private boolean checkFocusOwner(Event e) {
		if (e == null || 
				e.getEventId() != 1 || 
				e.getEventData() == 3) {
			return true;
		}
		Object c = getId(e.getWidgetId());
		Focusable fo = getFocusOwnerComponent(); 
		if (fo != null && fo != c && (c instanceof Focusable)) {
			return false;
		}
		return true;
	}
	
	@Override
	public String getIndexProp(int id, String  propName, int index)
			throws IOException {
		Object target = getId(id);
		// Unknown ids and objects that are not widgets answer null.
		if (target instanceof RemoteWidget) {
			RemoteWidget rw = (RemoteWidget) target;
			return rw.getIndexProp(propName, index);
		}
		return null;
	}

	/**
	 * Pairs id[i] with propNames[i], one property per id. The result has propNames.length slots,
	 * so both arrays are expected to be the same length.
	 */
	@Override
	public String[] getProp(int[] id, String[] propNames) throws IOException {
		String[] propValues = new String[propNames.length];
		for (int i = 0; i < id.length; i++) {
			propValues[i] = getProp(id[i], new String[] { propNames[i] })[0];
		}
		return propValues;
	}

	@Override
	public String[] getProp(int id, String[] propNames) throws IOException {
		Object target = getId(id);
		String propValues[] = new String[propNames.length];
		// When the id is not a widget, the slots stay null.
		if (target instanceof RemoteWidget) {
			RemoteWidget rw = (RemoteWidget) target;
			for (int i = 0; i < propNames.length; i++) {
				propValues[i] = rw.getProp(propNames[i]);
			}
		}
		return propValues;
	}

	@Override
	public void setProp(int[] id, String[] propNames, String[] propValues)
			throws IOException {
		for (int i = 0; i < id.length; i++) {
			setProp(id[i], new String[] { propNames[i] }, new String[] { propValues[i] });
		}
	}

	@Override
	public void setProp(int id, String[] propNames, String[] propValues) 
			throws IOException {
		Object target = getId(id);
		// Unknown ids are ignored. Each value is right-trimmed first when stripTrailing is on.
		if (target instanceof RemoteWidget) {
			RemoteWidget rw = (RemoteWidget) target;
			for (int i = 0; i < propNames.length; i++) {
				rw.setProp(propNames[i], stripTrailing(propValues[i]));
			}
		}
	}

	@Override
	public void setIndexProp(int id, String  propName, String propValue, int index)
			throws IOException {
		Object target = getId(id);
		// Unknown ids are ignored, and the value is trimmed like setProp values.
		if (target instanceof RemoteWidget) {
			RemoteWidget rw = (RemoteWidget) target;
			rw.setIndexProp(propName, index, stripTrailing(propValue));
		}
	}

	/**
	 * Answers null instead of throwing in a headless environment.
	 */
	public Dimension _getScreenSize() {
		try {
			return Toolkit.getDefaultToolkit().getScreenSize();
		} catch (HeadlessException he) {
			return null;
		}
	}

	/**
	 * Insets of the default screen configuration, or null when headless.
	 */
	public Insets _getScreenInsets() {
		try {
			return Toolkit.getDefaultToolkit().getScreenInsets(
						GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration());
		} catch (HeadlessException ex) {
			return null;
		}
	}

	@Override
	public int checkMenuItem(int menuClientId, int menuId, boolean checked, boolean byPosition)
			throws IOException {
		Object target = getId(menuClientId);
		if (!(target instanceof RemoteMenu)) {
			return -1;
		}
		RemoteMenu item = findMenuItem((RemoteMenu)target, menuId, byPosition);
		if (item != null) {
			int previous = item.isChecked() ? 1 : 0;
			item.setChecked(checked);
			return previous;
		}
		return -1;
	}

	@Override
	public int[] deleteMenu(int menuClientId, int menuId, boolean byPosition)
			throws IOException {
		Object target = getId(menuClientId);
		if (!(target instanceof RemoteMenu)) {
			return null;
		}
		RemoteMenu menu = (RemoteMenu)target;
		RemoteMenu item = findMenuItem(menu, menuId, byPosition);
		if (item != null) {
			menu.removeMenu(item);
			List<Integer> ids = new ArrayList<Integer>();
			if (item.getRemoteWidgetId() >= 0) {
				destroyMenu(ids, item);
				int[] result = new int[ids.size()];
				for (int i = 0; i < result.length; i++) {
					result[i] = ids.get(i);
				}
				return result;
			}
			return new int[] { -1 } ;
		}
		return new int[0];
	}

	/**
	 * Releases the menu before its children and descends only into children that hold an id, so
	 * parent ids come before child ids.
	 */
	private void destroyMenu(List<Integer> ids, RemoteMenu menu) {
		ids.add(destroyWidget(menu));
		for (int i = 0; i < menu.getMenuCount(); i++) {
			if (menu.getMenuAt(i).getRemoteWidgetId() >= 0) {
				destroyMenu(ids, menu.getMenuAt(i));
			}
		}
	}

	/**
	 * With byPosition, menuId is an index into the direct children, and an index past the end
	 * gives null. Otherwise the first direct child whose getMenuid equals menuId is returned.
	 * Deeper levels are never searched.
	 */
	private RemoteMenu findMenuItem(RemoteMenu menu, int menuId, boolean byPosition) {
		RemoteMenu item = null;
		if (byPosition) {
			if (menuId < menu.getMenuCount()) {
				item = menu.getMenuAt(menuId);
			}
		} else {
			for (int i = 0; i < menu.getMenuCount() && item == null; i++) {
				if (menu.getMenuAt(i).getMenuid() == menuId) {
					item = menu.getMenuAt(i);
				}
			}
		}
		return item;
	}
	
	@Override
	public void drawMenuBar(int windowId) throws IOException {
		Object obj = getId(windowId);
		if (obj instanceof RemoteForm) {
			
		}
	}

	@Override
	public int enableMenuItem(int menuClientId, int menuId, int enableState, boolean byPosition)
			throws IOException {
		Object target = getId(menuClientId);
		if (!(target instanceof RemoteMenu)) {
			return -1;
		}
		RemoteMenu item = findMenuItem((RemoteMenu)target, menuId, byPosition);
		if (item != null) {
			int previous = item.isEnabled() ? 1 : 0;
			item.setEnabled(enableState == 0);
			item.setGrayed(enableState == 2);
			return previous;
		}
		return -1;
	}
	
	@Override
	public int getMenu(int windowId) throws IOException {
		Object target = getId(windowId);
		if (target instanceof RemoteForm) {
			RemoteMenu menu = ((RemoteForm)target).getMenu();
			return menu != null ? menu.getRemoteWidgetId() : -1;
		}
		return -1;
	}
	
	@Override
	public int getSubMenu(int menuId, int pos) throws IOException {
		Object target = getId(menuId);
		if (target instanceof RemoteMenu) {
			RemoteMenu menu = (RemoteMenu)target;
			if (pos < menu.getMenuCount()) {
				return menu.getMenuAt(pos).getRemoteWidgetId();
			}
		}
		return -1;
	}

	/**
	 * Loads broken.png from beside this class on first use and keeps it for this instance.
	 */
	private Image getBrokenImage() {
		if (brokenImage == null) {
			brokenImage = Toolkit.getDefaultToolkit().getImage(
					getClass().getResource("broken.png"));
		}
		return brokenImage;
	}

	/**
	 * Resolves an image id through the base factory's client table. A missing object, or one that
	 * is not a LocalImage, gives the broken image for positive ids and null for zero or negative
	 * ids. Without a base factory the answer is always null.
	 */
	protected Image getLocalImage(int imageId) {
		if (guiFactory == null) {
			return null;
		}
		Image image = null;
		LocalImage lim = null;
		try {
			lim = (LocalImage) guiFactory.getClient().getId(imageId);
		} catch (ClassCastException cce) {
			lim = null;
		}
		if (lim != null) {
			image = lim.getImage();
		} else if (imageId > 0) {
			image = getBrokenImage();
		}
		return image;
	}

	@Override
	public int modifyMenu(int menuClientId, int menuId, boolean byPosition, String  item,
			int menuAppearance, boolean checked, int enableState,
			int menuBreak, boolean separator, boolean popup)
			throws IOException {
		Object target = getId(menuClientId);
		if (!(target instanceof RemoteMenu)) {
			return -1;
		}
		RemoteMenu menuItem = findMenuItem((RemoteMenu)target, menuId, byPosition);
		int ret = -1;
		if (menuItem != null) {
			menuItem.setChecked(checked);
			menuItem.setEnabled(enableState == 0);
			menuItem.setGrayed(enableState == 2);
			menuItem.setSeparator(separator);
			if (menuAppearance == 1) {
				menuItem.setImage(getLocalImage(WowSystem.getInt(item)));
			} else {
				menuItem.setTitle(item);
			}
			if (popup) {
				ret = menuItem.getRemoteWidgetId();
			} else {
				ret = menuItem.getMenuid();
			}
		}
		return ret;
	}

	@Override
	public int setWindowState(int windowId, int state) throws IOException {
		Object obj = getId(windowId);
		if (obj instanceof RemoteForm) {
			RemoteForm form = (RemoteForm)obj;
			form.setShowstate(state);
			return 1;
		}
		return 0;
	}

	@Override
	public int setWindowEnabled(int id, boolean enabled) throws IOException {
		Object obj = getId(id);
		int result = 0;
		if (obj instanceof RemoteForm) {
			RemoteForm form = (RemoteForm)obj;
			if (!form.isEnabled()) {
				result = 1;
				if (enabled) {
					form.pushEvent(Event.HSCROLL_EVENT_ID, 0);
				}
			}
			form.setEnabled(enabled);
		} else if (obj instanceof RemoteStandardComponent) {
			RemoteStandardComponent cmp = (RemoteStandardComponent)obj;
			if (!cmp.isEnabled()) {
				result = 1;
			}
			cmp.setEnabled(enabled);
		}
		return result;
	}
	
	@Override
	public int findWindow(int[] windowIds, String className,
			String title) throws IOException {
		for (int i = 0; i < windowIds.length; i++) {
			Object obj = getId(windowIds[i]);
			if (obj instanceof RemoteForm && title.equals(((RemoteForm)obj).getTitle())) {
				return i;
			}
		}
		return -1;
	}
		
	@Override
	public int getActiveWindow() throws IOException {
		return activeWindow!=null ? activeWindow.getRemoteWidgetId() : -1;
	}

	/**
	 * Answers the focus owner inside focusedWindow, or null when no form holds focus.
	 */
	public Focusable getFocusOwnerComponent() {
		return focusedWindow!=null ? focusedWindow.getFocusOwner() : null;
	}
	
	@Override
	public int getFocusOwner() throws IOException {
		Focusable fo = getFocusOwnerComponent();
		return fo != null ? fo.getRemoteWidgetId() : -1;
	}

	@Override
	public int setFocusOwner(int controlId) throws IOException {
		int result = 0;
		Object obj = getId(controlId);
		if (obj instanceof Focusable) {
			Focusable newFocusOwner = (Focusable)obj;
			if (newFocusOwner.isEnabled() && newFocusOwner.isVisible()) {
				newFocusOwner.requestFocus();
				if (focusedWindow != null 
						&& focusedWindow.getFocusOwner() != null) {
					result = focusedWindow.getFocusOwner().getRemoteWidgetId();
				}
			}
		}
		return result;
	}
	
	/**
	 * focusedWindow is not changed here; setAsFocusedWindow assigns it.
	 */
	public void setFocusedWindow(RemoteForm form) {
		form.requestFocus();
	}
	
	/**
	 * activeWindow is not changed here; setAsActiveWindow assigns it.
	 */
	public void setActiveWindow(RemoteForm form) {
		form.activate();
	}
	
	public void setAsFocusedWindow(RemoteForm form) {
		focusedWindow = form;
	}
	
	public void setAsActiveWindow(RemoteForm form) {
		activeWindow = form;
	}
	
	@Override
	public int[] getCursorPos() throws IOException {
		Point p = MouseInfo.getPointerInfo().getLocation();
		return new int[] {p.x, p.y}; 
	}

	@Override
	public boolean isChild(int parentId, int childId) throws IOException {
		Object p = getId(parentId);
		if (!(p instanceof RemoteWidget)) {
			return false;
		}
		RemoteWidget parent = (RemoteWidget)p;
		Object c = getId(childId);
		if (!(c instanceof RemoteWidget)) {
			return false;
		}
		RemoteWidget child = (RemoteWidget)c;
		for (RemoteWidget par = child.getParent(); par != null; par = par.getParent()) {
			if (par == parent) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void alert(int alertLevel) throws IOException {
		String alertSound = null;
		switch (alertLevel) {
		case 0:
			alertSound = "win.sound.asterisk";
			break;
		case 1:
			alertSound = "win.sound.exclamation";
			break;
		case 2:
			alertSound = "win.sound.hand";
			break;
		case 3:
			alertSound = "win.sound.question";
			break;
		case 4:
			alertSound = "win.sound.default";
			break;
		}
		if (alertSound != null) {
			Runnable runnable = (Runnable) Toolkit.getDefaultToolkit()
					.getDesktopProperty(alertSound);
			if (runnable != null) {
				runnable.run();
			} else {
				Toolkit.getDefaultToolkit().beep();
			}
		} else {
			Toolkit.getDefaultToolkit().beep();
		}
	}

	@Override
	public int showMessageBox(int parentWindowId, String  message, String  title,
			int modalType, int messageType, int optionType,
			int defaultSelection) throws IOException {
		Window par = null;
		Object wnd = getId(parentWindowId);
		if (wnd instanceof RemoteForm) {
			par = ((RemoteForm)wnd).getMainWindow().getWindow();
		}
		String icon;
		switch (messageType) {
		case 1:
			icon = "Warn.gif";
			break;
		case 2:
		case 5:
			icon = "Error.gif";
			break;
		case 4:
			icon = "Question.gif";
			break;
		case 0:
		case 3:
		default:
			icon = "Inform.gif";
		}
		String[] labels;
		switch (optionType) {
		case 1:
			labels = new String[]{Factory.getSysMsg("msg_ok"), Factory.getSysMsg("msg_cancel")};
			break;
		case 2:
			labels = new String[]{Factory.getSysMsg("msg_retry"), Factory.getSysMsg("msg_cancel")};
			break;
		case 3:
			labels = new String[]{Factory.getSysMsg("msg_yes"), Factory.getSysMsg("msg_no")};
			break;
		case 4:
			labels = new String[]{Factory.getSysMsg("msg_yes"), Factory.getSysMsg("msg_no"), Factory.getSysMsg("msg_cancel")};
			break;
		case 5:
			labels = new String[]{Factory.getSysMsg("msg_abort"),Factory.getSysMsg("msg_retry"), Factory.getSysMsg("msg_ignore")};
			break;
		case 0:
		default:
			labels = new String[]{Factory.getSysMsg("msg_ok")};
		}
		int sel;
		switch (defaultSelection) {
		case 1:
			// A default beyond the available buttons falls back to 0. Example: defaultSelection 2
			// with optionType 1, which has two labels, selects button 0.
			sel = labels.length > 1 ? 1 : 0;
			break;
		case 2:
			sel = labels.length > 2 ? 2 : 0;
			break;
		case 0:
		default:
			sel = 0;
		}
		for (int i = 0; i < labels.length; i++) {
			// Every ampersand is removed from each label. Example: &Yes becomes Yes.
			labels[i] = labels[i].replace("&", "");
		}
		// An unknown parent id leaves par null. The icon is loaded from resources next to the base
		// factory's class, and without a base factory an empty icon is used.
		int ret = WowMessageBox.showMessageDialog(par, title, stripTrailing(message), 
				guiFactory != null
						? new ImageIcon(Toolkit.getDefaultToolkit().getImage(guiFactory.getClass().getResource(icon)))
						: new ImageIcon(),
				labels, sel);
		// Drops every queued event whose id is 1 once the dialog has closed.
		discardEvents(1);
		// Example: optionType 4 (yes/no/cancel) maps index 0 to 6, index 1 to 7 and index 2 to 2.
		// Any index other than 0, 1 or 2 answers 2.
		switch (ret) {
		case 0:
			switch (optionType) {
			case 1: // ok/cancel
				return 1;
			case 2: // retry/cancel
				return 4;
			case 3: // yes/no
			case 4: // yes/no/cancel
				return 6;
			case 5: // Abort/Retry/Ignore
				return 3;
			case 0: // Ok
			default:
				return 1;
			}
		case 1:
			switch (optionType) {
			case 3: // yes/no
			case 4: // yes/no/cancel
				return 7;
			case 5: // Abort/Retry/Ignore
				return 4;
			case 1: // ok/cancel
			case 2: // retry/cancel
			case 0: // Ok
			default:
				return 2;
			}
		case 2:
			switch (optionType) {
			case 5: // Abort/Retry/Ignore
				return 5;
			case 1: // ok/cancel
			case 2: // retry/cancel
			case 4: // yes/no/cancel
			default:
				return 2;
			}
		default:
			return 2;
		}
	}
	
	@Override
	public String sendMessage(int widgetId, int messageId, String... params)
			throws IOException {
		RemoteWidget rw = (RemoteWidget)getId(widgetId);
		if (rw == null) {
			return "0";
		}
		switch (messageId) {

		case 14: // text length
			// getText gives empty text for classes it does not handle, so such widgets answer 0.
			return Integer.toString(getText(rw).length());

		case 13: // get text
			// Example: params[0] 5 on the text "Hello world" answers "Hello". A limit of 0, or one
			// past the end, answers the whole text.
			int maxLen = 0;
			if (params.length > 0) {
				maxLen = WowSystem.getInt(params[0]);
			}
			String text = getText(rw);
			if (maxLen > 0 && maxLen < text.length()) {
				text = text.substring(0, maxLen);
			}
			return text;

		case 12: // set text
			// The new text is taken from params[1], so two parameters are required.
			if (params.length > 1) {
				setText(rw, params[1]);
				return "1";
			}
			return "0";

		case 11: // set redraw
			// params[0] equal to 1 turns redraw back on, and any other value suppresses it.
			if (rw instanceof RemoteStandardComponent && params.length > 0) {
				((RemoteStandardComponent)rw).setNoredraw(WowSystem.getInt(params[0]) != 1);
			}
			return "0";

		case 29:
			return "1";

		case 40: // navigate focus
			// With params[1] 0, params[0] chooses the direction: 0 moves to the next focusable and
			// any other value to the previous one. A nonzero params[1] makes params[0] the id of
			// the control to focus.
			if (rw instanceof RemoteForm && params.length > 1) {
				Focusable newCurrFocus = null;
				int ctlId = WowSystem.getInt(params[0]);
				if (WowSystem.getInt(params[1]) == 0) {
					newCurrFocus = ctlId == 0 ? 
							((RemoteForm)rw).getFocusNext() :
							((RemoteForm)rw).getFocusPrevious();
				} else {
					Object obj = getId(ctlId);
					if (obj instanceof Focusable) {
						newCurrFocus = (Focusable)obj;
					}
				}
				if (newCurrFocus != null) {
					newCurrFocus.requestFocus();
				}
			}
			return "0";

		case 48: // set font
			// params[0] is a font id looked up in the base factory's client table, not in
			// objectIds.
			if (rw instanceof RemoteStandardComponent && params.length > 0) {
				RemoteFontComponent rfc = (RemoteFontComponent)guiFactory.getClient()
						.getId(Integer.parseInt(params[0]));
				((RemoteStandardComponent)rw).setFont(rfc);
				return "1";
			}
			return "0";

		case 49: // get font
			if (rw instanceof RemoteStandardComponent) {
				RemoteFontComponent rfc = ((RemoteStandardComponent)rw).getFont();
				// Answers the font's object id, or "0" when the widget has no font.
				return rfc != null ? Integer.toString(rfc.getTheObjectId()) : "0";
			}
			return "0";

		case 127: // get icon
			if (rw instanceof RemoteForm) {
				return Integer.toString(((RemoteForm)rw).getIconImageId());
			}
			return "0";

		case 128: // set icon
			// The image id is in params[1]. When getLocalImage gives null, the stored icon id
			// becomes -1.
			if (rw instanceof RemoteForm && params.length > 1) {
				int imageId = WowSystem.getInt(params[1]);
				RemoteForm rf = (RemoteForm)rw;
				Image iconImage = getLocalImage(imageId);
				List<Image> list = new ArrayList<Image>();
				list.add(iconImage);
				rf.setIconImages(list);
				rf.setIconImageId(iconImage != null ? imageId : -1);
			}
			return "0";

		case 176: // get selection
			if (rw instanceof RemoteEditBox) {
				// Packs the start into the low 32 bits and the end into the high 32 bits. Example:
				// start 3 and end 7 give 3 + (7 << 32) = 30064771075.
				long selStart = ((RemoteEditBox)rw).getSelectionStart();
				long selEnd = ((RemoteEditBox)rw).getSelectionEnd();
				long ret = selStart + (selEnd << 32);
				return Long.toString(ret);
			}
			return "0";

		case 177: // set selection
			if (rw instanceof RemoteEditBox && params.length > 1) {
				int start = WowSystem.getInt(params[0]);
				int end = WowSystem.getInt(params[1]);
				RemoteEditBox eb = ((RemoteEditBox)rw);
				// Start 0 with end -1 selects all text, and any other pair is passed on as a
				// range.
				if (start==0 && end==-1) 
					eb.selectAll();
				else
					eb.setSelection(start, end);
				return "1";
			}
			return "0";

		case 178: // get client area
			if (rw instanceof RemoteEditBox) {
				// Answered as "left,top,right,bottom" by getRectString.
				return getRectString(((RemoteEditBox)rw).getClientarea());
			}
			return "0";

		case 179: // set client area
		case 180:
			// Messages 179 and 180 both set the client area from a "left,top,right,bottom" string
			// in params[0].
			if (rw instanceof RemoteEditBox && params.length > 0) {
				((RemoteEditBox)rw).setClientarea(getRect(params[0]));
			}
			return "0";

		case 182: // scroll
			if (rw instanceof RemoteEditBox && params.length > 1) {
				((RemoteEditBox)rw).scroll(
						WowSystem.getInt(params[0]), WowSystem.getInt(params[1]));
				// Answers 1 only for multiline edit boxes. A widget that is not an edit box
				// answers -1.
				return ((RemoteEditBox)rw).isMultiline() ? "1" : "0";
			}
			return "-1";

		case 184: // get modify flag
			if (rw instanceof RemoteEditBox && ((RemoteEditBox)rw).isModify()) {
				return "1";
			}
			return "0";

		case 185: // set modify flag
			if (rw instanceof RemoteEditBox && params.length > 0) {
				((RemoteEditBox)rw).setModify(WowSystem.getInt(params[0]) == 1);
			}
			return "0";

		case 186: // line count
			if (rw instanceof RemoteEditBox) {
				return Integer.toString(((RemoteEditBox)rw).getLineCount());
			}
			// A widget that is not an edit box reports a single line.
			return "1";

		case 187:
			if (rw instanceof RemoteEditBox && params.length > 0) {
				// Answers the offset of the line given in params[0].
				return Integer.toString(((RemoteEditBox)rw).getLineOffset(WowSystem.getInt(params[0])));
			}				
			return "-1";

		case 193:
			if (rw instanceof RemoteEditBox && params.length > 0) {
				// Answers the length of the line given in params[0].
				return Integer.toString(((RemoteEditBox)rw).getLineLength(WowSystem.getInt(params[0])));
			}				
			return "-1";

		case 194: // replace selection
			// The replacement text comes from params[1].
			if (rw instanceof RemoteEditBox && params.length > 1) {
				((RemoteEditBox)rw).replaceSelection(params[1]);
			}
			return "0";
			
		case 196: // get line
			if (rw instanceof RemoteEditBox && params.length > 0) {
				return ((RemoteEditBox)rw).getLine(WowSystem.getInt(params[0]));
			}				
			return "";

		case 197: // limit text
			if (rw instanceof RemoteEditBox && params.length > 0) {
				((RemoteEditBox)rw).setMaxchars(WowSystem.getInt(params[0]));
			}				
			return "0";

		case 198: // can undo
			if (rw instanceof RemoteEditBox && ((RemoteEditBox)rw).canUndo()) {
				return "1";
			}
			return "0";

		case 199: // undo
		case 772:
			// Messages 199 and 772 both undo on an edit box.
			if (rw instanceof RemoteEditBox) {
				((RemoteEditBox)rw).undo();
				return "1";
			}			
			return "0";

		case 200: // set fmtlines
			if (rw instanceof RemoteEditBox && params.length > 0) {
				((RemoteEditBox)rw).setFmtlines(WowSystem.getInt(params[0]) == 1);
				// On success the raw params[0] string is echoed back.
				return params[0];
			}				
			return "0";
			
		case 201:
			if (rw instanceof RemoteEditBox && params.length > 0) {
				// Answers the line that contains the offset given in params[0].
				return Integer.toString(((RemoteEditBox)rw).getLineOfOffset(WowSystem.getInt(params[0])));
			}				
			return "-1";

		case 203: // set tab stops
			// The tab stop string comes from params[1] and is trimmed like other text.
			if (rw instanceof RemoteEditBox && params.length >= 2) {
				((RemoteEditBox)rw).setTabstops(stripTrailing(params[1]));
				return "0";
			}				
			return "-1";

		case 204: // set password char
			if (rw instanceof RemoteEditBox && params.length > 0) {
				((RemoteEditBox)rw).setPasswordchar(params[0]);
				return "1";
			}				
			return "0";

		case 205: // empty undo buffer
			if (rw instanceof RemoteEditBox) {
				((RemoteEditBox)rw).emptyUndoBuffer();
			}				
			return "0";
			
		case 206: // first visible line
			if (rw instanceof RemoteEditBox) {
				return Integer.toString(((RemoteEditBox)rw).getFirstVisibleLineIndex());
			}				
			return "-1";

		case 207: // set read-only
			if (rw instanceof RemoteEditBox && params.length > 0) {
				((RemoteEditBox)rw).setReadonly(WowSystem.getInt(params[0]) == 1);
				return "1";
			}				
			return "0";

		case 210: // get password char
			if (rw instanceof RemoteEditBox) {
				// The password char is answered as a one-character string.
				return "" + ((RemoteEditBox)rw).getPasswordchar();
			}				
			return "0";

		case 240: // get check
			if (rw instanceof RemoteToggleButtonComponent) {
				return Integer.toString(((RemoteToggleButtonComponent)rw).getValue());
			}				
			return "-1";

		case 241: // set check
			if (rw instanceof RemoteToggleButtonComponent && params.length > 0) {
				((RemoteToggleButtonComponent)rw).setValue(WowSystem.getInt(params[0]));
			}				
			return "0";

		case 242: // get button state
			// Answers a sum of flags: 1 when a toggle button's value is above 0, 4 when it is its
			// form's focus owner, and 8 when it is pushed. Example: a checked, focused, unpushed
			// check box answers 5.
			if (rw instanceof RemoteButtonComponent) {
				int ret = 0;
				if (rw instanceof RemoteToggleButtonComponent
						&& ((RemoteToggleButtonComponent) rw).getValue()>0) {
					ret++;
				}
				if (rw.getParentForm().getFocusOwner() == rw) {
					ret += 4;
				}
				if (((RemoteButtonComponent) rw).isPushed()) {
					ret += 8;
				}
				return Integer.toString(ret);
			}
			return "-1";

		case 243: // set button state
			if (rw instanceof RemoteButtonComponent) {

			}
			return "0";

		case 244: // set button style
			// Flags tested in params[0] through WowSystem.isTrue set autocheck and threestate on a
			// check box, or autopress on an option button. Other button kinds are left unchanged.
			if (rw instanceof RemoteButtonComponent && params.length > 0) {
				if (rw instanceof RemoteCheckBox) {
					((RemoteCheckBox)rw).setAutocheck(WowSystem.isTrue(params[0], 38));
					((RemoteCheckBox)rw).setThreestate(WowSystem.isTrue(params[0], 40));
				} else if (rw instanceof RemoteOptionButton) {
					((RemoteOptionButton)rw).setAutopress(WowSystem.isTrue(params[0], 44));
				}
			}
			return "0";

		// ----------------------------
		// ------ Editbox API ---------
		// ----------------------------
			
		case 320: // get edit selection
			// Uses the same packing as message 176: start in the low 32 bits, end in the high 32
			// bits.
			if (rw instanceof RemoteComboBox) {
				long selStart = ((RemoteComboBox)rw).getEditSelectionStart();
				long selEnd = ((RemoteComboBox)rw).getEditSelectionEnd();
				long ret = selStart + (selEnd << 32);
				return Long.toString(ret);
			}
			return "0";

		case 321: // limit text
			if (rw instanceof RemoteComboBox && params.length >= 1) {
				// A combo box with style 2 refuses the request and answers -1.
				if (((RemoteComboBox)rw).getStyle() != 2) {
					((RemoteComboBox)rw).setMaxtext(WowSystem.getInt(params[0]));
					return "0";
				}
				return "-1";
			}
			return "-1";

		case 322: // set edit selection
			if (rw instanceof RemoteComboBox && params.length >= 2) {
				// As with message 321, style 2 refuses and answers -1.
				if (((RemoteComboBox)rw).getStyle() != 2) {
					((RemoteComboBox)rw).setEditSelection(WowSystem.getInt(params[0]), WowSystem.getInt(params[1]));
					return "1";
				}
				return "-1";
			}
			return "-1";

		// ----------------------------
		// ------ Combobox API --------
		// ----------------------------
			
		case 323: // add item
			if (rw instanceof RemoteComboBox && params.length >= 2) {
				// The item text comes from params[1]. Answers the index that addItem reports.
				return Integer.toString(((RemoteComboBox)rw).addItem(stripTrailing(params[1])));
			}
			return "-1";
		
		case 324: // delete item
			if (rw instanceof RemoteComboBox && params.length >= 1) {
				// Answers the remaining item count after a removal, or -1 when removeItemAt
				// reports failure.
				return ((RemoteComboBox)rw).removeItemAt(WowSystem.getInt(params[0])) ? 
					Integer.toString(((RemoteComboBox)rw).getCount()) : "-1";
			}
			return "-1";
		
		case 325: // add file names
			if (rw instanceof RemoteComboBox && params.length >= 2) {
				RemoteComboBox cb = (RemoteComboBox)rw;
				int ret = -1;
				// Adds each name that WowSystem.getFiles lists for the trimmed params[1] together
				// with params[0]. Answers the index of the last item added, or -1 when nothing was
				// added.
				String files[] = WowSystem.getFiles(stripTrailing(params[1]), params[0]);
				for (String f : files) {
					ret = cb.addItem(f);
				}
				return Integer.toString(ret);
			}
			return "-1";
		
		case 326: // item count
			if (rw instanceof RemoteComboBox) {
				return Integer.toString(((RemoteComboBox)rw).getCount());
			}
			return "-1";
		
		case 327: // current selection
			if (rw instanceof RemoteComboBox) {
				return Integer.toString(((RemoteComboBox)rw).getCursel());
			}
			return "-1";
		
		case 328: // item text
			if (rw instanceof RemoteComboBox && params.length >= 1) {
				// For a combo box the answer is whatever getItemAt returns for the index in
				// params[0].
				return ((RemoteComboBox)rw).getItemAt(WowSystem.getInt(params[0]));
			}
			return "-1";
		
		case 329: // item text length
			if (rw instanceof RemoteComboBox && params.length >= 1) {
				String s = ((RemoteComboBox)rw).getItemAt(WowSystem.getInt(params[0]));
				// An item that getItemAt gives as null answers -1.
				return Integer.toString(s != null ? s.length() : -1);
			}
			return "-1";
		
		case 330: // insert item
			if (rw instanceof RemoteComboBox && params.length >= 2) {
				return Integer.toString(((RemoteComboBox)rw).addItem(WowSystem.getInt(params[0]),
						stripTrailing(params[1])));
			}
			return "-1";
		
		case 331: // remove all items
			if (rw instanceof RemoteComboBox) {
				((RemoteComboBox)rw).removeAllItems();
			}
			return "0";
		
		case 332: // find string
			if (rw instanceof RemoteComboBox && params.length >= 2) {
				// params[0] is the start index and params[1] the text. false asks for a non-exact
				// match, unlike message 344.
				return Integer.toString(((RemoteComboBox)rw).indexOf(stripTrailing(params[1]), 
						WowSystem.getInt(params[0]), false));
			}
			return "-1";
		
		case 333: // select string
			if (rw instanceof RemoteComboBox && params.length >= 2) {
				int idx = ((RemoteComboBox)rw).indexOf(stripTrailing(params[1]), 
						WowSystem.getInt(params[0]), false);
				// The selection changes only when the string is found. Answers the index found or
				// -1.
				if (idx >= 0) {
					((RemoteComboBox)rw).setCursel(idx, false);
				}
				return Integer.toString(idx);
			}
			return "-1";
		
		case 334: // set current selection
			if (rw instanceof RemoteComboBox && params.length >= 1) {
				int idx = WowSystem.getInt(params[0]);
				// Indexes outside 0..count-1 answer -1 and leave the selection unchanged.
				if (idx >= 0 && idx < ((RemoteComboBox)rw).getCount()) {
					((RemoteComboBox)rw).setCursel(idx);
					return Integer.toString(idx);
				}
				return "-1";
			}
			return "-1";
		
		case 335: // show drop down
			if (rw instanceof RemoteComboBox && params.length >= 1) {
				((RemoteComboBox)rw).setPopupvisible(WowSystem.getInt(params[0]) != 0);
				return "0";
			}
			return "-1";
		
		case 338: // drop down rectangle
			if (rw instanceof RemoteComboBox) {
				return getRectString(((RemoteComboBox)rw).getDropDownRectangle());
			}
			return "0";
		
		case 339: // set item height
			if (rw instanceof RemoteComboBox && params.length >= 2) {
				((RemoteComboBox)rw).setItemheight(WowSystem.getInt(params[1]));
				return "0";
			}
			return "-1";
		
		case 340: // get item height
			if (rw instanceof RemoteComboBox && params.length >= 1) {
				return Integer.toString(((RemoteComboBox)rw).getItemheight(WowSystem.getInt(params[0])));
			}
			return "-1";
		
		case 341:
			// A combo box with at least one parameter answers "0" and is left unchanged.
			if (rw instanceof RemoteComboBox && params.length >= 1) {
				return "0";
			}
			return "-1";
		
		case 342:
			// Answers "1" for any combo box and "0" otherwise.
			if (rw instanceof RemoteComboBox) {
				return "1";
			}
			return "0";
		
		case 343: // drop down visible
			if (rw instanceof RemoteComboBox) {
				return ((RemoteComboBox)rw).isPopupvisible() ? "1" : "0";
			}
			return "0";
		
		case 344: // find exact string
			if (rw instanceof RemoteComboBox && params.length >= 2) {
				return Integer.toString(((RemoteComboBox)rw).indexOf(stripTrailing(params[1]), 
						WowSystem.getInt(params[0]), true));
			}
			return "-1";
		
		// ----------------------------
		// ------ Clipboard API -------
		// ----------------------------

		case 768: // cut
			// Edit boxes and combo boxes both answer 1, and any other widget answers 0.
			if (rw instanceof RemoteEditBox) {
				((RemoteEditBox)rw).cut();
				return "1";
			} else if (rw instanceof RemoteComboBox) {
				((RemoteComboBox)rw).cut();
				return "1";
			}
			return "0";

		case 769: // copy
			if (rw instanceof RemoteEditBox) {
				((RemoteEditBox)rw).copy();
				return "1";
			} else if (rw instanceof RemoteComboBox) {
				((RemoteComboBox)rw).copy();
				return "1";
			}
			return "0";

		case 770: // paste
			if (rw instanceof RemoteEditBox) {
				((RemoteEditBox)rw).paste();
				return "1";
			} else if (rw instanceof RemoteComboBox) {
				((RemoteComboBox)rw).paste();
				return "1";
			}
			return "0";

		case 771: // clear
			if (rw instanceof RemoteEditBox) {
				((RemoteEditBox)rw).clearSelection();
				return "1";
			} else if (rw instanceof RemoteComboBox) {
				((RemoteComboBox)rw).clearSelection();
				return "1";
			}
			return "0";

			// ----------------------------
			// ------ Listbox API ---------
			// ----------------------------

		case 384: // add item
			if (rw instanceof RemoteListBox && params.length >= 2) {
				// The item text comes from params[1] and is trimmed like other text.
				return Integer.toString(((RemoteListBox)rw).addItem(stripTrailing(params[1])));
			}
			return "-1";

		case 385: // insert item
			if (rw instanceof RemoteListBox && params.length >= 2) {
				// params[0] is the insert position and params[1] the text.
				return Integer.toString(((RemoteListBox)rw).addItem(
						WowSystem.getInt(params[0]), stripTrailing(params[1])));
			}
			return "-1";

		case 386: // delete item
			if (rw instanceof RemoteListBox && params.length >= 1) {
				// Answers the remaining count after a removal, or -1 when removeItemAt reports
				// failure.
				return ((RemoteListBox)rw).removeItemAt(WowSystem.getInt(params[0])) ? 
						Integer.toString(((RemoteListBox)rw).getCount()) : "-1";
			}
			return "-1";

		case 388: // remove all items
			if (rw instanceof RemoteListBox) {
				((RemoteListBox)rw).removeAllItems();
			}
			return "0";

		case 389: // select item
			// A nonzero params[0] selects and zero deselects the item whose index is in params[1].
			if (rw instanceof RemoteListBox && params.length >= 2) {
				((RemoteListBox)rw).setItemSelected(WowSystem.getInt(params[1]),
						WowSystem.getInt(params[0]) != 0);
				return "0";
			}
			return "-1";

		case 390: // set current selection
			if (rw instanceof RemoteListBox && params.length >= 1) {
				int idx = WowSystem.getInt(params[0]);
				// Indexes outside 0..count-1 answer -1 and leave the selection unchanged.
				if (idx >=0 && idx < ((RemoteListBox)rw).getCount()) {
					((RemoteListBox)rw).setCursel(idx, false);
					return Integer.toString(idx);
				}
				return "-1";
			}
			return "-1";

		case 391: // item selected
			if (rw instanceof RemoteListBox && params.length >= 1) {
				return ((RemoteListBox)rw).isItemSelected(WowSystem.getInt(params[0])) ? "1" : "0";
			}
			return "-1";

		case 392: // current selection
		case 415:
			// Messages 392 and 415 both answer the current selection.
			if (rw instanceof RemoteListBox) {
				return Integer.toString(((RemoteListBox)rw).getCursel());
			}
			return "-1";

		case 393: // item text
			if (rw instanceof RemoteListBox && params.length >= 1) {
				return ((RemoteListBox)rw).getItemAt(WowSystem.getInt(params[0]));
			}
			return "-1";

		case 394: // item text length
			if (rw instanceof RemoteListBox && params.length >= 1) {
				String s = ((RemoteListBox)rw).getItemAt(WowSystem.getInt(params[0]));
				return Integer.toString(s != null ? s.length() : -1);
			}
			return "-1";

		case 395: // item count
			if (rw instanceof RemoteListBox) {
				return Integer.toString(((RemoteListBox)rw).getCount());
			}
			return "-1";

		case 396: // select string
			if (rw instanceof RemoteListBox && params.length >= 2) {
				// The selection changes only when the string is found. Answers the index found or
				// -1.
				int idx = ((RemoteListBox)rw).indexOf(stripTrailing(params[1]), 
						WowSystem.getInt(params[0]), false);
				if (idx >= 0) {
					((RemoteListBox)rw).setCursel(idx, false);
				}
				return Integer.toString(idx);
			}
			return "-1";

		case 397: // add file names
			if (rw instanceof RemoteListBox && params.length >= 2) {
				RemoteListBox lb = (RemoteListBox)rw;
				int ret = -1;
				// Like message 325: answers the index of the last file name added, or -1 when none
				// was added.
				String files[] = WowSystem.getFiles(stripTrailing(params[1]), params[0]);
				for (String f : files) {
					ret = lb.addItem(f);
				}
				return Integer.toString(ret);
			}
			return "-1";

		case 398: // get top index
			if (rw instanceof RemoteListBox) {
				return Integer.toString(((RemoteListBox)rw).getTopindex());
			}
			return "-1";

		case 399: // find string
			if (rw instanceof RemoteListBox && params.length >= 2) {
				return Integer.toString(((RemoteListBox)rw).indexOf(stripTrailing(params[1]), 
						WowSystem.getInt(params[0]), false));
			}
			return "-1";

		case 400: // selection count
			// Only multi-selection list boxes answer. A single-selection list box answers -1.
			if (rw instanceof RemoteListBox && !((RemoteListBox)rw).isSinglesel()) {
				return Integer.toString(((RemoteListBox)rw).getSelectionCount());
			}
			return "-1";

		case 401: // selected indices
			if (rw instanceof RemoteListBox && !((RemoteListBox)rw).isSinglesel()) {
				// Answered as comma-separated indices, for example "0,2,5", or an empty string
				// when nothing is selected.
				return getIntArrayString(((RemoteListBox)rw).getSelectionIndices());
			}
			return "-1";

		case 402: // set tab stops
			if (rw instanceof RemoteListBox && params.length >= 2) {
				((RemoteListBox)rw).setTabstops(stripTrailing(params[1]));
				return "0";
			}
			return "-1";

		case 403: // get horizontal extent
			if (rw instanceof RemoteListBox) {
				return Integer.toString(((RemoteListBox)rw).getHorizontalextent());
			}
			return "-1";

		case 404: // set horizontal extent
			if (rw instanceof RemoteListBox && params.length >= 1) {
				((RemoteListBox)rw).setHorizontalextent(WowSystem.getInt(params[0]));
				return "0";
			}
			return "-1";

		case 405: // set column width
			if (rw instanceof RemoteListBox && params.length >= 1) {
				((RemoteListBox)rw).setColumnwidth(WowSystem.getInt(params[0]));
				return "0";
			}
			return "-1";

		case 407: // set top index
			if (rw instanceof RemoteListBox && params.length >= 1) {
				((RemoteListBox)rw).setTopindex(WowSystem.getInt(params[0]));
				return "0";
			}
			return "-1";

		case 408: // item bounds
			if (rw instanceof RemoteListBox && params.length >= 1) {
				return getRectString(((RemoteListBox)rw).getItemBounds(WowSystem.getInt(params[0])));
			}
			return "-1";

		case 411: // select item range
			// Selects or deselects the range from params[1] to params[2]. A nonzero params[0]
			// selects.
			if (rw instanceof RemoteListBox && params.length >= 3) {
				((RemoteListBox)rw).setItemsSelected(WowSystem.getInt(params[1]),
						WowSystem.getInt(params[2]), WowSystem.getInt(params[0]) != 0);
				return "0";
			}
			return "-1";

		case 414: // set caret index
			if (rw instanceof RemoteListBox && params.length >= 2) {
				((RemoteListBox)rw).setCursel(WowSystem.getInt(params[0]), true);
				return "0";
			}
			return "-1";

		case 416: // set item height
			if (rw instanceof RemoteListBox && params.length >= 2) {
				((RemoteListBox)rw).setItemheight(WowSystem.getInt(params[1]));
				return "0";
			}
			return "-1";

		case 417: // get item height
			if (rw instanceof RemoteListBox) {
				return Integer.toString(((RemoteListBox)rw).getItemheight());
			}
			return "-1";

		case 418: // find exact string
			if (rw instanceof RemoteListBox && params.length >= 2) {
				return Integer.toString(((RemoteListBox)rw).indexOf(stripTrailing(params[1]), 
						WowSystem.getInt(params[0]), true));
			}
			return "-1";

			// ----------------------------
			// ------ Progressbar API -----
			// ----------------------------

		case 1025: // set range
		case 1030: // set range, low limit first
			// Message 1025 takes the high limit first and 1030 the low limit first. Example: 1030
			// with params 10,90 sets minimum 10 and maximum 90. Both answer the value held before
			// the call.
			if (rw instanceof RemoteProgressBar && params.length > 1) {
				int oldVal = ((RemoteProgressBar)rw).getValue();
				((RemoteProgressBar)rw).setMaximum(WowSystem.getInt(params[messageId == 1030 ? 1 : 0]));
				((RemoteProgressBar)rw).setMinimum(WowSystem.getInt(params[messageId == 1030 ? 0 : 1]));
				return Integer.toString(oldVal);
			}
			return "0";

		case 1026: // set position
			if (rw instanceof RemoteProgressBar && params.length > 0) {
				// Answers the value held before the move.
				int oldVal = ((RemoteProgressBar)rw).getValue();
				((RemoteProgressBar)rw).setValue(WowSystem.getInt(params[0]));
				return Integer.toString(oldVal);
			}
			return "0";

		case 1027: // move position by delta
			if (rw instanceof RemoteProgressBar && params.length > 0) {
				// The delta in params[0] is added through increment. Answers the value held
				// before.
				int oldVal = ((RemoteProgressBar)rw).getValue();
				((RemoteProgressBar)rw).increment(WowSystem.getInt(params[0]));
				return Integer.toString(oldVal);
			}
			return "0";

		case 1028: // set step
			if (rw instanceof RemoteProgressBar && params.length > 0) {
				// Only the step size changes, and the value held is answered.
				int oldVal = ((RemoteProgressBar)rw).getValue();
				((RemoteProgressBar)rw).setIncrement(WowSystem.getInt(params[0]));
				return Integer.toString(oldVal);
			}
			return "0";

		case 1029: // step
			if (rw instanceof RemoteProgressBar) {
				int oldVal = ((RemoteProgressBar)rw).getValue();
				((RemoteProgressBar)rw).increment();
				return Integer.toString(oldVal);
			}
			return "0";

			// ----------------------------
			// ------ Animation API -------
			// ----------------------------

		case 1124: // open
			if (rw instanceof RemoteAnimation && params.length >= 2) {
				// The file to open is in params[1].
				return ((RemoteAnimation)rw).open(params[1]) ? "1" : "0";
			}
			return "0";

		case 1125: // play
			if (rw instanceof RemoteAnimation && params.length >= 3) {
				// Any failure in play is printed and answered as "0".
				try {
					((RemoteAnimation)rw).play(WowSystem.getInt(params[0]), 
						WowSystem.getInt(params[1]), WowSystem.getInt(params[2]));
					return "1";
				} catch (Exception e) {
					e.printStackTrace();
					return "0";
				}
			}
			return "0";

		case 1126: // stop
			if (rw instanceof RemoteAnimation) {
				((RemoteAnimation)rw).stop();
				return "1";
			}
			return "0";

		default:
			return "0";
		}
	}

	/**
	 * Chooses caption or text according to the widget class. Classes not listed, and null results,
	 * both give an empty string, so the length and get-text messages never see null.
	 */
	private static String getText(RemoteWidget rw) {
		String text = null;
		if (rw instanceof RemoteButtonComponent) {
			text = ((RemoteButtonComponent)rw).getCaption();
		} else if (rw instanceof RemoteEditBox) {
			text = ((RemoteEditBox)rw).getText();
		} else if (rw instanceof RemoteComboBox) {
			text = ((RemoteComboBox)rw).getText();
		} else if (rw instanceof RemoteDateTimePicker) {
			text = ((RemoteDateTimePicker)rw).getText();
		} else if (rw instanceof RemoteGroupBox) {
			text = ((RemoteGroupBox)rw).getCaption();
		} else if (rw instanceof RemoteStaticText) {
			text = ((RemoteStaticText)rw).getCaption();
		}
		if (text == null) {
			text = "";
		}
		return text;
	}
	
	/**
	 * Covers the same classes as getText except the date-time picker, which is not written. Any
	 * other class is ignored.
	 */
	private static void setText(RemoteWidget rw, String text) {
		if (rw instanceof RemoteButtonComponent) {
			((RemoteButtonComponent)rw).setCaption(text);
		} else if (rw instanceof RemoteEditBox) {
			((RemoteEditBox)rw).setText(text);
		} else if (rw instanceof RemoteComboBox) {
			((RemoteComboBox)rw).setText(text);
		} else if (rw instanceof RemoteGroupBox) {
			((RemoteGroupBox)rw).setCaption(text);
		} else if (rw instanceof RemoteStaticText) {
			((RemoteStaticText)rw).setCaption(text);
		}
	}
	
	/**
	 * Writes the rectangle as left,top,right,bottom. Example: x 10, y 20, width 30, height 40
	 * gives "10,20,40,60".
	 */
	private static String getRectString(Rectangle r) {
		return new StringBuilder()
			.append(r.x).append(',').append(r.y)
			.append(',').append(r.x + r.width)
			.append(',').append(r.y + r.height)
			.toString();
	}
	
	/**
	 * Reverses getRectString: "10,20,40,60" gives x 10, y 20, width 30, height 40. On a parse
	 * error, fields read before the failure keep their values and the rest stay 0.
	 */
	private static Rectangle getRect(String rectString) {
		Rectangle r = new Rectangle();
		try {
			String ss[] = rectString.split("\\,");
			r.x = Integer.parseInt(ss[0]);
			r.y = Integer.parseInt(ss[1]);
			r.width = Integer.parseInt(ss[2]) - r.x;
			r.height = Integer.parseInt(ss[3]) - r.y;
		} catch (Exception e) {
		}
		return r;
	}
	
	/**
	 * Example: {0,2,5} gives "0,2,5", and an empty array gives "".
	 */
	private static String getIntArrayString(int[] array) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < array.length; i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(array[i]);
		}
		return sb.toString();
	}
	
	@Override
	public int setActiveWindow(int windowId) throws IOException {
		RemoteForm lastActive = activeWindow;
		setActiveWindow((RemoteForm)getId(windowId));
		return lastActive != null ? lastActive.getRemoteWidgetId() : 0;
	}
	
	@Override
	public boolean showWindow(int windowId, int showMode) throws IOException {
		RemoteForm form = (RemoteForm)getId(windowId);
		boolean wasVisible = form.isVisible();
		switch (showMode) {
		case 0:
			form.setVisible(false);
			if (focusedWindow == form)
				focusedWindow = null;
			if (activeWindow == form)
				activeWindow = null;
			break;
		case 1:
		case 9:
			showForm(form, 0, true);
			break;
		case 2:
			showForm(form, 2, true);
			break;
		case 3:
			showForm(form, 1, true);
			break;
		case 4:
		case 8:
			showForm(form, -1, false);
			break;
		case 5:
			showForm(form, -1, true);
			break;
		case 6:
			form.setShowstate(2);
			if (activeWindow == form)
				activeWindow = null;
			break;
		case 7:
			showForm(form, 2, false);
			break;
		}
		return wasVisible;
	}

	/**
	 * showState -1 keeps the current state. When activate is true, focusedWindow and activeWindow
	 * are assigned here directly before the form is asked to activate.
	 */
	private void showForm(RemoteForm form, int showState, boolean activate) {
		form.setVisible(true);
		if (showState >= 0) {
			form.setShowstate(showState);
		}
		if (activate) {
			focusedWindow = form;
			activeWindow = form;
			form.activate();
		}
	}

	@Override
	public void addItem(int controlId, String item, int index)
			throws IOException {
		RemoteListComponent cmp = (RemoteListComponent)getId(controlId);
		item = stripTrailing(item);
		if (index < 0 || index >= cmp.getCount()) {
			cmp.addItem(item);
		} else {
			cmp.addItem(index, item);
		}
	}

	@Override
	public boolean removeItem(int controlId, int index)
			throws IOException {
		RemoteListComponent cmp = (RemoteListComponent)getId(controlId);
		if (index >= 0 && index < cmp.getCount()) {
			cmp.removeItemAt(index);
			return true;
		}
		return false;
	}
	
	@Override
	public void clear(int controlId) throws IOException {
		RemoteListComponent cmp = (RemoteListComponent)getId(controlId);
		cmp.removeAllItems();
	}

	@Override
	public String getValue(int controlId) throws IOException {
		String result = null;
		Object obj = getId(controlId);
		if (obj instanceof RemoteToggleButtonComponent) {
			result = Integer.toString(((RemoteToggleButtonComponent)obj).getValue());
		} else if (obj instanceof RemoteComboBox) {
			result = ((RemoteComboBox)obj).getText();
		} else if (obj instanceof RemoteDateTimePicker) {
			result = ((RemoteDateTimePicker)obj).getText();
		} else if (obj instanceof RemoteEditBox) {
			result = ((RemoteEditBox)obj).getText();
		} else if (obj instanceof RemoteProgressBar) {
			result = Integer.toString(((RemoteProgressBar)obj).getValue());
		} else if (obj instanceof RemoteScrollBar) {
			result = Integer.toString(((RemoteScrollBar)obj).getValue());
		} else if (obj instanceof RemoteTrackBar) {
			result = Integer.toString(((RemoteTrackBar)obj).getValue());
		} else if (obj instanceof RemoteUpDown) {
			result = Integer.toString(((RemoteUpDown)obj).getValue());
		} 
		return result;
	}

	@Override
	public void setValue(int controlId, String  value)
			throws IOException {
		Object obj = getId(controlId);
		if (obj instanceof RemoteToggleButtonComponent) {
			((RemoteToggleButtonComponent)obj).setValue(WowSystem.getInt(value));
		} else if (obj instanceof RemoteComboBox) {
			((RemoteComboBox)obj).setText(value);
		} else if (obj instanceof RemoteEditBox) {
			((RemoteEditBox)obj).setText(value);
		} else if (obj instanceof RemoteProgressBar) {
			((RemoteProgressBar)obj).setValue(WowSystem.getInt(value));
		} else if (obj instanceof RemoteScrollBar) {
			((RemoteScrollBar)obj).setValue(WowSystem.getInt(value));
		} else if (obj instanceof RemoteTrackBar) {
			((RemoteTrackBar)obj).setValue(WowSystem.getInt(value));
		} else if (obj instanceof RemoteUpDown) {
			((RemoteUpDown)obj).setValue(WowSystem.getInt(value));
		} 
	}

	@Override
	public void moveFocusNext() throws IOException {
		if (focusedWindow != null) {
			Focusable next = focusedWindow.getFocusNext();
			if (next != null) {
				next.requestFocus();
			}
		}
	}
	
	@Override
	public void moveFocusPrevious() throws IOException {
		if (focusedWindow != null) {
			Focusable prev = focusedWindow.getFocusPrevious();
			if (prev != null) {
				prev.requestFocus();
			}
		}
	}

	@Override
	public void initializeControl(int controlId) throws IOException {
		Object obj = getId(controlId);
		if (obj instanceof Initializable) {
			((Initializable)obj).initialize();			
		}
	}

	@Override
	public void initializeAllControls(int windowId) throws IOException {
		RemoteForm form = (RemoteForm)getId(windowId);
		initializeAllControls(form);
	}
	
	/**
	 * Initializes each component before its contents and walks tab pages and nested containers the
	 * same way addWidgets does.
	 */
	private void initializeAllControls(RemoteContainer cnt) {
		for (int i = 0; i < cnt.getComponentCount(); i++) {
			RemoteComponent c = cnt.getComponentAt(i);
			if (c instanceof Initializable) {
				((Initializable)c).initialize();
			}
			if (c instanceof RemoteTabControl) {
				RemoteTabControl rtc = (RemoteTabControl)c;
				for (int j = 0; j < rtc.getTabs(); j++) {
					initializeAllControls(rtc.getPageAt(j));
				}
			} else if (c instanceof RemoteContainer) {
				initializeAllControls((RemoteContainer) c);
			}
		}
	}

	@Override
	public void setCursor(int type) {
		for (RemoteForm form : windowList) {
			form.setCursor(type);
		}
	}
	
	@Override
	public void setWaitCursor() throws IOException {
		waitCursorCounter++;
		if (waitCursorCounter == 1) {
			setCursor(2);
		}
	}

	@Override
	public void resetWaitCursor() throws IOException {
		// A reset at depth 0 is ignored, so unmatched resets cannot push the counter below zero.
		if (waitCursorCounter > 0) {
			waitCursorCounter--;
			if (waitCursorCounter == 0) {
				setCursor(-1);
			}
		}
	}

	@Override
	public void clearWaitCursor() throws IOException {
		// Unwinds all nesting at once and restores cursor -1, but only when a wait cursor was
		// showing.
		if (waitCursorCounter > 0) {
			waitCursorCounter = 0;
			setCursor(-1);
		}
	}

	@Override
	public void setBounds(int id, int left, int top, int width, int height) throws IOException {
		Object obj = getId(id);
		// Ids that are not components are ignored.
		if (obj instanceof RemoteComponent) {
			RemoteComponent cmp = (RemoteComponent)obj;
			cmp.setLeft(left);
			cmp.setTop(top);
			cmp.setWidth(width);
			cmp.setHeight(height);
		}
	}
	
	@Override
	public void refresh(int id) throws IOException {
		Object obj = getId(id);
		if (obj instanceof RemoteComponent) {
			((RemoteComponent)obj).refresh();
		}
	}

	@Override
	public void setStripTrailing(boolean b) throws IOException {
		stripTrailing = b;
	}

	/**
	 * Null passes through unchanged whether stripping is on or off.
	 */
	private String  stripTrailing(String  text) {
		return stripTrailing && text != null ? Factory.rightTrim(text) : text;
	}

	/**
	 * Answers null for a resource id that is not loaded.
	 */
	public static byte[] getResource(String id) {
		return resources.get(id);
	}

	/**
	 * Looks in the cache first. On a miss, it builds the image from loaded resource bytes of that
	 * name when present, and otherwise from the name itself, then caches the result. Because
	 * cached entries are kept, a later loadResources or disposeResources for the same name does
	 * not change what this answers.
	 */
	public static Image getImage(String imageFileName) {
		Image[] images = imageCache.get(imageFileName);
		if (images == null) {
			byte[] data = resources.get(imageFileName);
			if (data != null) {
				images = new Image[] { WowSystem.getImage(data) };
			} else {
				images = new Image[]{WowSystem.getImage(imageFileName)};
			}
			imageCache.put(imageFileName, images);
		}
		return images[0];
	}

	@Override
	public String axDoMethod(int id, String methodName, String[] params)
			throws IOException {
		Object target = getId(id);
		// A MethodNotFoundException becomes an IOException carrying its text. Ids that are not
		// RemoteActiveX objects answer null.
		if (target instanceof RemoteActiveX) {
			try {
				return ((RemoteActiveX)target).executeMethod(methodName, params);
			} catch (WowActiveX.MethodNotFoundException e) {
				throw new IOException(e.toString());
			}
		}
		return null;
	}

	@Override
	public String axGetIndexProp(int id, String propName, int[] indexes)
			throws IOException {
		Object target = getId(id);
		if (target instanceof RemoteActiveX) {
			return ((RemoteActiveX)target).getIndexProp(propName, indexes);
		}
		return null;
	}

	@Override
	public void axSetIndexProp(int id, String propName, String  propValue,
			int[] indexes) throws IOException {
		Object target = getId(id);
		// The value is trimmed like other text, and other ids are ignored.
		if (target instanceof RemoteActiveX) {
			((RemoteActiveX)target).setIndexProp(propName, stripTrailing(propValue), indexes);
		}		
	}

	@Override
	public int getKeyState(int keyCode) throws IOException {
		return keyTable.getKeyState(keyCode);
	}

	@Override
	public void setCsProperty(String  name, String  value) throws IOException {
		csProperty.set(name, value);
	}

	@Override
	public void setCsProperties(String[] names, String[] values)
			throws IOException {
		// Pairs names[i] with values[i], one property per index.
		for (int i = 0; i < names.length; i++) {
			setCsProperty(names[i], values[i]);
		}
	}

	@Override
	public String getAxClassId(int id) throws IOException {
		Object target = getId(id);
		// Ids that are not RemoteActiveX objects answer an empty string.
		if (target instanceof RemoteActiveX) {
			return ((RemoteActiveX)target).getClsid();
		}
		return "";
	}

	@Override
	public int getWindow(int id, int relation) throws IOException {
		Object target = getId(id);
		RemoteWidget found = null;
		if (target instanceof RemoteForm) {
			RemoteForm form = (RemoteForm)target;
			switch (relation) {
			case 4: // owner
				found = form.getOwnerForm();
				break;
			case 5:
				found = form.getMainWindow().getLastZOrderComponent(false);
				break;
			}
		} else if (target instanceof RemoteWidget) {
			RemoteWidget rc = (RemoteWidget)target;
			RemoteForm form = rc.getParentForm();
			switch (relation) {
			case 0: // last
				found = form.getMainWindow().getLastZOrderComponent(false);
				break;
			case 1: // first
				found = form.getMainWindow().getFirstZOrderComponent(false);
				break;
			case 2: // previous
				found = form.getMainWindow().getPreviousZOrderComponent(rc, false);
				break;
			case 3: // next
				found = form.getMainWindow().getNextZOrderComponent(rc, false);
				break;
			case 4: // owner
				found = form;
				break;
			}
		}
		return found != null ? found.getRemoteWidgetId() : -1;
	}
	
	@Override
	public int getNextTabItem(int id, int startId, int direction) throws IOException {
		Object target = getId(id);
		RemoteWidget found = null;
		if (target instanceof RemoteForm) {
			RemoteForm form = (RemoteForm)target;
			Object start = getId(startId);
			if (start instanceof RemoteComponent) {
				RemoteComponent rc = (RemoteComponent)start;
				if (direction == 0) {
					found = form.getMainWindow().getPreviousZOrderComponent(rc, true);
				} else {
					found = form.getMainWindow().getNextZOrderComponent(rc, true);
				}
			} else {
				found = form.getMainWindow().getLastZOrderComponent(true);
			}
		}
		return found != null ? found.getRemoteWidgetId() : -1;
	}

	@Override
	public void loadResources(String[] ids, byte[][] streams)
			throws IOException {
		// Pairs ids[i] with streams[i], and an existing id is overwritten.
		for (int i = 0; i < ids.length; i++) {
			resources.put(ids[i], streams[i]);
		}
	}

	@Override
	public void disposeResources(String[] ids)
			throws IOException {
		// Only the bytes are removed, and images already built from them stay in imageCache.
		for (int i = 0; i < ids.length; i++) {
			resources.remove(ids[i]);
		}
	}

	/**
	 * Replays the calls buffered between WFBON and WFBOF, in the order they were made.
	 */
	@Override
	public void sendList(RmiDescList list) throws IOException {
		for (Enumeration<RmiDesc> en = list.elements(); en.hasMoreElements();) {
			RmiDesc d = en.nextElement();
			// Each descriptor's type decides which of its fields carry the arguments. Unknown
			// types are skipped.
			switch (d.type) {
			case Bufferable.AXDOMETHOD: axDoMethod(d.int1, d.str1, d.a_str1); break;
			case Bufferable.SETPROP: setProp(d.int1, d.a_str1, d.a_str2); break;
			case Bufferable.SETPROP2: setProp(d.a_int1, d.a_str1, d.a_str2); break;
			case Bufferable.SETINDEXPROP: setIndexProp(d.int1, d.str1, d.str2, d.int2); break;
			case Bufferable.AXSETINDEXPROP: axSetIndexProp(d.int1, d.str1, d.str2, d.a_int1); break;
			case Bufferable.ADDITEM: addItem(d.int1, d.str1, d.int2); break;
			case Bufferable.REMOVEITEM: removeItem(d.int1, d.int2); break;
			case Bufferable.CLEAR: clear(d.int1); break;
			case Bufferable.SETVALUE: setValue(d.int1, d.str1); break;
			case Bufferable.MOVEFOCUSNEXT: moveFocusNext(); break;
			case Bufferable.MOVEFOCUSPREVIOUS: moveFocusPrevious(); break;
			case Bufferable.INITIALIZECONTROL: initializeControl(d.int1); break;
			case Bufferable.INITIALIZEALLCONTROLS: initializeAllControls(d.int1); break;
			case Bufferable.SETWAITCURSOR: setWaitCursor(); break;
			case Bufferable.RESETWAITCURSOR: resetWaitCursor(); break;
			case Bufferable.CLEARWAITCURSOR: clearWaitCursor(); break;
			// SETBOUNDS packs id, left, top, width and height into a_int1 in that order.
			case Bufferable.SETBOUNDS: setBounds(d.a_int1[0], d.a_int1[1], d.a_int1[2], d.a_int1[3], d.a_int1[4]); break;
			case Bufferable.REFRESH: refresh(d.int1); break;
			// int1 equal to 1 means true, and any other value means false.
			case Bufferable.SETSTRIPTRAILING: setStripTrailing(d.int1 == 1); break;
			case Bufferable.SETCSPROPERTY: setCsProperty(d.str1, d.str2); break;
			case Bufferable.SETCSPROPERTIES: setCsProperties(d.a_str1, d.a_str2); break;
			case Bufferable.LOADRESOURCES: loadResources(d.a_str1, d.a_a_byte1); break;
			case Bufferable.DISPOSERESOURCES: disposeResources(d.a_str1); break;
			}
		}
	}
}
