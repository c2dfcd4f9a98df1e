package com.cymevel.wow.screendesigner.util;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Provides icon and image references which are useful in various situations throughout the plugin.
 * Images are created lazily and cached by key.
 */
public class ImageProvider {

    /**
     * The leading slash makes every key a path from the class-path root, because
     * ImageDescriptor.createFromFile resolves it against ImageProvider.class.
     */
    private static final String PREFIX = "/"; //$NON-NLS-1$
    
    //use this when dealing with wide-spread images throughout the plugin
    public static final String FOLDER_IMAGE = PREFIX + "folder.gif"; //$NON-NLS-1$
    public static final String DELETE_IMAGE = PREFIX + "delete.gif"; //$NON-NLS-1$
    public static final String FORM_IMAGE = PREFIX + "form.png"; //$NON-NLS-1$
    public static final String FORM_LIST_IMAGE = PREFIX + "form_list.png"; //$NON-NLS-1$
    public static final String EVENTS_EDITOR_IMAGE = PREFIX + "eventseditor.png"; //$NON-NLS-1$
    public static final String FORM_ADD_IMAGE = PREFIX + "form_add.png"; //$NON-NLS-1$
    public static final String ADD_ITEM_IMAGE = PREFIX + "add_item.gif"; //$NON-NLS-1$
    public static final String ADD_SUBITEM_IMAGE = PREFIX + "add_subitem.gif"; //$NON-NLS-1$
    public static final String MOVE_ITEM_DOWN_IMAGE = PREFIX + "move_down.png"; //$NON-NLS-1$
    public static final String MOVE_ITEM_UP_IMAGE = PREFIX + "move_up.png"; //$NON-NLS-1$
    public static final String REMOVE_ITEM_IMAGE = PREFIX + "remove_item.gif"; //$NON-NLS-1$
    public static final String REMOVE_ALL_IMAGE = PREFIX + "removeall.gif"; //$NON-NLS-1$
    public static final String CUT_EDIT_IMAGE = PREFIX + "cut_edit.gif"; //$NON-NLS-1$
    public static final String COPY_EDIT_IMAGE = PREFIX + "copy_edit.gif"; //$NON-NLS-1$
    public static final String PASTE_EDIT_IMAGE = PREFIX + "paste_edit.gif"; //$NON-NLS-1$
    public static final String DELETE_EDIT_IMAGE = PREFIX + "delete_edit.gif"; //$NON-NLS-1$
    public static final String FIND_IMAGE = PREFIX + "find.gif"; //$NON-NLS-1$
    public static final String COPY_IMAGE = PREFIX + "copy.gif"; //$NON-NLS-1$
    public static final String COPY_FOLDER_IMAGE = PREFIX + "copyfolder.gif"; //$NON-NLS-1$
    
    //components linked icons - kept separately from the regular icons for clarity 
    public static final String ACTIVEX_IMAGE = PREFIX + "activex.png"; //$NON-NLS-1$
    public static final String ANIMATION_IMAGE = PREFIX + "animation.png"; //$NON-NLS-1$
    public static final String PUSHBUTTON_IMAGE = PREFIX + "pushbutton.png"; //$NON-NLS-1$
    public static final String CALENDAR_IMAGE = PREFIX + "calendar.png"; //$NON-NLS-1$
    public static final String CHECKBOX_IMAGE = PREFIX + "checkbox.png"; //$NON-NLS-1$
    public static final String COMBOBOX_IMAGE = PREFIX + "combobox.png"; //$NON-NLS-1$
    public static final String DATEENTRY_IMAGE = PREFIX + "dateentry.png"; //$NON-NLS-1$
    public static final String ELLIPSE_IMAGE = PREFIX + "ellipse.png"; //$NON-NLS-1$
    public static final String ENTRYFIELD_IMAGE = PREFIX + "entryfield.png"; //$NON-NLS-1$
    public static final String FRAME_IMAGE = PREFIX + "frame.png"; //$NON-NLS-1$
    public static final String LABEL_IMAGE = PREFIX + "label.png"; //$NON-NLS-1$
    public static final String LINE_IMAGE = PREFIX + "line.png"; //$NON-NLS-1$
    public static final String LISTBOX_IMAGE = PREFIX + "listbox.png"; //$NON-NLS-1$
    public static final String PROGRESSBAR_IMAGE = PREFIX + "progressbar.png"; //$NON-NLS-1$
    public static final String RADIOBUTTON_IMAGE = PREFIX + "radiobutton.png"; //$NON-NLS-1$
    public static final String RECTANGLE_IMAGE = PREFIX + "rectangle.png"; //$NON-NLS-1$
    public static final String ROUNDEDRECTANGLE_IMAGE = PREFIX + "roundedrectangle.png"; //$NON-NLS-1$
    public static final String SLIDER_IMAGE = PREFIX + "slider.png"; //$NON-NLS-1$
    public static final String HORIZONTALSCROLLBAR_IMAGE = PREFIX + "horizontalscrollbar.png"; //$NON-NLS-1$
    public static final String VERTICALSCROLLBAR_IMAGE = PREFIX + "verticalscrollbar.png"; //$NON-NLS-1$
    public static final String TABCONTROL_IMAGE = PREFIX + "tabcontrol.png"; //$NON-NLS-1$
    public static final String TABPAGE_IMAGE = PREFIX + "tabpage.png"; //$NON-NLS-1$
    public static final String TIMER_IMAGE = PREFIX + "timer.png"; //$NON-NLS-1$
    public static final String BITMAP_IMAGE = PREFIX + "bitmap.png"; //$NON-NLS-1$
    public static final String UPDOWN_IMAGE = PREFIX + "updown.png"; //$NON-NLS-1$
    public static final String STATUSBAR_IMAGE = PREFIX + "statusbar.png"; //$NON-NLS-1$
    public static final String TOOLBAR_IMAGE = PREFIX + "toolbar.png"; //$NON-NLS-1$
    
    public static final String PROGRAM_IMAGE = PREFIX + "program.png"; //$NON-NLS-1$
    public static final String PROJECT_IMAGE = PREFIX + "project.gif"; //$NON-NLS-1$
    public static final String COMPONENTLIST_IMAGE = PREFIX + "componentlist.png"; //$NON-NLS-1$
    public static final String LOCK_IMAGE = PREFIX + "lock.png"; //$NON-NLS-1$
    public static final String LOCK_10X10_IMAGE = PREFIX + "lock_10x10.png"; //$NON-NLS-1$

    //map of all the images created by this provider: these images are disposed of by the provider when it is disposed
    private final HashMap<String, Desc> imageMap = new HashMap<String, Desc>();
    
    /**
     * Field initializers run in textual order, so this must stay below imageMap. Above it,
     * getImage would find a null map. The image is owned by this provider and is disposed in
     * dispose().
     */
    public final Image lockedImage = getImage(ImageProvider.LOCK_10X10_IMAGE);
    
    /**
     * Returns the specified image. Note that the image should not be disposed
     * by the caller: it will be disposed by this provider when it is disposed.
     * @param key	the String key for the specified image
     * @return		this provider's image for the key
     */
    public Image getImage(String key) {
    	// Creates the descriptor entry on first use of the key. The image is created once and then
    	// shared by every caller, so callers must not dispose it.
    	Desc id = getID(key);
    	if (id.image == null) {
    		id.image = id.descriptor.createImage();
    	}
    	return id.image;
    }
    
    /**
     * Disposes this provider, and all the images it created.
     */
    public void dispose() {
    	Desc id;
    	// Only images that were actually created are disposed. Entries that were only asked for a
    	// descriptor hold no image.
    	for (Iterator<Desc> it = imageMap.values().iterator(); it.hasNext(); ) {
    		id = it.next();
    		if (id.image != null) {
    			id.image.dispose();
    		}
    	}
    	// After clearing, a later getImage call creates fresh images for the same keys.
    	imageMap.clear();
    }

	/**
	 * Returns the {@link ImageDescriptor} for the image obtained with {@link #getImage(String)}. 
	 * The method gives access to the image descriptor so that any post processing conditions
	 * can be applied on the top of the image.
	 * @param key	the String key for the specified image
	 * @return this provider's image descriptor for the key
	 */
	public ImageDescriptor getDescriptor(String key) {
		// This can add a map entry that holds a descriptor but no image.
		return getID(key).descriptor; 
	}

	private Desc getID(String key) {
		Desc id = imageMap.get(key);
    	if (id == null) {
    		id = new Desc();
    		// The key is used directly as the resource path. Nothing here checks that the resource
    		// exists.
    		id.descriptor = ImageDescriptor.createFromFile(ImageProvider.class, key);
    		imageMap.put(key, id);
    	}
		return id;
	}
    
    /**
     * The descriptor is always set. The image stays null until the first getImage call for the
     * key.
     */
    private static class Desc {
    	ImageDescriptor descriptor;
    	Image image;
    }
}
