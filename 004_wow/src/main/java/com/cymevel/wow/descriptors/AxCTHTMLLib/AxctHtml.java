/*
 * Describes a second ActiveX control to ActiveXDescriptor in the same shape as the grid
 * descriptor: an identifier, a label, and event and property lists.
 */
package com.cymevel.wow.descriptors.AxCTHTMLLib;

import com.cymevel.wow.ActiveXDescriptor;

public class AxctHtml extends ActiveXDescriptor {

    public AxctHtml() {
        super("ctHTML.ctHtmlCtrl.4", "ctHtml Control 4.0");
    }

    protected int[] getEventIdsArray() {
        // Ids 1 to 11 line up by index with the 11 names below, so 1 goes with AfterNavigate and
        // 11 with StatusTextChange.
        return new int[]{1,2,3,4,5,6,7,8,9,10,11};
    }

    protected String[] getEventNamesArray() {
        return new String[]{"AfterNavigate","BeforeNavigate","ProgressChange","DownloadBegin","DownloadComplete","FirstDraw","DocumentComplete","TitleChange","CommandStateChange","PropertyChange","StatusTextChange"};
    }

    protected String[] getPropertyNamesArray() {
        return new String[]{"BackColor","BorderColor","BorderType","Enabled","hWnd","Offline","PropertyPages","Silent","ViewVisible"};
    }
}
