/*
 * Relays a single message from a COBOL-style program to a GUI widget and converts its parameters
 * in both directions. call validates the argument shapes, and callImpl turns the handle into a
 * widget. callImpl converts wParam and lParam to strings according to the message id and sends
 * them, with the widget's client id, through the WOW GUI factory. Afterwards the string reply is
 * unpacked into the caller's output variables and turned into the numeric return value. The RECT
 * overlay and its four fields are shared instance state, re-linked by getRect and setRect to
 * whichever variable they handle.
 */
package com.veltera.lib_n;

import com.veltera.gui.ScreenUtility;
import com.veltera.gui.server.FontCmp;
import com.veltera.rts.FileImage;
import com.veltera.rts.UserHandles;
import com.veltera.rts_n.Factory;
import com.veltera.types_n.CobolVar;
import com.veltera.types_n.NumericVar;
import com.veltera.types_n.PicX;
import com.cymevel.wow.WowAbstractCall;
import com.cymevel.wow.gui.Widget;

import java.io.IOException;
import java.util.Enumeration;

public class WF06D extends WowAbstractCall 
{

    /**
     * A 16-byte scratch group acts as an overlay. After link(cv), the four fields below read and
     * write the caller's own storage.
     */
    private PicX RECT = Factory.getVarAlphanum(Factory.getMem(16), 0, 16, false, null, null, null, "RECT", false, false);
    /**
     * Binary fields of 4 bytes each at offsets 0, 4, 8 and 12 give left, top, right and bottom,
     * matching the order used by getRect and setRect.
     */
    private NumericVar RECT_LEFT = Factory.getVarBinary(RECT, 0, 4, false, null, null, null, "RECT-LEFT", false, 5, 0, false, false, false, true);
    private NumericVar RECT_TOP = Factory.getVarBinary(RECT, 4, 4, false, null, null, null, "RECT-TOP", false, 5, 0, false, false, false, true);
    private NumericVar RECT_RIGHT = Factory.getVarBinary(RECT, 8, 4, false, null, null, null, "RECT-RIGHT", false, 5, 0, false, false, false, true);
    private NumericVar RECT_BOTTOM = Factory.getVarBinary(RECT, 12, 4, false, null, null, null, "RECT-BOTTOM", false, 5, 0, false, false, false, true);

    /**
     * Argument layout: arg[0] gets the result, arg[1] is the widget handle, arg[2] the message id,
     * arg[3] wParam, arg[4] lParam and arg[5] an extra value. Fewer than three arguments, or a
     * non-numeric handle or id, send nothing and give 0.
     */
    public Object call(Object[] arg)
    {
        long Return = 0;
        if (arg.length >= 3 &&
            arg[1] instanceof NumericVar && arg[2] instanceof NumericVar)
        {
            Return = callImpl(arg);
        }
        // The result goes into arg[0] and is also returned as a literal.
        if (arg.length > 0 && arg[0] instanceof CobolVar)
            ((CobolVar)arg[0]).set(Return);
        return NumericVar.literal(Return, false);
    }

    private long callImpl(Object[] arg)
    {
        // The handle's registered object must be a Widget; otherwise 0 is returned without sending
        // anything.
        Object id = ((NumericVar)arg[1]).getId();
        if (!(id instanceof Widget))
            return 0;

        Widget w = (Widget)id;
        int msgId = ((NumericVar)arg[2]).toint();

        CobolVar arg3 = (arg.length > 3) ? (CobolVar)arg[3] : null;
        CobolVar arg4 = (arg.length > 4) ? (CobolVar)arg[4] : null;

        // lParam is handed to the wParam conversion because WM_NEXTDLGCTL interprets wParam
        // according to lParam.
        String wparam = (arg3 != null) ? getInputWParam(arg3, arg4, msgId) : null;
        String lparam = (arg4 != null) ? getInputLParam(arg4, msgId) : null;
        String aparam = (arg.length > 5) ? arg[5].toString() : null;

        try
        {
            // The string reply is the only source for the outputs and the return value.
            String ret = getWowGuiFactory().sendMessage(w.getClientId(), msgId, wparam, lparam, aparam);
            // Outputs are written after the send. setOutputLParam also receives arg3, since
            // LB_GETSELITEMS takes its item limit from wParam.
            if (arg.length > 3)
                setOutputWParam(arg3, msgId, ret);
            if (arg.length > 4)
                setOutputLParam(arg3, arg4, msgId, ret);
            return getReturnValue(ret, msgId);
        }
        catch (IOException e)
        {
            // If the send fails with an I/O error, outputs are skipped and 0 is returned below.
            ScreenUtility.handleIOException(e);
        }
        return 0;
    }
    
    private long getReturnValue(String ret, int msgId)
    {
        switch(msgId)
        {
            // returns the length of the string copied to the out-lParam, or -1 if none
            case 13:  //WM_GETTEXT
            case 196: //EM_GETLINE
            case 328: //CB_GETLBTEXT
            case 393: //LB_GETTEXT
            {
                // For example, a reply of "Hello" gives 5, while null gives -1.
                return (ret != null) ? ret.length() : -1;
            } 
            case 49: //WM_GETFONT
            {
                // The reply is a font id, mapped back to a user handle by a linear scan from
                // getFirstId to getIdCount. The first FontCmp with a matching id is returned, else
                // 0.
                int fontId = Integer.parseInt(ret);
                if (fontId > 0)
                {
                    int count = UserHandles.getIdCount();
                    for (int h = UserHandles.getFirstId(); h < count; h++)
                    {
                        Object tmp = UserHandles.getId(h);
                        if (tmp instanceof FontCmp && ((FontCmp)tmp).getFontId(false) == fontId)
                            return h;
                    }
                }
                return 0;
            } 
            case 401: //LB_GETSELITEMS
            {
                //Return: the number of items received
                return (ret == null || ret.isEmpty()) ? 0 : ret.split("\\,").length;
            }
            default:
            {
                //Returns the reply as a number, or 0 if it is not numeric
                try 
                {
                    // For example, "42" gives 42. Null or non-numeric replies throw
                    // NumberFormatException and give 0.
                    return Long.parseLong(ret);
                }
                catch (NumberFormatException e) 
                {
                    return 0;
                }
            }
            
        }
    }
    
    private String getInputWParam(CobolVar cv, CobolVar cvl, int msgId)
    {
        switch(msgId)
        {
            case 40: //WM_NEXTDLGCTL, wParam is a control handle when lParam is not 0
            {
                // wParam is translated into the widget's client id only when lParam is non-zero.
                // Otherwise its text is sent as is.
                if (cvl != null && cvl.toint() != 0 && cv instanceof NumericVar)
                {
                    Object id = ((NumericVar)cv).getId();
                    if (id instanceof Widget)
                    {
                        return Integer.toString(((Widget)id).getClientId());
                    }
                }
                return cv.toString();
            }
            case 48: //WM_SETFONT
            {
                // A font handle becomes its font id, and -1 is sent if it is not a FontCmp.
                if (cv instanceof NumericVar)
                {
                    Object id = ((NumericVar)cv).getId();
                    if (id instanceof FontCmp)
                    {
                        return Integer.toString(((FontCmp)id).getFontId(false));
                    }
                }
                return "-1";
            } 
            case 179: //EM_SETRECT
            case 180: //EM_SETRECTNP
            {
                // The caller's rectangle group is serialised as "left,top,right,bottom".
                return getRect(cv);
            }
            default:
            {
                return cv.toString();
            }
        }
    }
    
    private String getInputLParam(CobolVar cv, int msgId)
    {
        switch(msgId)
        {
            case 128: //WM_SETICON
            {
                // An icon handle becomes its image id, and -1 is sent if it is not a FileImage.
                if (cv instanceof NumericVar)
                {
                    Object id = ((NumericVar)cv).getId();
                    if (id instanceof FileImage)
                    {
                        return Integer.toString(((FileImage)id).getImageId());
                    }
                }
                return "-1";
            } 
            case 203: //EM_SETTABSTOPS
            case 402: //LB_SETTABSTOPS
            {
                // The tab stops are sent as a comma-separated list.
                return getIntArray(cv);
            }
            default:
            {
                return cv.toString();
            }
        }
    }
    
    private void setOutputWParam(CobolVar cv, int msgId, String ret)
    {
        switch(msgId)
        {
            case 178: //EM_GETRECT
            case 338: //CB_GETDROPPEDCONTROLRECT
            {
                // The reply "left,top,right,bottom" is written into the caller's wParam rectangle.
                setRect(cv, ret);
                break;
            }
            default:
                break;
        }
    }

    private void setOutputLParam(CobolVar cvw, CobolVar cvl, int msgId, String ret)
    {
        switch(msgId)
        {
            case 127: //WM_GETICON, cvl = icon's handle
            {
                // The reply is an image id, mapped back to a user handle as fonts are. When the id
                // is not positive or unmatched, the raw id is stored.
                int imageId = Integer.parseInt(ret);
                if (imageId > 0)
                {
                    int count = UserHandles.getIdCount();
                    for (int h = UserHandles.getFirstId(); h < count; h++)
                    {
                        Object tmp = UserHandles.getId(h);
                        if (tmp instanceof FileImage && ((FileImage)tmp).getImageId() == imageId)
                        {
                            cvl.set(h);
                            return;
                        }
                    }
                }
                cvl.set(imageId);
                break;
            } 
            case 401: //LB_GETSELITEMS
            {
                //cvw = the maximum number of items to copy to the cvl buffer
                int count = (cvw != null) ? cvw.toint() : 0;
                // A limit of 0, or no wParam, means only the table size caps the copy.
                setIntArray(cvl, count, ret);
                break;
            } 
            case 408: //LB_GETITEMRECT
            {
                setRect(cvl, ret);
                break;
            } 
            case 13:  //WM_GETTEXT
            case 196: //EM_GETLINE
            case 328: //CB_GETLBTEXT
            case 393: //LB_GETTEXT
            {
                // The reply text fills the lParam buffer; a null reply is stored as "0".
                cvl.set((ret != null) ? ret : "0");
                break;
            } 
            default:
                break;
        }
    }

    private void setRect(CobolVar cv, String ret)
    {
        RECT.link(cv);
        // The overlay is linked before parsing, so each set lands in cv. A bad or short reply
        // stops silently after the fields already set; for example, "10,20,30" leaves bottom
        // unchanged.
        String[] bounds = ret.split("\\,");
        try
        {
            RECT_LEFT.set(Integer.parseInt(bounds[0]));
            RECT_TOP.set(Integer.parseInt(bounds[1]));
            RECT_RIGHT.set(Integer.parseInt(bounds[2]));
            RECT_BOTTOM.set(Integer.parseInt(bounds[3]));
        }
        catch(Exception e)
        {
        }
    }
    
    //OUT an array of int, may be called with a group item
    private void setIntArray(CobolVar cv, int count, String ret)
    {
        // A non-table cv with exactly one child is replaced by that child, so a group around an
        // OCCURS table can be passed.
        int[] dim = cv.getDimensions();
        if (dim == null || dim.length == 0)
        {
            Enumeration children = cv.getChildren();
            if (children.hasMoreElements())
            {
                CobolVar tmp = (CobolVar)children.nextElement();
                //if only one child
                if (!children.hasMoreElements())
                {
                    cv = tmp;
                    dim = cv.getDimensions();
                }
            }
        }
        if (dim != null && dim.length > 0)
        {
            // For example, a limit of 2 on a 5-element table fills no more than 2 elements.
            int n = (count > 0) ? Math.min(count, dim[0]) : dim[0];
            String[] items = (ret != null) ? ret.split("\\,") : new String[0];
            // The loop ends at the shorter of the table and the reply. Indexing is 1-based through
            // intAt, and a non-numeric item is skipped, leaving its element as it was.
            for (int i = 0; i < n && i < items.length; i++)
            {
                try 
                {
                    cv.intAt(i + 1).set(Integer.parseInt(items[i]));
                }
                catch (NumberFormatException e) 
                {
                }
            }
        }
    }
    
    //IN an array of int, may be called with a group item
    private String getIntArray(CobolVar cv)
    {
        // The same single-child unwrapping as in setIntArray applies here.
        int[] dim = cv.getDimensions();
        if (dim == null || dim.length == 0)
        {
            Enumeration children = cv.getChildren();
            if (children.hasMoreElements())
            {
                CobolVar tmp = (CobolVar)children.nextElement();
                //if only one child
                if (!children.hasMoreElements())
                {
                    cv = tmp;
                    dim = cv.getDimensions();
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        if (dim != null && dim.length > 0)
        {
            // All table elements are sent; for example, stops 8, 16 and 24 become "8,16,24".
            int n = dim[0];
            for (int i = 0; i < n; i++)
            {
                if (i > 0)
                    sb.append(',');
                sb.append(cv.intAt(i + 1).toint());
            }
        }
        else
        {
            // A non-table value is sent as one integer.
            sb.append(cv.toint());
        }
        return sb.toString();
    }
    
    private String getRect(CobolVar cv)
    {
        // After linking, the fields are read left to right. A failing read returns whatever was
        // appended so far.
        RECT.link(cv);
        StringBuilder sb = new StringBuilder();
        try
        {
            int i = RECT_LEFT.toint();
            sb.append(i);
            i = RECT_TOP.toint();
            sb.append(',');
            sb.append(i);
            i = RECT_RIGHT.toint();
            sb.append(',');
            sb.append(i);
            i = RECT_BOTTOM.toint();
            sb.append(',');
            sb.append(i);
        }
        catch(Exception e)
        {
        }
        return sb.toString();
    }
}
