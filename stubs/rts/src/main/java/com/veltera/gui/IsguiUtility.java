// Stand-in for the maker's COBOL runtime (not served by any registry): image decoding and scaling, locale date patterns and input masks.
package com.veltera.gui;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class IsguiUtility {
	/**
	 * Decodes the image that starts at data[pos[0]] (any format ImageIO reads) and moves pos[0]
	 * past the bytes the decoder read. Null if the bytes are not an image. The flag (true at every call) is
	 * not used: decoding is always finished on return.
	 */
	public static Image createImage(byte[] data, int[] pos, boolean flag) {
		try (ImageInputStream in = ImageIO.createImageInputStream(
				new ByteArrayInputStream(data, pos[0], data.length - pos[0]))) {
			Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
			if (!readers.hasNext())
				return null;
			ImageReader reader = readers.next();
			try {
				reader.setInput(in);
				BufferedImage image = reader.read(0);
				pos[0] += (int) in.getStreamPosition();
				return image;
			} finally {
				reader.dispose();
			}
		} catch (IOException e) {
			return null;
		}
	}

	/** The image scaled to w x h; hints as for Image.getScaledInstance (1 = SCALE_DEFAULT). */
	public static Image getImage(int w, int h, Image image, int hints) {
		return image.getScaledInstance(w, h, hints);
	}

	/** The part of the image from (x, y) to its bottom-right corner, scaled to w x h. */
	public static BufferedImage scale(Image image, int w, int h, int x, int y) {
		BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = out.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(image, 0, 0, w, h, x, y, image.getWidth(null), image.getHeight(null), null);
		g.dispose();
		return out;
	}

	/** The locale's short date with a four-digit year and two-digit day and month. */
	public static String getDefaultCenturyDateFormat() {
		return fullYear(pattern(DateFormat.getDateInstance(DateFormat.SHORT))).replaceAll("\\bd\\b", "dd")
				.replaceAll("\\bM\\b", "MM");
	}

	/** The locale's long date, with a four-digit year. */
	public static String getDefaultLongDateFormat() {
		return fullYear(pattern(DateFormat.getDateInstance(DateFormat.LONG)));
	}

	/** The locale's time with seconds. */
	public static String getDefaultTimeDateFormat() {
		return pattern(DateFormat.getTimeInstance(DateFormat.MEDIUM));
	}

	private static String pattern(DateFormat df) {
		return ((SimpleDateFormat) df).toPattern();
	}

	private static String fullYear(String pattern) {
		return pattern.replaceAll("y+", "yyyy");
	}

	/**
	 * A MaskFormatter mask for a date pattern: maskChar for each pattern letter, the other
	 * characters (and quoted text) as they are. With escape, literals that MaskFormatter would
	 * read as mask characters are quoted.
	 */
	public static String createMaskFromDatePattern(String pattern, char maskChar, boolean escape) {
		StringBuilder mask = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < pattern.length(); i++) {
			char c = pattern.charAt(i);
			if (c == '\'') {
				if (i + 1 < pattern.length() && pattern.charAt(i + 1) == '\'')
					i++;
				else {
					quoted = !quoted;
					continue;
				}
			} else if (!quoted && (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z')) {
				mask.append(maskChar);
				continue;
			}
			if (escape && "#'ULAH?*".indexOf(c) >= 0)
				mask.append('\'');
			mask.append(c);
		}
		return mask.toString();
	}
}
