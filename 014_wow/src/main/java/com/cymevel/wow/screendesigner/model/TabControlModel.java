/*
 * Keeps an ordered list of tab page models in step with the pages of its TabControl bean. Adding
 * or removing a page always marks the screen program's code source as changed and fires
 * TabPageAdded or TabPageRemoved. It then recomputes the model location of every component on
 * every page from its bean coordinates. Changes to multiline or tabOrientation trigger the same
 * recomputation. Moves of the control shift the beans of all page components without moving the
 * pages.
 */
package com.cymevel.wow.screendesigner.model;

import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.TabControl;
import com.cymevel.wow.screendesigner.beans.TabPage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;

public class TabControlModel extends ComponentModel{

	public static final String TABPAGE_REMOVED_PROP = "TabPageRemoved";
	public static final String TABPAGE_ADDED_PROP = "TabPageAdded";
	protected List<TabPageModel> pages;
	
	public TabControlModel(){
		// Type code 20, which getIcon maps to the tab control icon.
		super(20);
		pages = new ArrayList<TabPageModel>();
	}
	
	public TabControlModel(TabControl tabControl){
		super(tabControl);
		pages = new ArrayList<TabPageModel>();		
		for(TabPage tabPage : tabControl.getTabPages()){
			TabPageModel page = new TabPageModel(tabPage);	
			pages.add(page);
			page.setParent(this);
		}
	}

	public void addPage(int index, TabPageModel child, boolean fireChange) {	
		if (child == null) return;
		// Out-of-range indexes such as -1 append to the list, while the bean receives the raw
		// index.
		if (index >= 0 && index < pages.size()) {
			pages.add(index, child);
		} else {					
			pages.add(child);			
		}
		((TabControl)target).addTabPage(index, (TabPage)child.getTarget());
		getScreenProgram().setCodeSourceChanged(true);
		if (fireChange) {
			firePropertyChange(TABPAGE_ADDED_PROP, null, child);
		}
		updateComponentsLocation();
	}

	public void addPage(int index, TabPageModel child) {		
		addPage(index, child, true);
	}
	
	public void addPage(TabPageModel component) {
		addPage(-1, component, true);	
	}
	
	public int removePage(TabPageModel child) {
		return removePage(child, true);
	}
	
	public int removePage(TabPageModel child, boolean fireChange) {
		if (child == null) return -1;
		// Returns -1 when the page is not in the list; the component locations are recomputed in
		// either case.
		int index = pages.indexOf(child);
		if (index >= 0) {
			pages.remove(index);
			TabPage jsf = (TabPage) child.getTarget();
			((TabControl)target).removeTabPage(jsf);	
			getScreenProgram().setCodeSourceChanged(true);
			if (fireChange) {
				firePropertyChange(TABPAGE_REMOVED_PROP, null, child);
			}
		}
		updateComponentsLocation();
		return index;
	}		
	
	public List<TabPageModel> getPages() {
		return pages;
	}
	
	public int getButtonsHeight(){
		return ((TabControl)target).getButtonsHeight();
	}
	
	public int getPageCount() {
		return pages.size();
	}
	
	@Override
	protected void updateChildrenLeft(int diff) {
		// Only the components on each page are shifted, recursing into nested containers; the
		// pages' own coordinates are left alone.
		for(Iterator<TabPageModel> iter = pages.iterator(); iter.hasNext();){
			for(ComponentModel model : iter.next().components){
				Component child =(Component) model.getTarget();
				child.setLeft(child.getLeft() + diff);
				model.updateChildrenLeft(diff);
			}
		}
	}

	@Override
	protected void updateChildrenTop(int diff) {
		for(Iterator<TabPageModel> iter = pages.iterator(); iter.hasNext();){
			for(ComponentModel model : iter.next().components){
				Component child =(Component) model.getTarget();
				child.setTop(child.getTop() + diff);
				model.updateChildrenTop(diff);
			}
		}		
	}
	
	@Override
	public void setPropertyValue(Object oProperty, Object value) {
		super.setPropertyValue(oProperty, value);
		String property = (String) oProperty;
		if("multiline".equals(property) || "tabOrientation"
				.equals(property))
			updateComponentsLocation();
	} 
	
	private void updateComponentsLocation(){
		for(Iterator<TabPageModel> iter = pages.iterator(); iter.hasNext();){
			for(ComponentModel model : iter.next().components){
				Component child =(Component) model.getTarget();
				// Converts the bean's left and top through getX and getY and stores the result
				// without touching the bean; equal locations fire nothing.
				model.intSetLocation(new Point(model.getX(child.getLeft()), model.getY(child.getTop())));
			}
		}
	}
	
}
