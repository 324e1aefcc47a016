/*
 * Keeps four independently controlled Zego media players (main, backup, third, fourth), all
 * created from the engine that BannerTracker supplies, and routes their playback events to
 * per-slot listener and callback interfaces. Callers obtain the shared instance, register
 * listeners and callbacks, then load a path, bind a view and start, pause, stop or release a slot.
 * Most control methods create missing players on demand through createAllPlayers, so they depend
 * on the engine being initialised first. Each slot's event handler reads the slot's listener
 * fields at event time, so swapping a listener takes effect without rebinding the handler.
 */
package app.live.seconds;

import android.view.View;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerFirstFrameEvent;
import im.zego.zegoexpress.constants.ZegoMediaPlayerNetworkEvent;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;

/**
 * Each slot has one player field plus matching ProgressListener, PlaybackListener and
 * PlaybackCallback fields, and every bind method below wires a player to the fields of its own
 * slot only.
 */
public class MediaPlayerManager {
    /**
     * Lazily filled by getInstance; the constructor is public too, so a separately constructed
     * manager would create its own second set of players.
     */
    public static MediaPlayerManager instance;

    /**
     * Null until createAllPlayers (or createFourthPlayer for the fourth) succeeds, and reset to
     * null by the release methods; most methods treat null as "do nothing".
     */
    public ZegoMediaPlayer mainPlayer;
    public ZegoMediaPlayer backupPlayer;
    public ZegoMediaPlayer thirdPlayer;
    public ZegoMediaPlayer fourthPlayer;

    /**
     * Receives playing-progress positions from the matching player's handler; only the main slot
     * has a setter, the others are assigned directly.
     */
    public ProgressListener mainProgressListener;
    public ProgressListener backupProgressListener;
    public ProgressListener thirdProgressListener;
    public ProgressListener fourthProgressListener;

    /**
     * Receives buffering begin/end notices, and for the main slot also the resource-loaded notice.
     */
    public PlaybackListener mainListener;
    public PlaybackListener backupListener;
    public PlaybackListener thirdListener;
    public PlaybackListener fourthListener;

    /**
     * Receives first-frame, play-ended and error notices; the backup slot's callback also gets
     * onPlaybackComplete.
     */
    public PlaybackCallback mainCallback;
    public PlaybackCallback backupCallback;
    public PlaybackCallback thirdCallback;
    public PlaybackCallback fourthCallback;

    /**
     * Applied to each player when it is created; only setVolume writes this field, so the per-slot
     * volume setters leave it at its previous value.
     */
    public int volume = 200;

    /**
     * Creating the manager tries to build all four players at once; if the engine is not ready
     * yet, the fields stay null and later calls retry creation.
     */
    public MediaPlayerManager() {
        createAllPlayers();
    }

    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from each building a manager.
     */
    public static MediaPlayerManager getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerManager.class) {
                if (instance == null) {
                    instance = new MediaPlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every creation path checks this first, because getEngine() is only called when BannerTracker
     * reports itself initialised.
     */
    public static boolean isEngineAvailable() {
        return BannerTracker.getInstance().isInitialized();
    }

    public void setMainProgressListener(ProgressListener listener) {
        this.mainProgressListener = listener;
    }

    public void setMainListener(PlaybackListener listener) {
        this.mainListener = listener;
    }

    public void setBackupListener(PlaybackListener listener) {
        this.backupListener = listener;
    }

    public void setMainCallback(PlaybackCallback callback) {
        this.mainCallback = callback;
    }

    public void setBackupCallback(PlaybackCallback callback) {
        this.backupCallback = callback;
    }

    public void setThirdCallback(PlaybackCallback callback) {
        this.thirdCallback = callback;
    }

    public void setFourthCallback(PlaybackCallback callback) {
        this.fourthCallback = callback;
    }

    /**
     * Idempotent: each slot is only created when its field is null, so calling this again after
     * one slot was released rebuilds just that slot and leaves the others untouched.
     */
    public void createAllPlayers() {
        // With no engine nothing is created, and every caller then sees a null player and returns
        // without error.
        if (!isEngineAvailable()) return;
        if (mainPlayer == null) {
            mainPlayer = BannerTracker.getInstance().getEngine().createMediaPlayer();
            // setVolume both stores the value back into volume and applies it to the new main
            // player, so the player must be assigned before this call.
            setVolume(volume);
            bindMainPlayerEvents(mainPlayer);
        }
        if (backupPlayer == null) {
            backupPlayer = BannerTracker.getInstance().getEngine().createMediaPlayer();
            setBackupVolume(volume);
            bindBackupPlayerEvents(backupPlayer);
        }
        if (thirdPlayer == null) {
            thirdPlayer = BannerTracker.getInstance().getEngine().createMediaPlayer();
            setThirdVolume(volume);
            bindThirdPlayerEvents(thirdPlayer);
        }
        // The fourth slot is delegated so it can also be built alone, as stopFourthPlayer does.
        createFourthPlayer();
    }

    /**
     * Builds only the fourth player; unlike setFourthVolume it never falls back to
     * createAllPlayers.
     */
    public void createFourthPlayer() {
        if (!isEngineAvailable()) return;
        if (fourthPlayer == null) {
            fourthPlayer = BannerTracker.getInstance().getEngine().createMediaPlayer();
            // Handler binding happens before the volume call here, the reverse of the other three
            // slots; both only need fourthPlayer already assigned.
            bindFourthPlayerEvents(fourthPlayer);
            setFourthVolume(volume);
        }
    }

    /**
     * Destroys the engine-side player and nulls the field; the main listener and callbacks stay
     * registered and will serve a player rebuilt later.
     */
    public void releaseMainPlayer() {
        if (mainPlayer != null) {
            BannerTracker.getInstance().getEngine().destroyMediaPlayer(mainPlayer);
        }
        mainPlayer = null;
    }

    /**
     * The field is nulled even when it was already null, so repeated calls are harmless.
     */
    public void releaseBackupPlayer() {
        if (backupPlayer != null) {
            BannerTracker.getInstance().getEngine().destroyMediaPlayer(backupPlayer);
        }
        backupPlayer = null;
        // Only this release also drops the slot's listener and callback, so a rebuilt backup
        // player reports nothing until setBackupListener and setBackupCallback are called again.
        backupListener = null;
        backupCallback = null;
    }

    public void releaseThirdPlayer() {
        if (thirdPlayer != null) {
            BannerTracker.getInstance().getEngine().destroyMediaPlayer(thirdPlayer);
        }
        thirdPlayer = null;
    }

    public void releaseFourthPlayer() {
        if (fourthPlayer != null) {
            BannerTracker.getInstance().getEngine().destroyMediaPlayer(fourthPlayer);
        }
        fourthPlayer = null;
    }

    /**
     * Destroys and nulls all four players in slot order but leaves every listener, callback and
     * the stored volume in place; the next lazy call rebuilds all of them.
     */
    public void releaseAllPlayers() {
        if (mainPlayer != null) {
            BannerTracker.getInstance().getEngine().destroyMediaPlayer(mainPlayer);
        }
        mainPlayer = null;
        if (backupPlayer != null) {
            BannerTracker.getInstance().getEngine().destroyMediaPlayer(backupPlayer);
        }
        backupPlayer = null;
        if (thirdPlayer != null) {
            BannerTracker.getInstance().getEngine().destroyMediaPlayer(thirdPlayer);
        }
        thirdPlayer = null;
        if (fourthPlayer != null) {
            BannerTracker.getInstance().getEngine().destroyMediaPlayer(fourthPlayer);
        }
        fourthPlayer = null;
    }

    /**
     * Loads without starting playback; the caller is expected to call playMainPlayer once
     * onResourceLoaded arrives.
     */
    public void loadMainResource(String path) {
        if (mainPlayer == null) createAllPlayers();
        if (mainPlayer == null) return;
        // The result arrives asynchronously through this callback, after the method has already
        // returned.
        mainPlayer.loadResource(path, new IZegoMediaPlayerLoadResourceCallback() {
            @Override
            public void onLoadResourceCallback(int errorCode) {
                // Notified whatever the result code is
                if (mainListener != null) {
                    mainListener.onResourceLoaded();
                }
            }
        });
    }

    /**
     * Loads and then starts the main player automatically, but reports nothing to the listener on
     * either success or failure.
     */
    public void loadMainAndPlay(String path) {
        if (mainPlayer == null) createAllPlayers();
        if (mainPlayer == null) return;
        // The callback reads the mainPlayer field again when it fires, not a copy taken here.
        mainPlayer.loadResource(path, new IZegoMediaPlayerLoadResourceCallback() {
            @Override
            public void onLoadResourceCallback(int errorCode) {
                // Starts only on a zero result code; any other code silently leaves the player
                // loaded-but-idle or empty. The null check covers a release that happened while
                // loading was in flight.
                if (errorCode == 0 && mainPlayer != null) {
                    mainPlayer.start();
                }
            }
        });
    }

    /**
     * Same load-then-start pattern as the main slot, for the backup player.
     */
    public void loadBackupAndPlay(String path) {
        if (backupPlayer == null) createAllPlayers();
        if (backupPlayer == null) return;
        backupPlayer.loadResource(path, new IZegoMediaPlayerLoadResourceCallback() {
            @Override
            public void onLoadResourceCallback(int errorCode) {
                // Zero means success; the field is rechecked because the backup slot may have been
                // released before the asynchronous load finished.
                if (errorCode == 0 && backupPlayer != null) {
                    backupPlayer.start();
                }
            }
        });
    }

    /**
     * Same load-then-start pattern, for the third player; a missing player triggers a full
     * createAllPlayers rather than a single-slot build.
     */
    public void loadThirdAndPlay(String path) {
        if (thirdPlayer == null) createAllPlayers();
        if (thirdPlayer == null) return;
        thirdPlayer.loadResource(path, new IZegoMediaPlayerLoadResourceCallback() {
            @Override
            public void onLoadResourceCallback(int errorCode) {
                if (errorCode == 0 && thirdPlayer != null) {
                    thirdPlayer.start();
                }
            }
        });
    }

    /**
     * Same load-then-start pattern, for the fourth player; createAllPlayers here also ends up
     * calling createFourthPlayer.
     */
    public void loadFourthAndPlay(String path) {
        if (fourthPlayer == null) createAllPlayers();
        if (fourthPlayer == null) return;
        fourthPlayer.loadResource(path, new IZegoMediaPlayerLoadResourceCallback() {
            @Override
            public void onLoadResourceCallback(int errorCode) {
                if (errorCode == 0 && fourthPlayer != null) {
                    fourthPlayer.start();
                }
            }
        });
    }

    /**
     * Does not create a missing player, so it only has an effect after a load call has built the
     * main player.
     */
    public void playMainPlayer() {
        if (mainPlayer == null) return;
        mainPlayer.start();
    }

    /**
     * Resume continues from a paused position, whereas start begins playback of the loaded
     * resource.
     */
    public void resumeMainPlayer() {
        if (mainPlayer == null) return;
        mainPlayer.resume();
    }

    public void stopMainPlayer() {
        if (mainPlayer == null) return;
        mainPlayer.stop();
    }

    public void stopBackupPlayer() {
        if (backupPlayer == null) return;
        backupPlayer.stop();
    }

    public void pauseMainPlayer() {
        if (mainPlayer == null) return;
        mainPlayer.pause();
    }

    /**
     * Asks the player for the loaded resource's total length each call; no value is cached here.
     */
    public long getMainDuration() {
        if (mainPlayer != null) {
            return mainPlayer.getTotalDuration();
        }
        // With no main player the fixed fallback 10000 is returned instead of zero.
        return 10000;
    }

    /**
     * The set*Canvas methods never create a player, so a view passed before creation is not
     * remembered and must be set again afterwards.
     */
    public void setMainCanvas(View view) {
        if (mainPlayer == null) return;
        ZegoCanvas canvas = new ZegoCanvas(view);
        canvas.viewMode = ZegoViewMode.ASPECT_FILL;
        mainPlayer.setPlayerCanvas(canvas);
    }

    public void setBackupCanvas(View view) {
        if (backupPlayer == null) return;
        ZegoCanvas canvas = new ZegoCanvas(view);
        canvas.viewMode = ZegoViewMode.ASPECT_FILL;
        backupPlayer.setPlayerCanvas(canvas);
    }

    public void setThirdCanvas(View view) {
        if (thirdPlayer == null) return;
        ZegoCanvas canvas = new ZegoCanvas(view);
        canvas.viewMode = ZegoViewMode.ASPECT_FILL;
        thirdPlayer.setPlayerCanvas(canvas);
    }

    public void setFourthCanvas(View view) {
        if (fourthPlayer == null) return;
        ZegoCanvas canvas = new ZegoCanvas(view);
        canvas.viewMode = ZegoViewMode.ASPECT_FILL;
        fourthPlayer.setPlayerCanvas(canvas);
    }

    /**
     * Unlike setMainCanvas, this builds missing players first, so the view is bound as soon as the
     * engine is available; ASPECT_FILL scales the video to cover the whole view.
     */
    public void attachMainCanvas(View view) {
        if (mainPlayer == null) createAllPlayers();
        if (mainPlayer == null) return;
        ZegoCanvas canvas = new ZegoCanvas(view);
        canvas.viewMode = ZegoViewMode.ASPECT_FILL;
        mainPlayer.setPlayerCanvas(canvas);
    }

    public void attachBackupCanvas(View view) {
        if (backupPlayer == null) createAllPlayers();
        if (backupPlayer == null) return;
        ZegoCanvas canvas = new ZegoCanvas(view);
        canvas.viewMode = ZegoViewMode.ASPECT_FILL;
        backupPlayer.setPlayerCanvas(canvas);
    }

    /**
     * Despite the attach prefix, this behaves like setThirdCanvas and does nothing when the third
     * player does not exist yet.
     */
    public void attachThirdCanvas(View view) {
        if (thirdPlayer == null) return;
        ZegoCanvas canvas = new ZegoCanvas(view);
        canvas.viewMode = ZegoViewMode.ASPECT_FILL;
        thirdPlayer.setPlayerCanvas(canvas);
    }

    /**
     * Same behaviour as setFourthCanvas: binds the view only to an existing fourth player.
     */
    public void setFourthCanvasOnly(View view) {
        if (fourthPlayer == null) return;
        ZegoCanvas canvas = new ZegoCanvas(view);
        canvas.viewMode = ZegoViewMode.ASPECT_FILL;
        fourthPlayer.setPlayerCanvas(canvas);
    }

    /**
     * Always turns looping on with true; the int argument does not affect the call.
     */
    public void enableMainRepeat(int value) {
        if (mainPlayer == null) createAllPlayers();
        if (mainPlayer == null) return;
        mainPlayer.enableRepeat(true);
    }

    public void enableBackupRepeat(int value) {
        if (backupPlayer == null) createAllPlayers();
        if (backupPlayer == null) return;
        backupPlayer.enableRepeat(true);
    }

    public void enableThirdRepeat(int value) {
        if (thirdPlayer == null) createAllPlayers();
        if (thirdPlayer == null) return;
        thirdPlayer.enableRepeat(true);
    }

    public void enableFourthRepeat(int value) {
        if (fourthPlayer == null) createAllPlayers();
        if (fourthPlayer == null) return;
        fourthPlayer.enableRepeat(true);
    }

    /**
     * Creates missing players just to stop them, so the call succeeds even before any load,
     * provided the engine is ready.
     */
    public void stopThirdPlayer() {
        if (thirdPlayer == null) createAllPlayers();
        if (thirdPlayer == null) return;
        thirdPlayer.stop();
    }

    /**
     * Only the fourth slot is built here, so the other three slots stay as they are.
     */
    public void stopFourthPlayer() {
        if (fourthPlayer == null) createFourthPlayer();
        if (fourthPlayer == null) return;
        fourthPlayer.stop();
    }

    /**
     * The value is stored before the null check, so a volume set while no main player exists is
     * applied when createAllPlayers builds it.
     */
    public void setVolume(int value) {
        volume = value;
        if (mainPlayer == null) return;
        mainPlayer.setPlayVolume(value);
    }

    /**
     * Applies the value only to an existing backup player; the stored volume is not updated, so a
     * rebuilt backup player gets the shared volume value instead.
     */
    public void setBackupVolume(int value) {
        if (backupPlayer == null) return;
        backupPlayer.setPlayVolume(value);
    }

    public void setThirdVolume(int value) {
        if (thirdPlayer == null) return;
        thirdPlayer.setPlayVolume(value);
    }

    /**
     * Unlike the backup and third setters, a missing fourth player triggers createAllPlayers,
     * which itself applies the stored volume before this value overrides it.
     */
    public void setFourthVolume(int value) {
        if (fourthPlayer == null) createAllPlayers();
        if (fourthPlayer == null) return;
        fourthPlayer.setPlayVolume(value);
    }

    /**
     * Installs one handler per player; binding again replaces the previous handler rather than
     * adding a second one.
     */
    public void bindMainPlayerEvents(ZegoMediaPlayer player) {
        if (player == null) return;
        // Sets the progress callback period to 100 ms, so onMediaPlayerPlayingProgress fires about
        // ten times a second while playing.
        player.setProgressInterval(100L);
        // The anonymous handler refers to this manager's fields, not to values captured now, so
        // later setter calls redirect events immediately.
        player.setEventHandler(new IZegoMediaPlayerEventHandler() {
            @Override
            public void onMediaPlayerFirstFrameEvent(ZegoMediaPlayer player, ZegoMediaPlayerFirstFrameEvent firstFrameEvent) {
                // Each notice is forwarded first and the default handler runs after, so a listener
                // exception would skip the super call.
                if (mainCallback != null) {
                    mainCallback.onFirstFrame();
                }
                // The remaining overrides only pass through to the default handler and add no
                // behaviour.
                super.onMediaPlayerFirstFrameEvent(player, firstFrameEvent);
            }

            @Override
            public void onMediaPlayerFrequencySpectrumUpdate(ZegoMediaPlayer player, float[] spectrumArray) {
                super.onMediaPlayerFrequencySpectrumUpdate(player, spectrumArray);
            }

            @Override
            public void onMediaPlayerLocalCache(ZegoMediaPlayer player, int errorCode, String resource, String localPath) {
                super.onMediaPlayerLocalCache(player, errorCode, resource, localPath);
            }

            @Override
            public void onMediaPlayerNetworkEvent(ZegoMediaPlayer player, ZegoMediaPlayerNetworkEvent networkEvent) {
                // Compares numeric values, so only BUFFER_BEGIN and BUFFER_ENDED are forwarded and
                // any other network event is ignored.
                if (networkEvent.value() == ZegoMediaPlayerNetworkEvent.BUFFER_BEGIN.value()) {
                    if (mainListener != null) {
                        mainListener.onBufferBegin();
                    }
                } else if (networkEvent.value() == ZegoMediaPlayerNetworkEvent.BUFFER_ENDED.value()) {
                    if (mainListener != null) {
                        mainListener.onBufferEnded();
                    }
                }
                super.onMediaPlayerNetworkEvent(player, networkEvent);
            }

            @Override
            public void onMediaPlayerPlayingProgress(ZegoMediaPlayer player, long millisecond) {
                // The position passed on is the millisecond value the player reports, unchanged.
                if (mainProgressListener != null) {
                    mainProgressListener.onProgress(millisecond);
                }
                super.onMediaPlayerPlayingProgress(player, millisecond);
            }

            @Override
            public void onMediaPlayerRecvSEI(ZegoMediaPlayer player, byte[] data) {
                super.onMediaPlayerRecvSEI(player, data);
            }

            @Override
            public void onMediaPlayerRenderingProgress(ZegoMediaPlayer player, long millisecond) {
                super.onMediaPlayerRenderingProgress(player, millisecond);
            }

            @Override
            public void onMediaPlayerSoundLevelUpdate(ZegoMediaPlayer player, float soundLevel) {
                super.onMediaPlayerSoundLevelUpdate(player, soundLevel);
            }

            @Override
            public void onMediaPlayerStateUpdate(ZegoMediaPlayer player, ZegoMediaPlayerState state, int errorCode) {
                // Here the default handler runs before forwarding, the reverse of the other
                // overrides.
                super.onMediaPlayerStateUpdate(player, state, errorCode);
                // Any non-zero code reports an error whatever the state, so for example PLAY_ENDED
                // with code 5 yields only onPlayError and never onPlayEnded.
                if (errorCode != 0) {
                    if (mainCallback != null) mainCallback.onPlayError();
                } else {
                    // With a zero code only PLAY_ENDED is forwarded; playing, paused and other
                    // states raise no callback.
                    if (state.value() == ZegoMediaPlayerState.PLAY_ENDED.value()) {
                        if (mainCallback != null) mainCallback.onPlayEnded();
                    }
                }
            }

            @Override
            public void onMediaPlayerVideoSizeChanged(ZegoMediaPlayer player, int width, int height) {
                super.onMediaPlayerVideoSizeChanged(player, width, height);
            }
        });
    }

    /**
     * Mirrors the main handler but targets the backup fields, including backupProgressListener,
     * which has no setter and must be assigned directly.
     */
    public void bindBackupPlayerEvents(ZegoMediaPlayer player) {
        if (player == null) return;
        player.setProgressInterval(100L);
        player.setEventHandler(new IZegoMediaPlayerEventHandler() {
            @Override
            public void onMediaPlayerFirstFrameEvent(ZegoMediaPlayer player, ZegoMediaPlayerFirstFrameEvent firstFrameEvent) {
                if (backupCallback != null) {
                    backupCallback.onFirstFrame();
                }
                super.onMediaPlayerFirstFrameEvent(player, firstFrameEvent);
            }

            @Override
            public void onMediaPlayerFrequencySpectrumUpdate(ZegoMediaPlayer player, float[] spectrumArray) {
                super.onMediaPlayerFrequencySpectrumUpdate(player, spectrumArray);
            }

            @Override
            public void onMediaPlayerLocalCache(ZegoMediaPlayer player, int errorCode, String resource, String localPath) {
                super.onMediaPlayerLocalCache(player, errorCode, resource, localPath);
            }

            @Override
            public void onMediaPlayerNetworkEvent(ZegoMediaPlayer player, ZegoMediaPlayerNetworkEvent networkEvent) {
                if (networkEvent.value() == ZegoMediaPlayerNetworkEvent.BUFFER_BEGIN.value()) {
                    if (backupListener != null) {
                        backupListener.onBufferBegin();
                    }
                } else if (networkEvent.value() == ZegoMediaPlayerNetworkEvent.BUFFER_ENDED.value()) {
                    if (backupListener != null) {
                        backupListener.onBufferEnded();
                    }
                }
                super.onMediaPlayerNetworkEvent(player, networkEvent);
            }

            @Override
            public void onMediaPlayerPlayingProgress(ZegoMediaPlayer player, long millisecond) {
                if (backupProgressListener != null) {
                    backupProgressListener.onProgress(millisecond);
                }
                super.onMediaPlayerPlayingProgress(player, millisecond);
            }

            @Override
            public void onMediaPlayerRecvSEI(ZegoMediaPlayer player, byte[] data) {
                super.onMediaPlayerRecvSEI(player, data);
            }

            @Override
            public void onMediaPlayerRenderingProgress(ZegoMediaPlayer player, long millisecond) {
                super.onMediaPlayerRenderingProgress(player, millisecond);
            }

            @Override
            public void onMediaPlayerSoundLevelUpdate(ZegoMediaPlayer player, float soundLevel) {
                super.onMediaPlayerSoundLevelUpdate(player, soundLevel);
            }

            @Override
            public void onMediaPlayerStateUpdate(ZegoMediaPlayer player, ZegoMediaPlayerState state, int errorCode) {
                // Same ordering as the main slot: default handler first, then the error or end
                // notice.
                super.onMediaPlayerStateUpdate(player, state, errorCode);
                if (errorCode != 0) {
                    if (backupCallback != null) backupCallback.onPlayError();
                } else {
                    // Errors take priority here as well; a clean end raises two callbacks instead
                    // of one.
                    if (state.value() == ZegoMediaPlayerState.PLAY_ENDED.value()) {
                        if (backupCallback != null) {
                            // The backup slot is the only one that follows onPlayEnded with
                            // onPlaybackComplete, both on the same callback object and in this
                            // order.
                            backupCallback.onPlayEnded();
                            backupCallback.onPlaybackComplete();
                        }
                    }
                }
            }

            @Override
            public void onMediaPlayerVideoSizeChanged(ZegoMediaPlayer player, int width, int height) {
                super.onMediaPlayerVideoSizeChanged(player, width, height);
            }
        });
    }

    /**
     * Mirrors the main handler for the third slot; thirdListener and thirdProgressListener have no
     * setters and are read straight from the public fields.
     */
    public void bindThirdPlayerEvents(ZegoMediaPlayer player) {
        if (player == null) return;
        player.setProgressInterval(100L);
        player.setEventHandler(new IZegoMediaPlayerEventHandler() {
            @Override
            public void onMediaPlayerFirstFrameEvent(ZegoMediaPlayer player, ZegoMediaPlayerFirstFrameEvent firstFrameEvent) {
                if (thirdCallback != null) {
                    thirdCallback.onFirstFrame();
                }
                super.onMediaPlayerFirstFrameEvent(player, firstFrameEvent);
            }

            @Override
            public void onMediaPlayerFrequencySpectrumUpdate(ZegoMediaPlayer player, float[] spectrumArray) {
                super.onMediaPlayerFrequencySpectrumUpdate(player, spectrumArray);
            }

            @Override
            public void onMediaPlayerLocalCache(ZegoMediaPlayer player, int errorCode, String resource, String localPath) {
                super.onMediaPlayerLocalCache(player, errorCode, resource, localPath);
            }

            @Override
            public void onMediaPlayerNetworkEvent(ZegoMediaPlayer player, ZegoMediaPlayerNetworkEvent networkEvent) {
                if (networkEvent.value() == ZegoMediaPlayerNetworkEvent.BUFFER_BEGIN.value()) {
                    if (thirdListener != null) {
                        thirdListener.onBufferBegin();
                    }
                } else if (networkEvent.value() == ZegoMediaPlayerNetworkEvent.BUFFER_ENDED.value()) {
                    if (thirdListener != null) {
                        thirdListener.onBufferEnded();
                    }
                }
                super.onMediaPlayerNetworkEvent(player, networkEvent);
            }

            @Override
            public void onMediaPlayerPlayingProgress(ZegoMediaPlayer player, long millisecond) {
                if (thirdProgressListener != null) {
                    thirdProgressListener.onProgress(millisecond);
                }
                super.onMediaPlayerPlayingProgress(player, millisecond);
            }

            @Override
            public void onMediaPlayerRecvSEI(ZegoMediaPlayer player, byte[] data) {
                super.onMediaPlayerRecvSEI(player, data);
            }

            @Override
            public void onMediaPlayerRenderingProgress(ZegoMediaPlayer player, long millisecond) {
                super.onMediaPlayerRenderingProgress(player, millisecond);
            }

            @Override
            public void onMediaPlayerSoundLevelUpdate(ZegoMediaPlayer player, float soundLevel) {
                super.onMediaPlayerSoundLevelUpdate(player, soundLevel);
            }

            @Override
            public void onMediaPlayerStateUpdate(ZegoMediaPlayer player, ZegoMediaPlayerState state, int errorCode) {
                super.onMediaPlayerStateUpdate(player, state, errorCode);
                if (errorCode != 0) {
                    if (thirdCallback != null) thirdCallback.onPlayError();
                } else {
                    if (state.value() == ZegoMediaPlayerState.PLAY_ENDED.value()) {
                        if (thirdCallback != null) thirdCallback.onPlayEnded();
                    }
                }
            }

            @Override
            public void onMediaPlayerVideoSizeChanged(ZegoMediaPlayer player, int width, int height) {
                super.onMediaPlayerVideoSizeChanged(player, width, height);
            }
        });
    }

    /**
     * Mirrors the main handler for the fourth slot; a clean PLAY_ENDED raises only onPlayEnded
     * here, not onPlaybackComplete.
     */
    public void bindFourthPlayerEvents(ZegoMediaPlayer player) {
        if (player == null) return;
        player.setProgressInterval(100L);
        player.setEventHandler(new IZegoMediaPlayerEventHandler() {
            @Override
            public void onMediaPlayerFirstFrameEvent(ZegoMediaPlayer player, ZegoMediaPlayerFirstFrameEvent firstFrameEvent) {
                if (fourthCallback != null) {
                    fourthCallback.onFirstFrame();
                }
                super.onMediaPlayerFirstFrameEvent(player, firstFrameEvent);
            }

            @Override
            public void onMediaPlayerFrequencySpectrumUpdate(ZegoMediaPlayer player, float[] spectrumArray) {
                super.onMediaPlayerFrequencySpectrumUpdate(player, spectrumArray);
            }

            @Override
            public void onMediaPlayerLocalCache(ZegoMediaPlayer player, int errorCode, String resource, String localPath) {
                super.onMediaPlayerLocalCache(player, errorCode, resource, localPath);
            }

            @Override
            public void onMediaPlayerNetworkEvent(ZegoMediaPlayer player, ZegoMediaPlayerNetworkEvent networkEvent) {
                if (networkEvent.value() == ZegoMediaPlayerNetworkEvent.BUFFER_BEGIN.value()) {
                    if (fourthListener != null) {
                        fourthListener.onBufferBegin();
                    }
                } else if (networkEvent.value() == ZegoMediaPlayerNetworkEvent.BUFFER_ENDED.value()) {
                    if (fourthListener != null) {
                        fourthListener.onBufferEnded();
                    }
                }
                super.onMediaPlayerNetworkEvent(player, networkEvent);
            }

            @Override
            public void onMediaPlayerPlayingProgress(ZegoMediaPlayer player, long millisecond) {
                if (fourthProgressListener != null) {
                    fourthProgressListener.onProgress(millisecond);
                }
                super.onMediaPlayerPlayingProgress(player, millisecond);
            }

            @Override
            public void onMediaPlayerRecvSEI(ZegoMediaPlayer player, byte[] data) {
                super.onMediaPlayerRecvSEI(player, data);
            }

            @Override
            public void onMediaPlayerRenderingProgress(ZegoMediaPlayer player, long millisecond) {
                super.onMediaPlayerRenderingProgress(player, millisecond);
            }

            @Override
            public void onMediaPlayerSoundLevelUpdate(ZegoMediaPlayer player, float soundLevel) {
                super.onMediaPlayerSoundLevelUpdate(player, soundLevel);
            }

            @Override
            public void onMediaPlayerStateUpdate(ZegoMediaPlayer player, ZegoMediaPlayerState state, int errorCode) {
                super.onMediaPlayerStateUpdate(player, state, errorCode);
                if (errorCode != 0) {
                    if (fourthCallback != null) fourthCallback.onPlayError();
                } else {
                    if (state.value() == ZegoMediaPlayerState.PLAY_ENDED.value()) {
                        if (fourthCallback != null) fourthCallback.onPlayEnded();
                    }
                }
            }

            @Override
            public void onMediaPlayerVideoSizeChanged(ZegoMediaPlayer player, int width, int height) {
                super.onMediaPlayerVideoSizeChanged(player, width, height);
            }
        });
    }

    /**
     * Called on each playing-progress event of its slot, about every 100 ms while the player is
     * running.
     */
    public interface ProgressListener {
        void onProgress(long millisecond);
    }

    /**
     * Buffer notices arrive for every slot, while onResourceLoaded is only raised for the main
     * slot by loadMainResource.
     */
    public interface PlaybackListener {
        void onBufferEnded();

        void onBufferBegin();

        /**
         * Raised once per loadMainResource call when the load finishes, whether it succeeded or
         * failed.
         */
        void onResourceLoaded();
    }

    /**
     * Implementers receive at most one of onPlayError or the end notices per state update, since
     * the handlers choose between them on the error code.
     */
    public interface PlaybackCallback {
        /**
         * Raised only by the backup handler, directly after onPlayEnded, so implementations for
         * other slots never see it.
         */
        void onPlaybackComplete();

        void onPlayEnded();

        void onFirstFrame();

        void onPlayError();
    }
}
