package com.cymevel.wow.gui.client;

import javax.swing.JProgressBar;

/**
 * Progress bar peer: a horizontal JProgressBar, range 0 to 100 until set.
 */
public class WowProgressBar extends JProgressBar {
}
