/*
 * Wraps a WowAnimation so remote setters and calls drive it. Autoplay and the media file pass
 * straight to the component, and the four border flags refresh the border through updateBorder.
 * Once addListeners has registered this object, start and stop notices from the animation return
 * as START and STOP events pushed with a zero argument.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.gui.Event;

import javax.swing.JComponent;

public class RemoteAnimation extends RemoteStandardComponent implements Bordered, WowAnimation.WowAnimationListener {

	private String animationfile;
	private boolean autoplay, center, border, clientedge, modalframe, staticedge;

	public boolean isAutoplay() {
		return autoplay;
	}

	public boolean isCenter() {
		return center;
	}

	public boolean isBorder() {
		return border;
	}

	public boolean isClientedge() {
		return clientedge;
	}

	public boolean isModalframe() {
		return modalframe;
	}

	public boolean isStaticedge() {
		return staticedge;
	}

	/**
	 * The cast holds because createGUIComponent always builds a WowAnimation.
	 */
	private WowAnimation getAnimation() {
		return (WowAnimation) getGUIComponent();
	}

	public void setAutoplay(boolean autoplay) {
		this.autoplay = autoplay;
		getAnimation().setAutoPlay(autoplay);
	}

	/**
	 * Only recorded; nothing here applies centering to the component.
	 */
	public void setCenter(boolean center) {
		this.center = center;
	}

	public void setBorder(boolean border) {
		this.border = border;
		updateBorder();
	}

	public void setClientedge(boolean clientedge) {
		this.clientedge = clientedge;
		updateBorder();
	}

	public void setModalframe(boolean modalframe) {
		this.modalframe = modalframe;
		updateBorder();
	}

	public void setStaticedge(boolean staticedge) {
		this.staticedge = staticedge;
		updateBorder();
	}

	public String getAnimationfile() {
		return animationfile;
	}

	public void setAnimationfile(String animationfile) {
		this.animationfile = animationfile;
		getAnimation().setMediaFile(animationfile);
	}

	protected JComponent createGUIComponent() {
		return new WowAnimation();
	}

	public int getRemoteWidgetType() {
		return 17;
	}

	public String getLayoutDataKey() {
		return ANIMATION_KEY;
	}

	/**
	 * Returns true whatever the name, without checking that the media loaded, and unlike
	 * setAnimationfile it leaves the animationfile field unchanged.
	 */
	public boolean open(String fileName) {
		getAnimation().setMediaFile(fileName);
		return true;
	}

	public void play(int repeatCount, int lastFrame, int firstFrame) {
		getAnimation().play(repeatCount, lastFrame, firstFrame);
	}

	public void stop() {
		getAnimation().stop();
	}

	public boolean is3d() {
		return false;
	}

	public void addListeners() {
		getAnimation().setListener(this);
	}

	/**
	 * These are listener callbacks, separate from the no-argument stop(), which commands the
	 * animation instead of reporting on it.
	 */
	public void start(WowAnimation.WowAnimationEvent e) {
		pushEvent(Event.START_EVENT_ID, 0);
	}

	public void stop(WowAnimation.WowAnimationEvent e) {
		pushEvent(Event.STOP_EVENT_ID, 0);
	}
}
