package com.cymevel.wow.example;

import com.veltera.rts.Factory;
import com.veltera.rts.UserHandles;
import com.veltera.types.CobolVar;
import com.cymevel.wow.WowAbstractCall;
import com.cymevel.wow.WowSystem;
import com.cymevel.wow.gui.Widget;
import com.cymevel.wow.gui.WowGuiFactory;
import com.cymevel.wow.gui.client.RemoteComponent;
import com.cymevel.wow.gui.client.WowGuiFactoryImpl;

import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Plays the part of the COBOL runtime (the maker's, not here): starts the in-process client, opens
 * a form from its XML definition, keeps each returned Widget behind a COBOL handle, then runs the
 * WF routines the way a COBOL CALL does, one call a line of a file, and prints the status and the
 * items of each call.
 * <p>
 * Usage: {@code WowRuntimeExample [-n] [-click name] form.xml calls.txt}; -n runs the
 * com.veltera.lib_n routines over the _n items; -click makes the example, as the user, click the
 * named control with the mouse when a WF093 finds no event queued. A call line is the routine name
 * and its arguments; the status item is passed first, as arg[0]. '#' starts a comment line.
 * Arguments:
 * <ul>
 * <li>{@code @name}: the handle of the control (or form) whose name property is name; widgets
 * without a name are called w and their handle, e.g. {@code @w2}</li>
 * <li>{@code "text"}: an alphanumeric literal, PIC X of the text's length</li>
 * <li>{@code -12}: a numeric literal</li>
 * <li>{@code name=PIC[=values]}: a new item, fields joined by '+', each Xn (PIC X(n)) or Bn (n-byte
 * binary), *k for OCCURS k, then its values separated by commas, e.g. {@code msg=B8+B8+B8+B8},
 * {@code rect=B4*4=0,0,80,20}</li>
 * <li>{@code name}: an item made on an earlier line; {@code name.k}: its k-th field</li>
 * </ul>
 */
public class WowRuntimeExample {
	private static final Pattern TOKEN = Pattern.compile("\"[^\"]*\"|\\S+");
	private static final Pattern FIELD = Pattern.compile("([XB])(\\d+)(?:\\*(\\d+))?");

	/** A field of an item made by the calls file; text is PIC X, else binary. */
	private record Field(CobolVar var, boolean text) {
	}

	private final boolean libN;
	private final String click;
	private final WowGuiFactory gf = WowSystem.getWowGuiFactory();
	private final Map<String, Integer> handles = new HashMap<String, Integer>();
	private final Map<String, CobolVar> items = new HashMap<String, CobolVar>();
	private final Map<String, List<Field>> fields = new HashMap<String, List<Field>>();
	private Widget form;

	public WowRuntimeExample(boolean libN, String click) {
		this.libN = libN;
		this.click = click;
	}

	public static void main(String[] args) throws Exception {
		boolean libN = false;
		String click = null;
		int a = 0;
		for (; args[a].startsWith("-"); a++) {
			if (args[a].equals("-n")) {
				libN = true;
			} else {
				click = args[++a];
			}
		}
		WowRuntimeExample ex = new WowRuntimeExample(libN, click);
		ex.open(new String(Files.readAllBytes(Paths.get(args[a])), StandardCharsets.UTF_8));
		for (String line : Files.readAllLines(Paths.get(args[a + 1]), StandardCharsets.UTF_8)) {
			if (!line.isBlank() && !line.trim().startsWith("#")) {
				ex.call(line.trim());
			}
		}
		ex.close();
		System.exit(0);
	}

	/** createWindow, then one handle per returned widget, named by the widget's name property. */
	public void open(String formDefinition) throws Exception {
		StringBuilder sb = new StringBuilder("handles:");
		for (Widget w : gf.createWindow(formDefinition, 0, 0)) {
			int h = UserHandles.setId(w);
			String name = gf.getProp(w.getClientId(), new String[] { "name" })[0];
			name = name == null || name.isEmpty() ? "w" + h : name;
			handles.put(name, h);
			form = form == null ? w : form;
			sb.append(' ').append(h).append('=').append(name).append('/').append(w.getType());
		}
		System.out.println(sb);
	}

	public void close() throws Exception {
		gf.destroyWindow(form.getClientId());
	}

	/** One CALL: routine name, then its arguments. */
	public void call(String line) throws Exception {
		List<String> tokens = new ArrayList<String>();
		for (Matcher m = TOKEN.matcher(line); m.find();) {
			tokens.add(m.group());
		}
		Object[] arg = new Object[tokens.size()];
		arg[0] = declare("status", "B8", new String[0]);
		Set<String> shown = new LinkedHashSet<String>();
		for (int i = 1; i < arg.length; i++) {
			arg[i] = item(tokens.get(i), shown);
		}
		String routine = tokens.get(0);
		if (click != null && routine.equals("WF093") && gf.peekMessage() == 0) {
			click(click);
		}
		WowAbstractCall wf = (WowAbstractCall) Class.forName((libN ? "com.veltera.lib_n." : "com.veltera.lib.") + routine)
				.getDeclaredConstructor().newInstance();
		wf.call(arg);
		StringBuilder sb = new StringBuilder(routine).append(" status=").append(show("status"));
		for (String name : shown) {
			sb.append(' ').append(name).append('=').append(show(name));
		}
		System.out.println(sb);
	}

	private CobolVar item(String token, Set<String> shown) {
		if (token.startsWith("@")) {
			Integer h = handles.get(token.substring(1));
			if (h == null) {
				throw new IllegalArgumentException("no control named " + token);
			}
			return number(h);
		} else if (token.startsWith("\"")) {
			String text = token.substring(1, token.length() - 1);
			CobolVar lit = record(text.length());
			lit.set(text);
			return lit;
		} else if (token.matches("-?\\d+")) {
			return number(Long.parseLong(token));
		}
		int eq = token.indexOf('='), dot = token.indexOf('.');
		String name = token.substring(0, eq >= 0 ? eq : dot >= 0 ? dot : token.length());
		shown.add(name);
		if (eq >= 0) {
			String[] pic = token.substring(eq + 1).split("=", 2);
			return declare(name, pic[0], pic.length > 1 ? pic[1].split(",") : new String[0]);
		} else if (dot >= 0) {
			return fields.get(name).get(Integer.parseInt(token.substring(dot + 1)) - 1).var();
		}
		return items.get(name);
	}

	/**
	 * A record over its own storage with one field per Xn/Bn, the values moved to the fields (or
	 * table elements) in turn; a single field is passed itself.
	 */
	private CobolVar declare(String name, String pic, String[] values) {
		List<Field> list = new ArrayList<Field>();
		List<Matcher> specs = new ArrayList<Matcher>();
		int len = 0;
		for (String f : pic.split("\\+")) {
			Matcher m = FIELD.matcher(f);
			if (!m.matches()) {
				throw new IllegalArgumentException("bad picture " + pic);
			}
			specs.add(m);
			len += Integer.parseInt(m.group(2)) * (m.group(3) != null ? Integer.parseInt(m.group(3)) : 1);
		}
		CobolVar rec = record(len);
		int off = 0;
		for (Matcher m : specs) {
			int n = Integer.parseInt(m.group(2)), occurs = m.group(3) != null ? Integer.parseInt(m.group(3)) : 0;
			list.add(new Field(field(rec, off, n, m.group(1).equals("X"), occurs), m.group(1).equals("X")));
			off += n * Math.max(occurs, 1);
		}
		rec.initialize(null, null, false);
		int v = 0;
		for (Field f : list) {
			int n = f.var().getDimensions() != null ? f.var().getDimensions()[0] : 0;
			for (int i = n > 0 ? 1 : 0; i <= n && v < values.length; i++) {
				(n > 0 ? f.var().intAt(i) : f.var()).set(values[v++]);
			}
		}
		CobolVar item = list.size() == 1 ? list.get(0).var() : rec;
		items.put(name, item);
		fields.put(name, list);
		return item;
	}

	private CobolVar number(long value) {
		CobolVar n = field(record(8), 0, 8, false, 0);
		n.set(value);
		return n;
	}

	/** A 01 level of its own storage, made the way the runtime of each flavour makes it. */
	private CobolVar record(int len) {
		return libN
				? com.veltera.rts_n.Factory.getVarAlphanum(com.veltera.rts_n.Factory.getMem(len), 0, len, false, null,
						null, null, null, false, false)
				: Factory.getVarAlphanum(Factory.getMem(len), 0, len, false, null, null, null, null, false, false);
	}

	private CobolVar field(CobolVar rec, int off, int len, boolean text, int occurs) {
		Object occ = occurs > 0 ? new int[] { occurs } : null;
		if (libN) {
			com.veltera.types_n.CobolVar p = (com.veltera.types_n.CobolVar) rec;
			return text ? com.veltera.rts_n.Factory.getVarAlphanum(p, off, len, false, occ, null, null, null, false, false)
					: com.veltera.rts_n.Factory.getVarBinary(p, off, len, false, occ, null, null, null, false, len * 9 / 4,
							0, true, false, false, true);
		}
		return text ? Factory.getVarAlphanum(rec, off, len, false, occ, null, null, null, false, false)
				: Factory.getVarBinary(rec, off, len, false, occ, null, null, null, false, len * 9 / 4, 0, true, false,
						false, true);
	}

	private String show(String name) {
		List<Field> list = fields.get(name);
		StringBuilder sb = new StringBuilder();
		for (Field f : list) {
			sb.append(sb.length() > 0 ? "," : "").append(show(f.var(), f.text()));
		}
		return list.size() == 1 ? sb.toString() : "[" + sb + "]";
	}

	private static String show(CobolVar v, boolean text) {
		if (v.getDimensions() != null) {
			StringBuilder sb = new StringBuilder("[");
			for (int i = 1; i <= v.getDimensions()[0]; i++) {
				sb.append(i > 1 ? "," : "").append(show(v.intAt(i), text));
			}
			return sb.append(']').toString();
		}
		return text ? '"' + v.toString().replaceAll("[^\\x20-\\x7e]", ".").stripTrailing() + '"' : v.toString();
	}

	/** The user's part: a mouse click in the middle of the named control. */
	private void click(String name) throws Exception {
		Widget w = (Widget) UserHandles.getId(handles.get(name));
		JComponent c = ((RemoteComponent) WowGuiFactoryImpl.getId(w.getClientId())).getGUIComponent();
		Point[] p = new Point[1];
		SwingUtilities.invokeAndWait(() -> {
			p[0] = c.getLocationOnScreen();
			p[0].translate(c.getWidth() / 2, c.getHeight() / 2);
		});
		Robot robot = new Robot();
		robot.mouseMove(p[0].x, p[0].y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
	}
}
