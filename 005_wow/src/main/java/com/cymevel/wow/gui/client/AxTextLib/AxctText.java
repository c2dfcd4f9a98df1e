/*
 * Draws a text control in Swing: border, background image, positioned picture and a caption that
 * can be wrapped, aligned, rotated and given a 3D shadow. The outer class keeps every property in
 * a field with a getter and setter. Setters that affect appearance either repaint the inner label
 * or make it rebuild its border, and the label's paint method reads the outer fields directly.
 * Tiled and stretched copies of the images are cached in fields and cleared when their source
 * image, the bounds or the border changes. When mouse-over tracking is on, moving the mouse into
 * the label fires event id 1.
 */
package com.cymevel.wow.gui.client.AxTextLib;

import com.veltera.gui.IsguiUtility;
import com.cymevel.wow.gui.client.WowActiveX;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TexturePaint;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.SoftBevelBorder;

public class AxctText extends WowActiveX {

    // Enum "BorderType"
    public static final int ENUMBORDER_BORDER_REGULAR = 0, ENUMBORDER_BORDER_NONE = 1, ENUMBORDER_BORDER_RAISED = 2, ENUMBORDER_BORDER_LOWERED = 3, ENUMBORDER_BORDER_DROP = 4, ENUMBORDER_BORDER_INSET = 5;
    // Enum "TextPosition"
    public static final int ENUMTEXTPOSN_TEXT_TOP = 0, ENUMTEXTPOSN_TEXT_BOTTOM = 1, ENUMTEXTPOSN_TEXT_CENTER = 2;
    // Enum "PicPosition"
    public static final int ENUMPICPOSN_PIC_CENTER = 0, ENUMPICPOSN_PIC_TOP_LEFT = 1, ENUMPICPOSN_PIC_TOP_CENTER = 2, ENUMPICPOSN_PIC_TOP_RIGHT = 3, ENUMPICPOSN_PIC_MID_LEFT = 4, ENUMPICPOSN_PIC_MID_RIGHT = 5, ENUMPICPOSN_PIC_BOT_LEFT = 6, ENUMPICPOSN_PIC_BOT_CENTER = 7, ENUMPICPOSN_PIC_BOT_RIGHT = 8, ENUMPICPOSN_PIC_STRETCH = 9, ENUMPICPOSN_PIC_TILE = 10, ENUMPICPOSN_PIC_HIDE = 11;
    // Enum "Align"
    public static final int ENUMALIGN_ALIGN_LEFT = 0, ENUMALIGN_ALIGN_RIGHT = 1, ENUMALIGN_ALIGN_CENTER = 2;
    // Enum "MousePointer"
    public static final int ENUMMOUSEPOINTER_MP_DEFAULT = 0, ENUMMOUSEPOINTER_MP_ARROW = 1, ENUMMOUSEPOINTER_MP_CROSS = 2, ENUMMOUSEPOINTER_MP_I_BEAM = 3, ENUMMOUSEPOINTER_MP_ICON = 4, ENUMMOUSEPOINTER_MP_SIZE = 5, ENUMMOUSEPOINTER_MP_SIZE_N_E_S_W = 6, ENUMMOUSEPOINTER_MP_SIZE_N_S = 7, ENUMMOUSEPOINTER_MP_SIZE_N_W_S_E = 8, ENUMMOUSEPOINTER_MP_SIZE_W_E = 9, ENUMMOUSEPOINTER_MP_UP_ARROW = 10, ENUMMOUSEPOINTER_MP_HOURGLASS = 11, ENUMMOUSEPOINTER_MP_NO_DROP = 12, ENUMMOUSEPOINTER_MP_APP_STARTING = 13, ENUMMOUSEPOINTER_MP_QUESTION = 14, ENUMMOUSEPOINTER_MP_SIZE_ALL = 15, ENUMMOUSEPOINTER_MP_FINGER = 16, ENUMMOUSEPOINTER_MP_CUSTOM = 99;

    /**
     * Inner component that fills the control and does all of the drawing. It overrides paint
     * rather than paintComponent, so the border kept in its own field is drawn only by that
     * method.
     */
    private class MyLabel extends JComponent {

        /**
         * Built by updateBorder and null for the NONE type; paint uses it both to draw the frame
         * and to get the insets that every layout step subtracts.
         */
        private Border border;
        /**
         * Text colour used while the control's enabled property is false.
         */
        private Color disabledForeground;
        /**
         * Set only on mouse entry while checkMouseOver is true, and cleared on exit; it switches
         * the paint to the hover font and hover colour.
         */
        private boolean mouseOver;

        MyLabel() {
            // The look and feel may lack this key, so a mid grey of 153, 153, 153 is used instead.
            disabledForeground = UIManager.getColor("Label.disabledForeground");
            if (disabledForeground == null) {
                disabledForeground = new Color(153, 153, 153);
            }
            addMouseListener(new MouseAdapter() {
                public void mouseEntered(MouseEvent e) {
                    // With checkMouseOver false, entering changes nothing: no hover styling and no
                    // MouseOn event.
                    if (checkMouseOver) {
                        mouseOver = true;
                        repaint();
                        // "MouseOn" event
                        fireEvent(1);
                    }
                }
                // Clears the flag whether or not tracking is on, so turning tracking off during a
                // hover still ends that hover on exit.
                public void mouseExited(MouseEvent e) {
                    mouseOver = false;
                    repaint();
                }
            });
        }

        /**
         * The highlights are white and the shadows are light grey darkened once (inner) and twice
         * (outer); soft picks SoftBevelBorder for the thin style.
         */
        private Border getBevelBorder(boolean raised, boolean soft) {
            Color ho = Color.white;
            Color hi = Color.white;
            Color si = new Color(192, 192, 192).darker();
            Color so = si.darker();
            int type = raised ? BevelBorder.RAISED : BevelBorder.LOWERED;
            return soft ? new SoftBevelBorder(type, ho, hi, so, si) : new BevelBorder(type, ho, hi, so, si);
        }

        /**
         * Called by the border type, border colour, shadow colour and thin-border setters, because
         * each border object captures its colours and style when it is created.
         */
        void updateBorder() {
            switch (borderType) {
                case ENUMBORDER_BORDER_NONE:
                    border = null;
                    break;
                case ENUMBORDER_BORDER_RAISED:
                    // thinBorder only affects the raised and lowered types; the inset type always
                    // uses a plain lowered bevel.
                    border = getBevelBorder(true, thinBorder);
                    break;
                case ENUMBORDER_BORDER_LOWERED:
                    border = getBevelBorder(false, thinBorder);
                    break;
                case ENUMBORDER_BORDER_DROP:
                    // Drop border: an outer raised bevel that uses the back colour as highlight
                    // and the shadow colour as shadow, around a line border in the border colour.
                    Color h = ctlBackColor != null ? ctlBackColor : getBackground();
                    Color s = shadowColor != null ? shadowColor : Color.darkGray;
                    border = BorderFactory.createCompoundBorder(
                            new BevelBorder(BevelBorder.RAISED, h, h, s, s),
                            BorderFactory.createLineBorder(borderColor != null ? borderColor : Color.black));
                    break;
                case ENUMBORDER_BORDER_INSET:
                    border = getBevelBorder(false, false);
                    break;
                // Any unknown type value also gets the regular single line border, black when no
                // border colour is set.
                case ENUMBORDER_BORDER_REGULAR:
                default:
                    border = BorderFactory.createLineBorder(borderColor != null ? borderColor : Color.black);
                    break;
            }
            // The stretched picture was sized to the area inside the old insets, so it is dropped
            // and rebuilt at the next paint.
            scaledPicture = null;
            repaint();
        }

        /**
         * Layers are painted in order: background, back image, picture, border, text. Each later
         * layer covers the earlier ones where they overlap.
         */
        public void paint(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;
            // A null control colour falls back to the component's inherited background or
            // foreground.
            Color background = ctlBackColor != null ? ctlBackColor : getBackground();
            Color foreground = ctlForeColor != null ? ctlForeColor : getForeground();

            // The disabled check comes second, so a disabled control keeps the grey text even
            // while it is hovered.
            if (mouseOver && foreColorOver != null)
                foreground = foreColorOver;
            if (!enabled)
                foreground = disabledForeground;

            // Drawing background
            g.setColor(background);
            g.fillRect(0, 0, getWidth(), getHeight());

            // With no border every inset is zero and the picture and text areas cover the whole
            // component.
            Insets ins = border != null ? border.getBorderInsets(this) : new Insets(0, 0, 0, 0);

            // Drawing back image
            if (backImage != null) {
                // A positive offset moves the texture anchor to width minus offset, which shifts
                // the image left or up. For example, width 100 and offset 30 put the tiles at -30,
                // 70, 170. An offset at or past the image size gives anchor 0 and no shift. A
                // negative offset instead starts the fill at minus the offset and shrinks it, to
                // at least 1 pixel, while the texture origin stays at 0.
                int imgW = backImage.getWidth(null);
                int imgH = backImage.getHeight(null);
                Rectangle bigr = new Rectangle(
                    imageXOffset > 0 ? Math.max(0, imgW - imageXOffset) : 0,
                    imageYOffset > 0 ? Math.max(0, imgH - imageYOffset) : 0,
                    backImage.getWidth(null),
                    backImage.getHeight(null));
                // TexturePaint needs a BufferedImage, so a cached ARGB copy of the back image is
                // used.
                g2.setPaint(new TexturePaint(getTiledBackImage(), bigr));
                g.fillRect(
                    imageXOffset < 0 ? -imageXOffset : 0,
                    imageYOffset < 0 ? -imageYOffset : 0,
                    imageXOffset < 0 ? Math.max(1, getWidth() + imageXOffset) : getWidth(),
                    imageYOffset < 0 ? Math.max(1, getHeight() + imageYOffset) : getHeight());
            }

            // Drawing picture
            if (picture != null) {
                // The picture is laid out inside the border insets: w and h are the inner width
                // and height.
                int imgX = ins.left;
                int imgY = ins.top;
                int w = getWidth() - ins.left - ins.right;
                int h = getHeight() - ins.top - ins.bottom;

                // The tile anchor is at 0,0 of the component, not at the insets, so with a border
                // the first tile is clipped by the inset amount.
                if (picPosition == ENUMPICPOSN_PIC_TILE) {
                    Rectangle bigr = new Rectangle(0, 0, picture.getWidth(null), picture.getHeight(null));
                    g2.setPaint(new TexturePaint(getTiledPicture(), bigr));
                    g.fillRect(imgX, imgY, w, h);
                } else {
                    Image pic = picture;
                    int imgW = picture.getWidth(null);
                    int imgH = picture.getHeight(null);

                    // Math.max(0, ...) keeps a picture larger than the area pinned to the inner
                    // top-left instead of moving it to a negative position. Example: w 100 and
                    // image width 40 centred give imgX = ins.left + 30. Unknown values are
                    // centred.
                    switch (picPosition) {
                        case ENUMPICPOSN_PIC_CENTER:
                        default:
                            imgX += Math.max(0, (w - imgW) / 2);
                            imgY += Math.max(0, (h - imgH) / 2);
                            break;
                        case ENUMPICPOSN_PIC_TOP_CENTER:
                            imgX += Math.max(0, (w - imgW) / 2);
                            break;
                        case ENUMPICPOSN_PIC_BOT_CENTER:
                            imgX += Math.max(0, (w - imgW) / 2);
                            imgY += Math.max(0, h - imgH);
                            break;
                        case ENUMPICPOSN_PIC_MID_LEFT:
                            imgY += Math.max(0, (h - imgH) / 2);
                            break;
                        case ENUMPICPOSN_PIC_MID_RIGHT:
                            imgX += Math.max(0, w - imgW);
                            imgY += Math.max(0, (h - imgH) / 2);
                            break;
                        case ENUMPICPOSN_PIC_TOP_RIGHT:
                            imgX += Math.max(0, w - imgW);
                            break;
                        case ENUMPICPOSN_PIC_BOT_LEFT:
                            imgY += Math.max(0, h - imgH);
                            break;
                        case ENUMPICPOSN_PIC_BOT_RIGHT:
                            imgX += Math.max(0, w - imgW);
                            imgY += Math.max(0, h - imgH);
                            break;
                        case ENUMPICPOSN_PIC_STRETCH:
                            // The scaled copy is cached and reused until setPicture, setBounds or
                            // a border change clears it.
                            pic = getScaledPicture(w, h);
                            break;
                        // No adjustment: the picture's corner sits at the inner top-left corner.
                        case ENUMPICPOSN_PIC_TOP_LEFT:
                            break;
                        case ENUMPICPOSN_PIC_HIDE:
                            pic = null;
                            break;
                    }

                    // pic is null for the hidden position, or when stretching produced no image.
                    if (pic != null)
                        g.drawImage(pic, imgX, imgY, null);
                }
            }

            // Drawing border after image so to ensure image does not
            // cover it.
            if (border != null)
                border.paintBorder(this, g, 0, 0, getWidth(), getHeight());

            // Draw the text
            Font _font = font;
            // The hover font is used only while mouseOver is set, which needs checkMouseOver.
            if (mouseOver && fontOver != null)
                _font = fontOver;

            FontMetrics fm = getFontMetrics(_font);
            String line = caption;
            // Nothing is drawn for a null or empty caption.
            if (line != null && line.length() > 0) {
                g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                // The 2 leaves a one-pixel margin on each side, matching the +1 in each line's x.
                // For example, width 120 with one-pixel insets and offset 0 gives 120 - 1 - 1 - 0
                // - 2 = 116.
                int maxTextWidth = getWidth() - ins.left - ins.right - textXOffset - 2;
                int maxTextHeight = getHeight() - ins.top - ins.bottom - textYOffset;

                // Greedy wrap. For each too-wide remainder, the split index is scanned from the
                // end and the first prefix that fits becomes a line. With wordWrap the index jumps
                // back to the last space, so a wide "Hello world" yields "Hello" and then "
                // world", with the space kept at the start of the next piece. If no space is found
                // it splits at the current character.
                List<String> lines = new ArrayList<String>();
                // A single line is never split and may run past the right edge.
                if (singleLine) {
                    lines.add(line);
                } else {
                    int diff = fm.stringWidth(line) - maxTextWidth;
                    while (diff > 0) {
                        boolean split = false;
                        for (int idx = line.length() - 1; idx > 0; --idx) {
                            if (wordWrap) {
                                int idx2 = line.lastIndexOf(' ', idx);
                                if (idx2 > 0)
                                    idx = idx2;
                            }
                            String sub = line.substring(0, idx);
                            int subLen = fm.stringWidth(sub);
                            if (subLen <= maxTextWidth) {
                                lines.add(sub);
                                line = line.substring(idx);
                                diff = fm.stringWidth(line) - maxTextWidth;
                                split = true;
                                break;
                            }
                        }
                        // Stop when the remaining text cannot be split any further
                        if (!split)
                            break;
                    }
                    // The remainder is added last whether it fits or the split loop gave up, for
                    // example when even one character is wider than the area.
                    lines.add(line);
                }

                // Total block height, used below to place the first baseline for bottom or centre
                // positioning.
                int textHeight = fm.getHeight() * lines.size();
                g.setFont(_font);
                // Local copies let a rotation force centring without changing the stored
                // properties.
                int textPos = textPosition;
                int align = alignment;

                // Support rotation
                AffineTransform orig = null;
                // The angle is reduced to -180..180: abs mod 360, then mirrored with the sign
                // flipped when over 180. A positive angle becomes a negative theta, which turns
                // the text counter-clockwise on screen. For example, 90 gives -90° and 270 gives
                // +90°. Multiples of 360 give zero, so there is no rotation and alignment is kept.
                if (textAngle != 0) {
                    double theta = 0;
                    boolean neg = textAngle < 0;
                    int a = Math.abs(textAngle) % 360;
                    if (a > 180) {
                        a = 360 - a;
                        neg = !neg;
                    }
                    if (a != 0) {
                        // Rotated text is always centred both ways so that it turns about the
                        // middle of the text area.
                        textPos = ENUMTEXTPOSN_TEXT_CENTER;
                        align = ENUMALIGN_ALIGN_CENTER;
                        if (!neg)
                            a = -a;
                        theta = Math.toRadians(a);
                        // The pivot is the centre of the text box, using the same +1 margin and
                        // offsets as the line positions.
                        double ox = ins.left + textXOffset + 1 + (double)maxTextWidth / 2.0;
                        double oy = ins.top + textYOffset + (double)maxTextHeight / 2.0;
                        // The old transform is kept so the rotation can be undone on the Graphics
                        // that Swing passed in once the text is drawn.
                        orig = g2.getTransform();
                        g2.rotate(theta, ox, oy);
                    }
                }

                int y, x, i = 0;
                // The first baseline sits one ascent below the top of the text area. Bottom and
                // centre shift it only when the block is shorter than the area; otherwise the text
                // stays top-anchored. Example for centre: area 100 with two 15-pixel lines gives a
                // shift of 35.
                y = textYOffset + ins.top + fm.getAscent();
                switch (textPos) {
                    case ENUMTEXTPOSN_TEXT_TOP:
                        break;
                    case ENUMTEXTPOSN_TEXT_BOTTOM:
                        if (maxTextHeight > textHeight)
                            y += maxTextHeight - textHeight;
                        break;
                    case ENUMTEXTPOSN_TEXT_CENTER:
                    default:
                        if (maxTextHeight > textHeight)
                            y += (maxTextHeight - textHeight) / 2;
                        break;
                }

                int textWidth;
                for (i = 0; i < lines.size(); ++i) {
                    // Each line is aligned on its own against maxTextWidth; a line wider than the
                    // area stays left-anchored.
                    x = textXOffset + ins.left + 1;
                    line = lines.get(i);
                    textWidth = fm.stringWidth(line);
                    switch (align) {
                        case ENUMALIGN_ALIGN_RIGHT:
                            if (maxTextWidth > textWidth)
                                x += maxTextWidth - textWidth;
                            break;
                        case ENUMALIGN_ALIGN_CENTER:
                            if (maxTextWidth > textWidth)
                                x += (maxTextWidth - textWidth) / 2;
                            break;
                        case ENUMALIGN_ALIGN_LEFT:
                        default:
                            break;
                    }

                    // The 3D effect draws two copies offset up-left by 2 and 1 pixels in
                    // threeDColor, or in the text colour when that is unset, before the main text
                    // is drawn on top.
                    if (threeDText) {
                        g.setColor(threeDColor != null ? threeDColor : foreground);
                        g2.drawString(line, x - 2, y - 2);
                        g2.drawString(line, x - 1, y - 1);
                    }
                    g.setColor(foreground);
                    g2.drawString(line, x, y);
                    y += fm.getHeight();
                }

                // Restore rotation
                if (orig != null)
                    g2.setTransform(orig);
            }
        }
    }            

    /**
     * Property fields read directly by MyLabel.paint; alignment and textPosition default to left
     * and top.
     */
    private int alignment = ENUMALIGN_ALIGN_LEFT;
    private java.awt.Image backImage;
    /**
     * Cached ARGB copy of backImage for TexturePaint; set back to null by setBackImage.
     */
    private BufferedImage tiledBackImage;
    private java.awt.Color borderColor;
    private int borderType;
    private java.lang.String caption;
    private boolean checkMouseOver;
    private java.awt.Color ctlBackColor;
    private java.awt.Color ctlForeColor;
    private boolean enabled = true;
    private java.awt.Font font;
    private java.awt.Font fontOver;
    private java.awt.Color foreColorOver;
    private int hWnd;
    private short imageXOffset;
    private short imageYOffset;
    private java.awt.Image mouseIcon;
    private short mouseIndex;
    private int mousePointer;
    private int picPosition;
    private java.awt.Image picture;
    /**
     * Cached ARGB copy of picture for tiling; set back to null by setPicture.
     */
    private BufferedImage tiledPicture;
    /**
     * Stretched picture cache; set back to null by setPicture, setBounds and updateBorder.
     */
    private BufferedImage scaledPicture;
    private java.awt.Color shadowColor;
    private boolean singleLine;
    /**
     * Rotation of the caption in degrees; see paint for how it is normalised.
     */
    private short textAngle;
    private int textPosition = ENUMTEXTPOSN_TEXT_TOP;
    private short textXOffset;
    private short textYOffset;
    private boolean thinBorder;
    private java.awt.Color threeDColor;
    private boolean threeDText;
    private boolean wordWrap;
    private MyLabel label;

    /**
     * The label must exist before setBorderType runs, because that setter calls
     * label.updateBorder. BorderLayout CENTER makes the label fill the control.
     */
    public AxctText() {
        setLayout(new java.awt.BorderLayout(0, 0));
        label = new MyLabel();
        add(label, java.awt.BorderLayout.CENTER);
        setBorderType(ENUMBORDER_BORDER_REGULAR);
        java.awt.Font defFont = UIManager.getFont("Label.font");
        if (defFont == null)
            defFont = new java.awt.Font("Dialog", java.awt.Font.BOLD, 12);
        setFont(defFont);
    }

    public int getAlignment() {
        return alignment;
    }

    /**
     * Most setters follow this pattern: store the value and repaint, and the next paint reads the
     * field.
     */
    public void setAlignment(int value) {
        alignment = value;
        label.repaint();
    }

    public java.awt.Image getBackImage() {
        return backImage;
    }

    public void setBackImage(java.awt.Image value) {
        backImage = value;
        tiledBackImage = null;
        label.repaint();
    }

    public java.awt.Color getBorderColor() {
        return borderColor;
    }

    /**
     * The border is rebuilt rather than just repainted because the border object holds the old
     * colour.
     */
    public void setBorderColor(java.awt.Color value) {
        borderColor = value;
        label.updateBorder();
    }

    public int getBorderType() {
        return borderType;
    }

    public void setBorderType(int value) {
        borderType = value;
        label.updateBorder();
    }

    public java.lang.String getCaption() {
        return caption;
    }

    public void setCaption(java.lang.String value) {
        caption = value;
        label.repaint();
    }

    public boolean getCheckMouseOver() {
        return checkMouseOver;
    }

    /**
     * No repaint is needed: the flag is read on the next mouse entry.
     */
    public void setCheckMouseOver(boolean value) {
        checkMouseOver = value;
    }

    public java.awt.Color getCtlBackColor() {
        return ctlBackColor;
    }

    public void setCtlBackColor(java.awt.Color value) {
        ctlBackColor = value;
        label.repaint();
    }

    public java.awt.Color getCtlForeColor() {
        return ctlForeColor;
    }

    public void setCtlForeColor(java.awt.Color value) {
        ctlForeColor = value;
        label.repaint();
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Only the text colour is affected; super.setEnabled is not called, so the component's own
     * enabled state and its mouse handling stay as they were.
     */
    public void setEnabled(boolean value) {
        enabled = value;
        label.repaint();
    }

    /**
     * Overrides the Component font so that paint and the font-trait getters use the property
     * field.
     */
    public java.awt.Font getFont() {
        return font;
    }

    public void setFont(java.awt.Font value) {
        font = value;
        label.repaint();
    }

    /**
     * The bold, italic, size and underline getters read the current font. Their setters leave it
     * unchanged, so these traits change only when a new font is set.
     */
    public boolean getFontBold() {
        return font.isBold();
    }

    public void setFontBold(boolean value) {
        // FontBold does nothing
    }

    public boolean getFontItalic() {
        return font.isItalic();
    }

    public void setFontItalic(boolean value) {
        // FontItalic does nothing
    }

    public java.awt.Font getFontOver() {
        return fontOver;
    }

    public void setFontOver(java.awt.Font value) {
        // No repaint; the hover font shows on the next paint during a hover.
        fontOver = value;
    }

    public float getFontSize() {
        return font.getSize2D();
    }

    public void setFontSize(float value) {
        // FontSize does nothing
    }

    public boolean getFontUnderline() {
        java.util.Map attrs = font.getAttributes();
        Object u = attrs.get(TextAttribute.UNDERLINE);
        // Underline counts only when the font's attribute map holds UNDERLINE_ON; any other value
        // or none reads as false.
        return (u != null && u.equals(TextAttribute.UNDERLINE_ON));
    }

    public void setFontUnderline(boolean value) {
        // FontUnderline does nothing
    }

    public java.awt.Color getForeColorOver() {
        return foreColorOver;
    }

    public void setForeColorOver(java.awt.Color value) {
        // No repaint; the hover colour shows on the next paint during a hover.
        foreColorOver = value;
    }

    public int getHWnd() {
        return hWnd;
    }

    public void setHWnd(int value) {
        hWnd = value;
    }

    public short getImageXOffset() {
        return imageXOffset;
    }

    /**
     * Offsets are signed; see paint for how positive and negative values move the back image.
     */
    public void setImageXOffset(short value) {
        imageXOffset = value;
        label.repaint();
    }

    public short getImageYOffset() {
        return imageYOffset;
    }

    public void setImageYOffset(short value) {
        imageYOffset = value;
        label.repaint();
    }

    public java.awt.Image getMouseIcon() {
        return mouseIcon;
    }

    public void setMouseIcon(java.awt.Image value) {
        mouseIcon = value;
    }

    public short getMouseIndex() {
        return mouseIndex;
    }

    public void setMouseIndex(short value) {
        mouseIndex = value;
    }

    public int getMousePointer() {
        return mousePointer;
    }

    public void setMousePointer(int value) {
        // Only the listed pointer constants are stored; any other value is ignored and the
        // previous pointer is kept. The cursor itself is not changed here.
        switch (value) {
            case ENUMMOUSEPOINTER_MP_DEFAULT:
            case ENUMMOUSEPOINTER_MP_ARROW:
            case ENUMMOUSEPOINTER_MP_CROSS:
            case ENUMMOUSEPOINTER_MP_I_BEAM:
            case ENUMMOUSEPOINTER_MP_ICON:
            case ENUMMOUSEPOINTER_MP_SIZE:
            case ENUMMOUSEPOINTER_MP_SIZE_N_E_S_W:
            case ENUMMOUSEPOINTER_MP_SIZE_N_S:
            case ENUMMOUSEPOINTER_MP_SIZE_N_W_S_E:
            case ENUMMOUSEPOINTER_MP_SIZE_W_E:
            case ENUMMOUSEPOINTER_MP_UP_ARROW:
            case ENUMMOUSEPOINTER_MP_HOURGLASS:
            case ENUMMOUSEPOINTER_MP_NO_DROP:
            case ENUMMOUSEPOINTER_MP_APP_STARTING:
            case ENUMMOUSEPOINTER_MP_QUESTION:
            case ENUMMOUSEPOINTER_MP_SIZE_ALL:
            case ENUMMOUSEPOINTER_MP_FINGER:
            case ENUMMOUSEPOINTER_MP_CUSTOM:
                mousePointer = value;
                break;
            default:
        }
    }

    public int getPicPosition() {
        return picPosition;
    }

    public void setPicPosition(int value) {
        picPosition = value;
        label.repaint();
    }

    public java.awt.Image getPicture() {
        return picture;
    }

    public void setPicture(java.awt.Image value) {
        picture = value;
        // Both derived copies come from the old image, so both are cleared and rebuilt from the
        // new one on demand.
        tiledPicture = null;
        scaledPicture = null;
        label.repaint();
    }

    public java.awt.Color getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(java.awt.Color value) {
        // The shadow colour is used only by the drop border, but the border is rebuilt for every
        // type.
        shadowColor = value;
        label.updateBorder();
    }

    public boolean getSingleLine() {
        return singleLine;
    }

    public void setSingleLine(boolean value) {
        singleLine = value;
        label.repaint();
    }

    public short getTextAngle() {
        return textAngle;
    }

    public void setTextAngle(short value) {
        textAngle = value;
        label.repaint();
    }

    public int getTextPosition() {
        return textPosition;
    }

    public void setTextPosition(int value) {
        textPosition = value;
        label.repaint();
    }

    public short getTextXOffset() {
        return textXOffset;
    }

    public void setTextXOffset(short value) {
        textXOffset = value;
        label.repaint();
    }

    public short getTextYOffset() {
        return textYOffset;
    }

    public void setTextYOffset(short value) {
        textYOffset = value;
        label.repaint();
    }

    public boolean getThinBorder() {
        return thinBorder;
    }

    public void setThinBorder(boolean value) {
        // Rebuild needed because the thin style selects a different border class for raised and
        // lowered.
        thinBorder = value;
        label.updateBorder();
    }

    public java.awt.Color getThreeDColor() {
        return threeDColor;
    }

    public void setThreeDColor(java.awt.Color value) {
        threeDColor = value;
        label.repaint();
    }

    public boolean getThreeDText() {
        return threeDText;
    }

    public void setThreeDText(boolean value) {
        threeDText = value;
        label.repaint();
    }

    public boolean getWordWrap() {
        return wordWrap;
    }

    public void setWordWrap(boolean value) {
        wordWrap = value;
        label.repaint();
    }

    public void AboutBox() {
        // Calling AboutBox always throws.
        throw new java.lang.UnsupportedOperationException("method void AboutBox() not implemented.");
    }

    public void setBounds(int x, int y, int width, int height) {
        // The stretched copy matches the old inner size, so it is cleared before the resize.
        scaledPicture = null;
        super.setBounds(x, y, width, height);
    }

    // Get a scaled picture for the given component size.
    private BufferedImage getScaledPicture(int width, int height) {
        if (scaledPicture == null) {
            if (picture != null)
                scaledPicture = IsguiUtility.scale(picture, width, height, 0, 0);
            else
                scaledPicture = null;
        }
        return scaledPicture;
    }

    // Get an internal image for the back image or null if not
    // available.
    private BufferedImage getTiledBackImage() {
        // Built lazily on the first tiled back-image paint and reused until setBackImage clears
        // it.
        if (tiledBackImage == null)
            tiledBackImage = getTiledImage(backImage);
        return tiledBackImage;
    }

    // Get an internal image for the image or null if not available.
    private BufferedImage getTiledPicture() {
        if (tiledPicture == null)
            tiledPicture = getTiledImage(picture);
        return tiledPicture;
    }

    /**
     * Copies any Image into a new ARGB BufferedImage of the same size, and returns null for null
     * input; the graphics context is disposed after the single draw.
     */
    private static BufferedImage getTiledImage(Image image) {
        if (image != null) {
            BufferedImage bimage = new BufferedImage(image.getWidth(null), image.getHeight(null),
                BufferedImage.TYPE_INT_ARGB);
            Graphics2D bGr = bimage.createGraphics();
            bGr.drawImage(image, 0, 0, null);
            bGr.dispose();
            return bimage;
        }
        return null;
    }

    private void fireEvent(int eventId) {
        // Wraps the id in an event whose source is this control; MyLabel passes 1 for a mouse
        // entry.
        fireEvent(new WowActiveXEvent(this, eventId));
    }
}
