/*
 * A Swing panel that embeds a JavaFX media player in a JFXPanel and plays a media file. Setters
 * store their values in fields and push them to the player through Platform.runLater, so player
 * and scene work runs on the JavaFX thread. If no player exists yet, createPlayer applies the
 * stored values once it builds one. Setting a new media file disposes the old player and builds a
 * scene that scales the video to the panel. A listener hears when playback starts and when the
 * media reaches its end.
 */
package com.cymevel.wow.gui.client;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EventListener;
import java.util.EventObject;

import javafx.application.Platform;
import javafx.beans.binding.Bindings;
import javafx.beans.property.DoubleProperty;
import javafx.embed.swing.JFXPanel;
import javafx.scene.Scene;
import javafx.scene.layout.StackPane;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;

import javax.swing.JPanel;

public class WowAnimation extends JPanel {
	
	static class WowAnimationEvent extends EventObject {
		WowAnimationEvent(Object source) {
			super(source);
		}

	}

	interface WowAnimationListener extends EventListener {
		void start(WowAnimationEvent e);

		void stop(WowAnimationEvent e);
	}

	private String mediaFile;
	private File mediaTmpFile;
	private JFXPanel panel;
	private Media media;
	private MediaPlayer mediaPlayer;
	private Scene scene;
	private boolean autoPlay;
	private Color background;
	private boolean play;
	private int repeatCount;

	private WowAnimationListener listener;

	public WowAnimation() {
		setLayout(new BorderLayout());
	}
	
	/**
	 * When no player exists yet, createPlayer attaches the listener itself once the player is
	 * built.
	 */
	public void setListener(WowAnimationListener listener) {
		this.listener = listener;
		if(this.listener != null && mediaPlayer != null)
		{
			Platform.runLater(new Runnable() {
				public void run() {
					addListeners();
				}
			});
		}
	}

	/**
	 * Must run on the JavaFX thread with mediaPlayer and listener non-null; each call replaces the
	 * previous handlers.
	 */
	private void addListeners() {
		mediaPlayer.setOnPlaying(new Runnable() {
			@Override
			public void run() {
				listener.start(new WowAnimationEvent(WowAnimation.this));
			}
		});
		mediaPlayer.setOnEndOfMedia(new Runnable() {
			@Override
			public void run() {
				listener.stop(new WowAnimationEvent(WowAnimation.this));
			}
		});
	}

	/**
	 * A null name, or the name already set, is ignored so the player is not rebuilt; setting the
	 * same name twice builds it once.
	 */
	public void setMediaFile(final String mediaFile) {
		if (mediaFile != null)
			if (!mediaFile.equals(this.mediaFile)) {
				this.mediaFile = mediaFile;
				createPlayer();
			}
	}

	public void setAutoPlay(boolean ap) {
		autoPlay = ap;
		intSetAutoPlay();
	}

	private void intSetAutoPlay() {
		if (mediaPlayer != null)
			Platform.runLater(new Runnable() {
				public void run() {
					mediaPlayer.setAutoPlay(autoPlay);
				}
			});
	}

	public void setBackground(Color c) {
		super.setBackground(c);
		background = c;
		intSetBackground();
	}

	private void intSetBackground() {
		if (scene != null && background != null) {
			Platform.runLater(new Runnable() {
				public void run() {
					scene.setFill(javafx.scene.paint.Color.rgb(background.getRed(), background.getGreen(), 
							background.getBlue(), 1.0));
				}
			});
		}
	}

	/**
	 * The JFXPanel is created only on the first call; every later call replaces the player and
	 * scene inside it.
	 */
	private void createPlayer() {
		if (panel == null) {
			panel = new JFXPanel();
			add(panel, BorderLayout.CENTER);
			doLayout();
		}
		Platform.runLater(new Runnable() {
			public void run() {
				/*
				 * create Media from opened file
				 */
				if (mediaPlayer != null)
					mediaPlayer.dispose();
				if(mediaTmpFile != null)
				{
					// The temporary copy made for the previous media is removed before a new one
					// may be written.
					mediaTmpFile.delete();
					mediaTmpFile = null;
				}				
				File file = new File(mediaFile);
				// When resource bytes are found they are copied to a temporary file and played
				// from there; otherwise the name is used as a file path.
				byte[] data = WowGuiFactoryImpl.getResource(mediaFile);
				if(data != null)
				{
					try {
						file = File.createTempFile("wowanim", null);
						FileOutputStream out = new FileOutputStream(file);
						try {
							out.write(data);
						} finally {
							out.close();
						}
						file.deleteOnExit();
						mediaTmpFile = file;
					} catch(IOException e) {
						e.printStackTrace();
						// With no player left, later setters skip their player updates.
						mediaPlayer = null;
						return;
					}
				}
				media = new Media(file.toURI().toString());
				mediaPlayer = new MediaPlayer(media);
				mediaPlayer.setAutoPlay(autoPlay);
				// A count of zero or less becomes Integer.MAX_VALUE cycles; a count of 3 plays the
				// media three times.
				mediaPlayer.setCycleCount(repeatCount > 0 ? repeatCount
						: Integer.MAX_VALUE);
				MediaView mv = new MediaView(mediaPlayer);
				DoubleProperty width = mv.fitWidthProperty();
				DoubleProperty height = mv.fitHeightProperty();
				// The fit size follows the scene's width and height, and preserveRatio keeps the
				// aspect ratio inside it.
				width.bind(Bindings.selectDouble(mv.sceneProperty(), "width"));
				height.bind(Bindings.selectDouble(mv.sceneProperty(), "height"));
				mv.setPreserveRatio(true);
				StackPane root = new StackPane();
				root.getChildren().add(mv);
				scene = new Scene(root);
				if (background != null) {
					scene.setFill(javafx.scene.paint.Color.rgb(background.getRed(), background.getGreen(), 
							background.getBlue(), 1.0));
				}
				panel.setScene(scene);
				/* add listeners if any */
				if (listener != null)
					addListeners();
				// Auto-play already starts playback, so play() is needed only for a play request
				// made without auto-play.
				if (!autoPlay && play) {
					mediaPlayer.play();
				}
			}
		});
	}

	public void setPlay(boolean play) {
		this.play = play;
		intSetPlay();
	}
	
	/**
	 * Only repeatCount is kept; intSetPlay turns it into the cycle count.
	 */
	public void play(int repeatCount, int lastFrame, int firstFrame) {
		this.repeatCount = repeatCount;
		setPlay(true);
	}
	
	public void stop() {
		setPlay(false);
	}

	/**
	 * Without a player the flag is only stored, and createPlayer honours it later.
	 */
	private void intSetPlay() {
		if (mediaPlayer != null) {
			Platform.runLater(new Runnable() {
				public void run() {
					if (play) {
						mediaPlayer.setCycleCount(repeatCount > 0 ? repeatCount
								: Integer.MAX_VALUE);
						mediaPlayer.play();
					} else {
						mediaPlayer.stop();
					}
				}
			});
		}
	}

}
