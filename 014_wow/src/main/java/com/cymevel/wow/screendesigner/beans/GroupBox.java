/*
 * Models a group-box container in the screen designer: it holds child components, mirrors its
 * caption, border and right alignment onto a WowGroupBox, and generates COBOL for itself and its
 * children. Children enter through the add and set methods, which first detach them from any
 * previous parent and then point them at this box. Code generation, control-name collection,
 * paragraph lookup and event code all walk the children in list order after or before the box's
 * own part. The border is an int whose bits 2, 4 and 8 back the client-edge, modal-frame and
 * static-edge flags.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowGroupBox;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.programimport.models.CStdGroupBox;

import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class GroupBox
  extends StandardComponent
  implements Container, BorderProvider3D {
    /**
     * Ordered children; their order is the order of code generation and paragraph-name lookup.
     */
    private Vector<Component> components = new Vector<Component>();
    private boolean _3d;
    private String caption;
    private int border;
    /**
     * The designer's GUI widget, cached by initializeComponent and used by setCaption and
     * setRightAlignedText.
     */
    private WowGroupBox group;
    
    public GroupBox() {
        super(new WowGroupBox());
    }

    @Override
    protected void initializeComponent() {
        // Fetched before the superclass initializes, so setCaption and setBorder below find the
        // widget already cached.
        group = (WowGroupBox) this.getGUIComponent();
        super.initializeComponent();
        this.setCaption("Group");
        this.setBorder(1);        
    }
    
    /*
     * Methods of Container interface
     */

    public void setComponentAt(int index, Component child) {
        // Replaces the entry at index, which must lie in 0..size-1 or the Vector throws.
        Form.removeFromParent(child);
        components.setElementAt(child, index);
        child.setParent(this);        
    }

    public boolean hasEvents() {
        return false;
    }
    
    public Component getComponentAt(int i) {
        return components.elementAt(i);
    }

    public int getComponentCount() {
        return components.size();
    }

    public void addComponent(Component child) {
        // Detaching first keeps a child from being listed by two containers at once.
        Form.removeFromParent(child);
        components.addElement(child);
        child.setParent(this);
    }
    
    public void addComponent(int position, Component child) {
    	Form.removeFromParent(child);
    	// Any position outside 0..size-1 appends; with three children, position 1 inserts before
    	// the second, while 3, 5 or -1 append at the end.
    	if (position >= 0 && position < components.size()) {
    		components.add(position, child);
    	} else {
    		components.add(child);
    	}
    	child.setParent(this);
    }
    
    /**
     * Needs a parent form: after unlinking, the child's tab-index and z-order entries are dropped
     * against the form's full component list.
     */
    public void removeComponent(Component child) {
    	components.removeElement(child);
    	child.setParent(null);
        Component[] c = getParentForm().getAllComponents();
		WowBeanConstants.removeTabIndex(c, child);
		WowBeanConstants.removeZOrder(c, child);
    }
    
    public void removeAllComponents() {
    	// Always removes element 0, because removeComponent shrinks the Vector and an index or
    	// iterator loop would skip entries or fail.
    	while (!components.isEmpty()) {
    		removeComponent(components.elementAt(0));
    	}
    }

    public Component[] getComponents() {
        return components.toArray(new Component[components.size()]);
    }

    public void setComponents(Component[] components) {
    	// Clears the current children through removeComponent, then adds each new one with the
    	// same detach-and-parent steps as addComponent.
    	this.removeAllComponents();
    	for (Component c : components) {
    		addComponent(c);
    	}
    }

	public int indexOfComponent(Component component) {
		return components.indexOf(component);
	}
    
    /*
     * Methods of Component interface
     */

    /**
     * Return the type of the component.
     */
    public int getType() {
        // Fixed type code for this component kind.
        return 9;
    }

    /*
     * Methods of BorderProvider3D interface
     */

    public boolean is3D() {
        return _3d;
    }

    public void set3D(boolean _new) {
        _3d = _new;
    }
    
    /*
     * Specific methods
     */
    
    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
        group.setTitle(caption);
    }
    
    public int getBorder() {
        return border;
    }
    
    public void setBorder(int border) {
        this.border = border;
        // Pushes the new bit mask to the GUI through the shared border helper.
        WowBeanConstants.updateBorder(this);
    }

    public void setRightAlignedText(boolean newRightAlignedText) {
        super.setRightAlignedText(newRightAlignedText);
        group.setRightAligned(newRightAlignedText);
    }

    /**
     * Swaps in the given Vector as the child list.
     */
    public void setComponents(Vector<Component> components) {
        this.components = components;
    }
    
    /**
     * Generate the code for the component, also processing the contained components.
     */
    public int getWrkCode(StringBuilder source, CobolFormatter fmt, int handle, boolean remote) {
        // The handle returned by the superclass is used for the box's own 3d, border and caption
        // lines; each child is generated with the incoming handle plus one.
        int code = super.getWrkCode(source, fmt, handle, remote);
        CodeGenerator.getBooleanCode(source, fmt, code, "3d", _3d, false);
        CodeGenerator.getBorderCode(source, fmt, code, border);
        CodeGenerator.getStringCode(source, fmt, code, "caption", caption);
        for (Component c : components) {
            c.getWrkCode(source, fmt, handle + 1, remote);
        }
        return code;
      }
    
    public Set<String> getControlNames() {
    	// Starts from the box's own names and adds every child's, so nested containers contribute
    	// their whole subtree.
    	Set<String> dataNames = super.getControlNames();
    	
    	for (Component c : components) {
    		dataNames.addAll(c.getControlNames());
    	}
    	
    	return dataNames;
    }
    
    public void setClientEdge(boolean value) {
    	// Bit 2 of the border mask.
    	WowBeanConstants.setBorderAttr(this, value, 2);
    }
	
    public void setModalFrame(boolean value) {
    	WowBeanConstants.setBorderAttr(this, value, 4);
    }
	
    public void setStaticEdge(boolean value) {
    	WowBeanConstants.setBorderAttr(this, value, 8);
    }
	
    public boolean isClientEdge() {
    	// With border 10 (8 | 2), isClientEdge and isStaticEdge return true and isModalFrame
    	// returns false.
    	return (border & 2) == 2;
    }
	
    public boolean isStaticEdge() {
    	return (border & 8) == 8;
    }
	
    public boolean isModalFrame() {
    	return (border & 4) == 4;
    }

	public void getPrdCode(Map<Integer, StringBuilder> sources, CobolFormatter fmt, boolean remote) {
		// The box writes no procedure code of its own; only its children do.
		for (Component c : components) {
			c.getPrdCode(sources, fmt, remote);
		}
	}

	public Object[] getTargetForParagraphName(boolean forMFSource, boolean includeEvents, String paragraphName) {
		// The box's own paragraphs win; otherwise the first child in list order that returns a
		// result decides.
		Object[] result = super.getTargetForParagraphName(forMFSource, includeEvents, paragraphName);
		if (result != null) {
			return result;
		}
		
		for (Component c : components) {
			result = c.getTargetForParagraphName(forMFSource, includeEvents, paragraphName);
			if (result != null) {
				return result;
			}
		}
		
		return null;
	}

	public void getEventCode(boolean newParagraph, StringBuilder event, CobolFormatter fmt, boolean weAreOn64bit) {
		for (Component c : components) {
			c.getEventCode(newParagraph, event, fmt, weAreOn64bit);
		}
	}

	@Override
	protected Object[] getEventList() {
		// No events of its own, so event code comes only from the children.
		return new String[] {};
	}

	public void loadRM(CStdGroupBox component) {
		// Border bits, the 3D flag and caption come from the imported model before its children
		// are loaded into the component list.
		super.loadRM(component);
		loadRMBorder(this, component);
		this.set3D(component.$3D);
		this.caption = component.text;
		Widget.loadRMChildren(this, components, component.children, null);
	}

	public void refreshComponent() {
		super.refreshComponent();
		WowBeanConstants.updateBorder(this);
	}

	@Override
	public boolean isOpaque() {
		return false;
	}
}
