package com.cymevel.wow;

import com.veltera.gui.client.LocalGuiFactory;
import com.veltera.rts.UserHandles;
import com.cymevel.wow.gui.Widget;
import com.cymevel.wow.gui.WowGuiFactory;
import com.cymevel.wow.gui.client.WowGuiFactoryImpl;
import com.cymevel.wow.rmi.RmiDescList;
import com.cymevel.wow.rmi.WowInvocationHandler;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.font.TextAttribute;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * Static services of the WOW runtime: the session's factory proxy, the handle lookup of the
 * routines, and the conversions and Swing helpers shared by the client and the designer.
 */
public class WowSystem {

	/**
	 * Reads a property text as a boolean, the way the runtime reads its settings.
	 */
	public static class Rtn {
		/**
		 * "1", "y", "yes", "true" and "on" are true, in any case and with surrounding spaces.
		 */
		public boolean isTrue(String value) {
			if (value == null) {
				return false;
			}
			String v = value.trim().toLowerCase(Locale.ROOT);
			return v.equals("1") || v.equals("y") || v.equals("yes") || v.equals("true") || v.equals("on");
		}
	}

	private static final Rtn rtn = new Rtn();
	private static WowGuiFactory wowGuiFactory;
	private static final Map<Class<?>, Map<String, PropertyDescriptor>> descriptors = new HashMap<Class<?>, Map<String, PropertyDescriptor>>();

	/**
	 * Windows system colour indexes (COLOR_SCROLLBAR 0 .. COLOR_INFOBK 24), sent as 0x80000000 +
	 * index.
	 */
	private static final Color[] SYSTEM_COLORS = { SystemColor.scrollbar, SystemColor.desktop,
			SystemColor.activeCaption, SystemColor.inactiveCaption, SystemColor.menu, SystemColor.window,
			SystemColor.windowBorder, SystemColor.menuText, SystemColor.windowText,
			SystemColor.activeCaptionText, SystemColor.activeCaptionBorder,
			SystemColor.inactiveCaptionBorder, SystemColor.desktop, SystemColor.textHighlight,
			SystemColor.textHighlightText, SystemColor.control, SystemColor.controlShadow,
			SystemColor.textInactiveText, SystemColor.controlText, SystemColor.inactiveCaptionText,
			SystemColor.controlLtHighlight, SystemColor.controlDkShadow, SystemColor.controlHighlight,
			SystemColor.infoText, SystemColor.info };

	/**
	 * One factory per JVM: the client's WowGuiFactoryImpl, exported through the runtime's remote
	 * layer and reached through a proxy whose WowInvocationHandler buffers calls between WFBON and
	 * WFBOF. The method timeout is 0 (none), so getMessage can block until the user acts.
	 */
	public static synchronized WowGuiFactory getWowGuiFactory() {
		if (wowGuiFactory == null) {
			try {
				WowGuiFactoryImpl impl = new WowGuiFactoryImpl(new LocalGuiFactory());
				WowInvocationHandler handler = new WowInvocationHandler(impl.getRemoteCaller(),
						impl.getSkeletonId(), impl.getMethodTable(), 0,
						WowGuiFactory.class.getMethod("sendList", RmiDescList.class));
				wowGuiFactory = (WowGuiFactory) Proxy.newProxyInstance(WowGuiFactory.class.getClassLoader(),
						new Class<?>[] { WowGuiFactory.class }, handler);
			} catch (NoSuchMethodException e) {
				throw new IllegalStateException(e);
			}
		}
		return wowGuiFactory;
	}

	/**
	 * The widget behind a COBOL handle whose client id is given; its handle goes to handleOut[0].
	 * Null when no handle holds that widget.
	 */
	public static Widget findWidget(int clientId, int[] handleOut) {
		int count = UserHandles.getIdCount();
		for (int h = UserHandles.getFirstId(); h < count; h++) {
			Object tmp = UserHandles.getId(h);
			if (tmp instanceof Widget && ((Widget) tmp).getClientId() == clientId) {
				handleOut[0] = h;
				return (Widget) tmp;
			}
		}
		return null;
	}

	public static Rtn getRtn() {
		return rtn;
	}

	/**
	 * A number sent by COBOL: spaces, a leading or trailing sign, leading zeros and a fraction are
	 * accepted; the fraction is dropped. Text that is no number gives 0.
	 */
	public static int getInt(String value) {
		return getDecimal(value).intValue();
	}

	private static BigDecimal getDecimal(String value) {
		if (value == null) {
			return BigDecimal.ZERO;
		}
		String v = value.trim();
		if (v.length() > 1 && (v.endsWith("-") || v.endsWith("+"))) {
			v = v.charAt(v.length() - 1) + v.substring(0, v.length() - 1).trim();
		}
		try {
			return new BigDecimal(v);
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	/**
	 * A style is a string of flags, one per *_STYLE_INDEX (or *_FILEATTR_INDEX) position, 'Y' or
	 * '1' when set; COBOL fills it with MOVE ALL 'N' first.
	 */
	public static boolean isTrue(String style, int styleIndex) {
		if (style == null || styleIndex < 0 || styleIndex >= style.length()) {
			return false;
		}
		char c = style.charAt(styleIndex);
		return c == 'Y' || c == 'y' || c == '1';
	}

	/**
	 * The names matching fileSpec (a path whose last part may hold '*' and '?', case ignored), in
	 * the way of a list box's LB_DIR: attrFlags are the *_FILEATTR_INDEX flags. Plain files are
	 * listed unless EXCLUSIVE is set without READWRITE; read-only and hidden ones need their flag;
	 * sub-directories come as "[name]" and drives as "[-x-]". Never null.
	 */
	public static String[] getFiles(String fileSpec, String attrFlags) {
		List<String> result = new ArrayList<String>();
		File spec = new File(fileSpec == null || fileSpec.length() == 0 ? "*" : fileSpec);
		File dir = spec.getParentFile() != null ? spec.getParentFile() : new File(".");
		String glob = spec.getName().equals("*.*") ? "*" : spec.getName();
		Pattern p = Pattern.compile(("\\Q" + glob + "\\E").replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q"),
				Pattern.CASE_INSENSITIVE);
		boolean plain = !isTrue(attrFlags, WowGuiFactory.EXCLUSIVE_FILEATTR_INDEX)
				|| isTrue(attrFlags, WowGuiFactory.READWRITE_FILEATTR_INDEX);
		File[] files = dir.listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File f : files) {
				if (!p.matcher(f.getName()).matches()) {
					continue;
				}
				if (f.isDirectory()) {
					if (isTrue(attrFlags, WowGuiFactory.DIRECTORY_FILEATTR_INDEX)) {
						result.add("[" + f.getName() + "]");
					}
				} else if (f.isHidden() ? isTrue(attrFlags, WowGuiFactory.HIDDEN_FILEATTR_INDEX)
						: !f.canWrite() ? isTrue(attrFlags, WowGuiFactory.READONLY_FILEATTR_INDEX) : plain) {
					result.add(f.getName());
				}
			}
		}
		if (isTrue(attrFlags, WowGuiFactory.DRIVES_FILEATTR_INDEX)) {
			for (File root : File.listRoots()) {
				result.add("[-" + root.getPath().toLowerCase(Locale.ROOT).charAt(0) + "-]");
			}
		}
		return result.toArray(new String[result.size()]);
	}

	/**
	 * The bean property of that class whose name matches, case and surrounding spaces ignored
	 * (a PIC X name comes padded); null if none.
	 */
	public static PropertyDescriptor getPropertyDescriptor(Class<?> cls, String name) {
		Map<String, PropertyDescriptor> map;
		synchronized (descriptors) {
			map = descriptors.get(cls);
			if (map == null) {
				map = new HashMap<String, PropertyDescriptor>();
				try {
					for (PropertyDescriptor pd : Introspector.getBeanInfo(cls).getPropertyDescriptors()) {
						map.put(pd.getName().toLowerCase(Locale.ROOT), pd);
					}
				} catch (IntrospectionException e) {
					e.printStackTrace();
				}
				descriptors.put(cls, map);
			}
		}
		return name == null ? null : map.get(name.trim().toLowerCase(Locale.ROOT));
	}

	/**
	 * Text from a form definition or a program to a property type: String, the primitive types
	 * (numbers read as by getInt, booleans as by getRtn().isTrue) and Color. Other types throw
	 * IllegalArgumentException.
	 */
	public static Object convertValue(String value, Class<?> type) {
		if (type == String.class) {
			return value;
		} else if (type == int.class || type == Integer.class) {
			return getInt(value);
		} else if (type == boolean.class || type == Boolean.class) {
			return rtn.isTrue(value);
		} else if (type == long.class || type == Long.class) {
			return (long) getDouble(value);
		} else if (type == short.class || type == Short.class) {
			return (short) getInt(value);
		} else if (type == byte.class || type == Byte.class) {
			return (byte) getInt(value);
		} else if (type == float.class || type == Float.class) {
			return (float) getDouble(value);
		} else if (type == double.class || type == Double.class) {
			return getDouble(value);
		} else if (type == char.class || type == Character.class) {
			return value != null && value.length() > 0 ? value.charAt(0) : '\0';
		} else if (type == Color.class) {
			return parseColor(value);
		}
		throw new IllegalArgumentException(value);
	}

	private static double getDouble(String value) {
		try {
			return Double.parseDouble(value.trim());
		} catch (RuntimeException e) {
			return getDecimal(value).doubleValue();
		}
	}

	/**
	 * A property value to the text sent back to COBOL, the inverse of convertValue: colours as the
	 * Windows colour number, null as "", anything else by toString (booleans "true"/"false", as
	 * WowActiveX.getProp gives them).
	 */
	public static String convertGetValue(Object value, Class<?> type) {
		if (value == null) {
			return "";
		} else if (value instanceof Color) {
			Color c = (Color) value;
			return Integer.toString(c.getBlue() * 65536 + c.getGreen() * 256 + c.getRed());
		}
		return value.toString();
	}

	/**
	 * A colour as the designer writes it: a Windows colour number (red in the low byte, a
	 * negative value being a system colour), "r,g,b" or "#rrggbb". Null when unreadable.
	 */
	public static Color parseColor(String value) {
		if (value == null || value.trim().length() == 0) {
			return null;
		}
		String v = value.trim();
		try {
			if (v.indexOf(',') >= 0) {
				String[] rgb = v.split(",");
				return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()),
						Integer.parseInt(rgb[2].trim()));
			} else if (v.startsWith("#")) {
				return Color.decode(v);
			}
			return parseColor((int) Long.parseLong(v));
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * A Windows colour number (0x00bbggrr); 0x80000000 + n is system colour n. Null for an unknown
	 * system colour.
	 */
	public static Color parseColor(int value) {
		if (value < 0) {
			int idx = value & 0xFFFFFF;
			return idx < SYSTEM_COLORS.length ? SYSTEM_COLORS[idx] : null;
		}
		return new Color(value & 0xFF, (value >> 8) & 0xFF, (value >> 16) & 0xFF);
	}

	/**
	 * A null name or a size of 0 or less keeps the default family or size.
	 */
	public static Font getFont(String name, float size, boolean bold, boolean italic, boolean underline,
			boolean strikethru) {
		Map<TextAttribute, Object> attrs = new HashMap<TextAttribute, Object>();
		if (name != null) {
			attrs.put(TextAttribute.FAMILY, name.trim());
		}
		if (size > 0) {
			attrs.put(TextAttribute.SIZE, size);
		}
		attrs.put(TextAttribute.WEIGHT, bold ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
		attrs.put(TextAttribute.POSTURE, italic ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
		if (underline) {
			attrs.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		}
		if (strikethru) {
			attrs.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
		}
		return new Font(attrs);
	}

	/**
	 * The Windows edges: a modal frame (raised, outermost), a border (a dark line), a client edge
	 * (sunken, 2 pixels) or a static edge (sunken, 1 pixel), shaded from bg. Null when no flag is
	 * set.
	 */
	public static Border getBorder(boolean border, boolean clientEdge, boolean staticEdge, boolean modalFrame,
			Color bg) {
		Color base = bg != null ? bg : UIManager.getColor("control");
		if (base == null) {
			base = SystemColor.control;
		}
		Color light = base.brighter(), dark = base.darker();
		Border b = null;
		if (clientEdge) {
			b = BorderFactory.createBevelBorder(BevelBorder.LOWERED, light, base, dark.darker(), dark);
		} else if (staticEdge) {
			b = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 1, 0, 0, dark),
					BorderFactory.createMatteBorder(0, 0, 1, 1, light));
		}
		if (border) {
			b = outer(BorderFactory.createLineBorder(Color.darkGray), b);
		}
		if (modalFrame) {
			b = outer(BorderFactory.createBevelBorder(BevelBorder.RAISED, light, base, dark.darker(), dark), b);
		}
		return b;
	}

	private static Border outer(Border outside, Border inside) {
		return inside == null ? outside : BorderFactory.createCompoundBorder(outside, inside);
	}

	/**
	 * Splits a caption with a '&' mnemonic: [0] the text shown ("&&" is a plain '&'), [1] the
	 * mnemonic key in upper case, [2] its index in the text; [1] and [2] are null without one.
	 */
	public static String[] getCaption(String caption) {
		String[] result = new String[3];
		StringBuilder sb = new StringBuilder();
		String c = caption != null ? caption : "";
		for (int i = 0; i < c.length(); i++) {
			char ch = c.charAt(i);
			if (ch == '&' && i + 1 < c.length()) {
				ch = c.charAt(++i);
				if (ch != '&' && result[1] == null) {
					result[1] = String.valueOf(ch).toUpperCase(Locale.ROOT);
					result[2] = Integer.toString(sb.length());
				}
			}
			sb.append(ch);
		}
		result[0] = sb.toString();
		return result;
	}

	/**
	 * An accelerator such as "Alt+Ctrl+Shift+F5" or "Ctrl+Del" as a key stroke; null when empty or
	 * unknown.
	 */
	private static KeyStroke getKeyStroke(String accel) {
		if (accel == null || accel.trim().length() == 0) {
			return null;
		}
		String[] parts = accel.trim().split("\\+");
		int mods = 0;
		for (int i = 0; i < parts.length - 1; i++) {
			String m = parts[i].trim().toLowerCase(Locale.ROOT);
			mods |= m.equals("alt") ? KeyEvent.ALT_DOWN_MASK : m.equals("ctrl") ? KeyEvent.CTRL_DOWN_MASK
					: m.equals("shift") ? KeyEvent.SHIFT_DOWN_MASK : 0;
		}
		String key = parts[parts.length - 1].trim().toUpperCase(Locale.ROOT);
		int i = Arrays.asList("INS", "CANC", "DEL", "BKSP", "ESC").indexOf(key);
		KeyStroke k = KeyStroke.getKeyStroke(i < 0 ? key : new String[] { "INSERT", "DELETE", "DELETE", "BACK_SPACE", "ESCAPE" }[i]);
		return k == null ? null : KeyStroke.getKeyStroke(k.getKeyCode(), mods);
	}

	/**
	 * A menu item shows and fires the accelerator itself; any other button is clicked when the
	 * key is pressed in its window.
	 */
	public static void addAccelerator(final AbstractButton button, String accel) {
		KeyStroke ks = getKeyStroke(accel);
		if (button instanceof JMenuItem) {
			((JMenuItem) button).setAccelerator(ks);
		} else if (ks != null) {
			addAccelerator(button, new AbstractAction() {
				private static final long serialVersionUID = 1L;

				public void actionPerformed(ActionEvent e) {
					if (button.isEnabled() && button.isShowing()) {
						button.doClick();
					}
				}
			}, "wowAccelerator", '\0', accel);
		}
	}

	/**
	 * Binds the accelerator (or Alt + mnemonic when there is none) to the action anywhere in the
	 * component's window.
	 */
	public static void addAccelerator(JComponent comp, AbstractAction action, String actionKey, char mnemonic,
			String accel) {
		KeyStroke ks = getKeyStroke(accel);
		if (ks == null && mnemonic != '\0') {
			ks = KeyStroke.getKeyStroke(KeyEvent.getExtendedKeyCodeForChar(mnemonic), KeyEvent.ALT_DOWN_MASK);
		}
		if (ks != null) {
			comp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ks, actionKey);
			comp.getActionMap().put(actionKey, action);
		}
	}

	/**
	 * An image file, or a class-path resource of that name; null when missing or unreadable.
	 */
	public static Image getImage(String fileName) {
		if (fileName == null || fileName.trim().length() == 0) {
			return null;
		}
		try {
			File f = new File(fileName.trim());
			if (f.isFile()) {
				return ImageIO.read(f);
			}
			URL url = WowSystem.class.getResource(fileName.trim().startsWith("/") ? fileName.trim() : "/" + fileName.trim());
			return url != null ? ImageIO.read(url) : null;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Image bytes (a loaded resource); null when they are no readable image.
	 */
	public static Image getImage(byte[] data) {
		try {
			return data != null ? ImageIO.read(new ByteArrayInputStream(data)) : null;
		} catch (IOException e) {
			return null;
		}
	}
}
