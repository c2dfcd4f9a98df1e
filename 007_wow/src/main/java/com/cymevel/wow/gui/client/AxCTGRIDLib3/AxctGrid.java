/*
 * Extends the base grid control with extra appearance, printing and XML properties, plus showing
 * and hiding of columns. Each integer-coded property (arrow type, fill types, button, header,
 * scroll and control style, property pages) has a setter that stores a value only when it lies in
 * the range of its constant group. Out-of-range values are silently dropped and the old value
 * kept. Colors, strings and JPG limits are stored exactly as passed. Column visibility reads the
 * hidden flag on the base class's column objects and changes it through the GridTable that
 * createTable supplies, since set_ColumnVisible casts the inherited table to that type. The print,
 * file and page-break procedures throw UnsupportedOperationException.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib3;

import com.cymevel.wow.gui.client.AxCTGRIDLib.GridColumn;

import java.awt.Color;

/**
 *  This class describes the AxctGrid control.
 */
public class AxctGrid extends com.cymevel.wow.gui.client.AxCTGRIDLib.AxctGrid
{
    /**
     * Header style codes: setHeaderStyle accepts only 0 and 1.
     */
    public static final int ENUMHEADERSTYLE_STANDARD     = 0;
    public static final int ENUMHEADERSTYLE_STYLE_X_P    = 1;
    /**
     * Fill type codes 0 through 12, shared by setButtonFillType, setHeaderFillType and
     * setTitleFillType.
     */
    public static final int ENUMFILLTYPE_FILL_SOLID      = 0;
    public static final int ENUMFILLTYPE_FILL_HORIZONTAL = 1;
    public static final int ENUMFILLTYPE_FILL_VERTICAL   = 2;
    public static final int ENUMFILLTYPE_FILL_DIAGONAL   = 3;
    public static final int ENUMFILLTYPE_FILL_REV_DIAG   = 4;
    public static final int ENUMFILLTYPE_FILL_HORZ_BUMP  = 5;
    public static final int ENUMFILLTYPE_FILL_VERT_BUMP  = 6;
    public static final int ENUMFILLTYPE_FILL_DIAMOND    = 7;
    public static final int ENUMFILLTYPE_FILL_PYRAMID    = 8;
    public static final int ENUMFILLTYPE_FILL_CIRCLE     = 9;
    public static final int ENUMFILLTYPE_FILL_ELLIPSE    = 10;
    public static final int ENUMFILLTYPE_FILL_HORZ_EDGE  = 11;
    public static final int ENUMFILLTYPE_FILL_VERT_EDGE  = 12;
    /**
     * Button style codes: setButtonStyle accepts only 0 and 1.
     */
    public static final int ENUMBUTTONSTYLE_BUTTON_REGULAR = 0;
    public static final int ENUMBUTTONSTYLE_BUTTON_MODERN  = 1;
    /**
     * Arrow type codes 0 through 3, the range setButtonArrowType accepts.
     */
    public static final int ENUMARROWTYPE_ARROW_SMALL = 0;
    public static final int ENUMARROWTYPE_ARROW_LARGE = 1 ;
    public static final int ENUMARROWTYPE_ARROW_LINE1 = 2;
    public static final int ENUMARROWTYPE_ARROW_LINE2 = 3;
    /**
     * Scroll style codes 0 through 2, the range setScrollStyle accepts.
     */
    public static final int ENUMSCROLLSTYLE_SCROLL_REGULAR = 0;
    public static final int ENUMSCROLLSTYLE_SCROLL_THIN    = 1;
    public static final int ENUMSCROLLSTYLE_SCROLL_MODERN  = 2;
    /**
     * Control style codes 0 through 4, the range setControlStyle accepts.
     */
    public static final int ENUMCONTROLSTYLE_STYLE_CONTROL = 0;
    public static final int ENUMCONTROLSTYLE_STYLE_STANDARD = 1;
    public static final int ENUMCONTROLSTYLE_STYLE_FLAT     = 2;
    public static final int ENUMCONTROLSTYLE_STYLE_X_P_BLUE = 3;
    public static final int ENUMCONTROLSTYLE_STYLE_X_P_OLIVE= 4; 
    /**
     * Property page codes: setPropertyPages accepts only 0 and 1.
     */
    public static final int ENUMPROPERTIES_NONE       = 0;
    public static final int ENUMPROPERTIES_DISPLAY    = 1;

    /**
     * The int fields start at 0, so each coded property begins at the first constant of its group.
     * The Color and String fields begin as null until set.
     */
    private int buttonArrowType;
    private Color buttonBackColorTo;
    private int buttonFillType;
    private int buttonStyle;
    private int controlStyle;
    private Color headerBackColorTo;
    private int headerFillType;
    private Color headerOverBackColor;
    private Color headerOverForeColor;
    private int headerStyle;
    /**
     * The JPG size limits are plain shorts with no range check, so negative or zero values are
     * kept as given.
     */
    private short maxJPGHeight;
    private short maxJPGWidth;
    private String printFooter;
    private String printPageText;
    private int propertyPages;
    private Color scrollBackColor;
    private Color scrollBackColorTo;
    private Color scrollForeColor;
    private int scrollStyle;
    private Color titleBackColorTo;
    private int titleFillType;
    private String xMLRead;
    private String xMLWrite;

    public AxctGrid()
    {
    }

    public int getButtonArrowType()
    {
        return buttonArrowType;
    }

    /**
     * The switch has no default branch. A value outside 0–3, such as 4 or -1, falls through
     * without error and leaves the current arrow type in place.
     */
    public void setButtonArrowType( int value )
    {
        switch( value )
        {
            case 0: 
            case 1: 
            case 2: 
            case 3: 
                buttonArrowType = value;
                return;
        }
    }  
    
    public Color getButtonBackColorTo()
    {
        return buttonBackColorTo;
    }

    public void setButtonBackColorTo( Color value )
    {
        buttonBackColorTo = value;
    }

    public int getButtonFillType()
    {
        return buttonFillType;
    }

    /**
     * Only 0–12 are stored. For example, 13 falls past every case and the previous fill type
     * stays.
     */
    public void setButtonFillType( int value )
    {
        switch( value )
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                buttonFillType = value;
                return;
        }
    } 

    public int getButtonStyle()
    {
        return buttonStyle;
    }

    /**
     * Values other than 0 and 1 are ignored without error.
     */
    public void setButtonStyle( int value )
    {
        switch( value )
        {
            case 0:
            case 1:
                buttonStyle = value;
                return;
        }
    } 

    public int getControlStyle()
    {
        return controlStyle;
    }

    /**
     * Only 0–4 are stored. Any other value leaves controlStyle unchanged.
     */
    public void setControlStyle( int value )
    {    
        switch( value )
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                controlStyle = value;
                return;
        }
    }    

    public Color getHeaderBackColorTo()
    {
        return headerBackColorTo;
    }

    public void setHeaderBackColorTo( Color value )
    {
        headerBackColorTo = value;
    }    

    public int getHeaderFillType()
    {
        return headerFillType;
    }

    /**
     * Same 0–12 guard as setButtonFillType. Out-of-range values are discarded.
     */
    public void setHeaderFillType( int value )
    {
        switch( value )
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                headerFillType = value;
                return;
        }
    }    

    public Color getHeaderOverBackColor()
    {
        return headerOverBackColor;
    }

    public void setHeaderOverBackColor( Color value )
    {
        headerOverBackColor = value;
    }    

    public Color getHeaderOverForeColor()
    {
        return headerOverForeColor;
    }

    public void setHeaderOverForeColor( Color value )
    {
        headerOverForeColor = value;
    }    

    public int getHeaderStyle()
    {
        return headerStyle;
    }

    /**
     * Values other than 0 and 1 are ignored.
     */
    public void setHeaderStyle( int value )
    {
        switch( value )
        {
            case 0:
            case 1:
                headerStyle = value;
                return;
        }
    }    
    public short getMaxJPGHeight()
    {
        return maxJPGHeight;
    }

    /**
     * Stored without validation. The short type caps the value at 32767.
     */
    public void setMaxJPGHeight( short value )
    {
        maxJPGHeight = value;
    }    

    public short getMaxJPGWidth()
    {
        return maxJPGWidth;
    }

    public void setMaxJPGWidth( short value )
    {
        maxJPGWidth = value;
    }    

    public String getPrintFooter()
    {
        return printFooter;
    }

    public void setPrintFooter( String value )
    {
        printFooter = value;
    }    

    public String getPrintPageText()
    {
        return printPageText;
    }

    public void setPrintPageText( String value )
    {
        printPageText = value;
    }    

    public int getPropertyPages()
    {
        return propertyPages;
    }

    /**
     * Only 0 and 1 are kept. Other values leave propertyPages as it was.
     */
    public void setPropertyPages( int value )
    {
        switch( value )
        {
            case 0:
            case 1:
                propertyPages = value;
                return;
        }
    }    

    public Color getScrollBackColor()
    {
        return scrollBackColor;
    }

    public void setScrollBackColor( Color value )
    {
        scrollBackColor = value;
    }     

    public Color getScrollBackColorTo()
    {
        return scrollBackColorTo;
    }

    public void setScrollBackColorTo( Color value )
    {
        scrollBackColorTo = value;
    }    

    public Color getScrollForeColor()
    {
        return scrollForeColor;
    }

    public void setScrollForeColor( Color value )
    {
        scrollForeColor = value;
    }    

    public int getScrollStyle()
    {
        return scrollStyle;
    }

    /**
     * Only 0–2 are stored. A value such as 3 is dropped.
     */
    public void setScrollStyle( int value )
    {
        switch( value )
        {
            case 0:      
            case 1:
            case 2:
                scrollStyle = value;
                return;
        }
    }    

    public Color getTitleBackColorTo()
    {
        return titleBackColorTo;
    }

    public void setTitleBackColorTo( Color value )
    {
        titleBackColorTo = value;
    }    

    public int getTitleFillType()
    {
        return titleFillType;
    }

    /**
     * Same 0–12 guard as the other fill types.
     */
    public void setTitleFillType( int value )
    {    
        switch( value )
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                titleFillType = value;
                return;
        }
    }    

    public String getXMLRead()
    {
        return xMLRead;
    }

    public void setXMLRead( String value )
    {
        xMLRead = value;
    }    

    public String getXMLWrite()
    {
        return xMLWrite;
    }

    public void setXMLWrite( String value )
    {
        xMLWrite = value;
    }    
   
    /**
     * Visibility is the inverse of the column's hidden flag. When getColumn returns null, the
     * column is reported as visible (true).
     */
    public boolean get_ColumnVisible( short index )
    {
        GridColumn gridColumn = getColumn( index, false );
        if( gridColumn != null )
        {
            return !gridColumn.hidden;
        }
        return true;
    }

    //procedures
    public boolean PrintWithHDC( int hdc, short orientation, short paperSize )
    {
        // Always throws, so callers must not rely on printing through this control.
        throw new UnsupportedOperationException( "method boolean PrintWithHDC"+
                                                 "(int, short, short) not implemented." );
    }

    public boolean ReadFile( String fileName, short fileInfo )
    {
        // Always throws. Reading a file is not available here.
        throw new UnsupportedOperationException( "method boolean ReadFile(String,"+
                                                 " short) not implemented." );
    }

    public String ReadXMLString( short fileInfo )
    {
        // Always throws. No XML string is produced.
        throw new UnsupportedOperationException( "method String ReadXMLString("+
                                                 "short) not implemented." );
    }

    /**
     * Negative indexes are ignored. true goes to GridTable.addColumn and false to removeColumn.
     * Both return early when the column is already in the requested state, so repeated calls do
     * not skew the hidden column count.
     */
    public void set_ColumnVisible( short index, boolean visible )
    {
        if( index>=0 )
        {
            if( visible )
                ((GridTable)table).addColumn( index );
            else
                ((GridTable)table).removeColumn( index );
        }
    }

    public void set_ItemPageBreak( int index, boolean pageBreak )
    {
        // Always throws. Page breaks per item cannot be set.
        throw new UnsupportedOperationException( "method void set_ItemPageBreak"+
                                                 "(int, boolean) not implemented." );
    }

    public boolean WriteFile( String fileName, short fileInfo )
    {
        // Always throws. Writing a file is not available here.
        throw new UnsupportedOperationException( "method boolean WriteFile(String,"+
                                                 " short) not implemented." );
    }

    /**
     * Supplies this package's GridTable so that the casts in set_ColumnVisible succeed on the
     * inherited table.
     */
    @Override
    protected com.cymevel.wow.gui.client.AxCTGRIDLib.GridTable createTable()
    {
        return new GridTable( this );
    }
}
