package com.cymevel.wow.screendesigner.beans;

import com.cymevel.wow.screendesigner.beans.types.FontType;

/**
 * Implemented by bean classes that need to have some font property.
 */
public interface FontProvider {

	/**
	 * Implementers expose the font as a whole and through setters for single attributes.
	 */
	void setFont(FontType font);

	FontType getFont();

	void setFontName(String fontName);

	void setFontSize(int fontSize);

	void setFontUnderline(boolean fontUnderline);

	void setFontBold(boolean fontBold);

	void setFontItalic(boolean fontItalic);

	void setFontStrikeThru(boolean fontStrikeThru);

}
