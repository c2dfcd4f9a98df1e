/*
 * Runs the screen designer plug-in's life cycle and exposes one shared instance through
 * getDefault, which is set in start and cleared in stop. start creates the image, color and font
 * providers and registers two listeners. A workspace listener reacts to added or removed screen
 * program files by refreshing the structural navigator, and for removals it clears persistent
 * properties and saves project options. A preference listener replaces the cached default fonts
 * when their font-name keys change. The static preference helpers and the lazy font getters all go
 * through getDefault, so they work only between start and stop.
 */
package com.cymevel.wow.screendesigner;

import com.cymevel.wow.screendesigner.beans.types.FontType;
import com.cymevel.wow.screendesigner.util.ColorProvider;
import com.cymevel.wow.screendesigner.util.FontProvider;
import com.cymevel.wow.screendesigner.util.ImageProvider;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 */
public class WowScreenDesignerPlugin extends AbstractUIPlugin
{
    public static final String PLUGIN_ID = "com.cymevel.wow.screendesigner";
    /**
     * File extension, without the dot, that marks a screen program file for the workspace
     * listener.
     */
    public static final String SCREEN_PROGRAM_EXT = "wsp";
    /**
     * Assigned in start and reset to null in stop. getDefault and every static store helper depend
     * on it.
     */
    private static WowScreenDesignerPlugin plugin;
    
    private ImageProvider imageProvider;
    private FontProvider fontProvider;
    private ColorProvider colorProvider;
    private IResourceChangeListener resourceChangeListener;
    /**
     * Each of the three default fonts is built on first request from the preference store and
     * replaced by the preference listener when its key changes.
     */
    private FontType defaultFontImport;
	private FontType defaultFontImport2;
	private FontType defaultFontNew;
	/**
	 * Kept so that stop can remove the same listener instance it registered.
	 */
	private IPropertyChangeListener listener;
    
    /**
     * The constructor
     */
    public WowScreenDesignerPlugin()
    {
    }
    
    /**
     * If start has not run, getDefault returns null and this call fails. Uses the stored value
     * when the store knows the key and otherwise asks for the key's default value. getIntFromStore
     * and getStringFromStore follow the same pattern.
     */
    public static boolean getBooleanFromStore(String key)
    {
        IPreferenceStore store = getDefault().getPreferenceStore();
        if (store.contains(key))
        {
            return store.getBoolean(key);
        }
        else
        {
            return store.getDefaultBoolean(key);
        }
    }

    public static int getIntFromStore(String key)
    {
        IPreferenceStore store = getDefault().getPreferenceStore();
        if (store.contains(key))
        {
            return store.getInt(key);
        }
        else
        {
            return store.getDefaultInt(key);
        }
    }

    public static String getStringFromStore(String key)
    {
        IPreferenceStore store = getDefault().getPreferenceStore();
        if (store.contains(key))
        {
            return store.getString(key);
        }
        else
        {
            return store.getDefaultString(key);
        }
    }

    @Override
    public void start(BundleContext context) throws Exception
    {
        super.start(context);
        // The shared instance is published before the providers are created. plugin and this are
        // the same object here, so the assignments below fill this instance's fields.
        plugin = this;
        plugin.imageProvider = new ImageProvider();
        plugin.colorProvider = new ColorProvider();
        plugin.fontProvider = new FontProvider();
        
        resourceChangeListener = new IResourceChangeListener()
        {
            public void resourceChanged(IResourceChangeEvent event)
            {
                IResourceDelta delta = event.getDelta();
                
                // Collects the projects whose screen program files were removed in this event.
                // Because it is a set, each project's options are saved only once per event, even
                // if several of its files went away.
                final Set projects = new HashSet();
                IResourceDeltaVisitor visitor = new IResourceDeltaVisitor()
                {
                    // Returning true descends into a resource's children and returning false stops
                    // the descent. The workspace root and resources in closed projects return true
                    // without doing anything, so traversal can still reach open projects beneath
                    // them.
                    public boolean visit(IResourceDelta delta) throws CoreException
                    {
                        IResource res = delta.getResource();
                        if (res.getProject() == null || !res.getProject().isOpen())
                        {
                            return true;
                        }
                        else if (res.getType() == IResource.FILE)
                        {
                            // Only additions and removals matter, so content changes to a file are
                            // ignored. A file has no children, which is why every file case
                            // returns false.
                            if (delta.getKind() == IResourceDelta.REMOVED || 
                                    delta.getKind() == IResourceDelta.ADDED)
                            {
                                IFile file = (IFile) res;
                                String ext = file.getFileExtension();
                                if (ext != null && ext.equals(SCREEN_PROGRAM_EXT))
                                {
                                    // Only removals clear the file's persistent properties and
                                    // queue its project for an options save. Additions only
                                    // refresh the navigator.
                                    if (delta.getKind() == IResourceDelta.REMOVED)
                                    {
                                        PluginUtilities.removePersistentProperties(file);
                                        projects.add(file.getProject());
                                    }
                                    PluginUtilities.refreshStructuralNavigator(file.getProject());
                                }
                            }
                            return false;
                        }
                        else
                        {
                            return true;
                        }
                    }
                };
                
                try
                {
                    // The visitor must finish before the loop runs, so that the project set is
                    // complete when options are saved. A CoreException from visiting or saving
                    // ends handling of this event.
                    delta.accept(visitor);
                    for (IProject project : (Set<IProject>)projects)
                    {
                        PluginUtilities.saveProjectOptions(project);
                    }
                }
                catch (CoreException ex)
                {
                    
                }
            }    
        };
        // With the PRE_BUILD mask, the workspace notifies this listener only just before a build.
        ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceChangeListener, IResourceChangeEvent.PRE_BUILD);
        // Keeps the cached font fields in step with the store. When one of the three font-name
        // keys changes, a new FontType replaces the cache, and the next getter call returns the
        // new font.
        getPreferenceStore().addPropertyChangeListener(listener=new IPropertyChangeListener() {
			
			@Override
			public void propertyChange(PropertyChangeEvent event) {
				if ("wowscreendesigner.defaultfontnameimport".equals(event.getProperty()))
				{
					String fontName = event.getNewValue().toString();
					defaultFontImport = new FontType(fontName);
				}
				else if ("wowscreendesigner.defaultfontnameimport2".equals(event.getProperty()))
				{
					String fontName = event.getNewValue().toString();
					defaultFontImport2 = new FontType(fontName);
				}
				else if ("wowscreendesigner.defaultfontnamenew".equals(event.getProperty()))
				{
					String fontName = event.getNewValue().toString();
					defaultFontNew = new FontType(fontName);
				}
			}
		});
    }
    
    /**
     * Teardown runs in reverse of start: listeners first, then the providers, then the shared
     * instance is cleared. super.stop comes last.
     */
    @Override
    public void stop(BundleContext context) throws Exception
    {
        ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceChangeListener);
        getPreferenceStore().removePropertyChangeListener(listener);
        plugin.colorProvider.dispose();
        plugin.fontProvider.dispose();
        plugin.imageProvider.dispose();
        plugin = null;
        super.stop(context);
    }

    /**
     * Returns the shared instance
     * 
     * @return the shared instance
     */
    public static WowScreenDesignerPlugin getDefault()
    {
        return plugin;
    }

    public ImageProvider getImageProvider()
    {
        return imageProvider;
    }
    
    public FontProvider getFontProvider()
    {
        return fontProvider;
    }
    
    public ColorProvider getColorProvider()
    {
        return colorProvider;
    }
    
    /**
     * On the first call the font name is read from the store. Later calls return the cached
     * FontType, unless the preference listener has replaced it in the meantime. The other two font
     * getters work the same way with their own keys.
     */
    public FontType getDefaultFontImport()
    {
    	if (defaultFontImport == null)
		{
			String stringFromStore = getStringFromStore("wowscreendesigner.defaultfontnameimport");
            defaultFontImport = new FontType(stringFromStore);			
		}
		return defaultFontImport;
    }
    
    public FontType getDefaultFontImport2()
    {
    	if (defaultFontImport2 == null)
		{
			String stringFromStore = getStringFromStore("wowscreendesigner.defaultfontnameimport2");
            defaultFontImport2 = new FontType(stringFromStore);			
		}
		return defaultFontImport2;
    }
    
    /**
     * Serves the font stored under the "defaultfontnamenew" key.
     */
    public FontType getDefaultFont()
    {
    	if (defaultFontNew == null)
		{
			String stringFromStore = getStringFromStore("wowscreendesigner.defaultfontnamenew");
            defaultFontNew = new FontType(stringFromStore);			
		}
		return defaultFontNew;
    }
}
