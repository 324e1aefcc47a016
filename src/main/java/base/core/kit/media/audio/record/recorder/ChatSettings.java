package base.core.kit.media.audio.record.recorder;

/**
 * Result of one recording: an error code (1101 the recorder failed, 1102 too short), or the file
 * and its length in milliseconds.
 */
public interface ChatSettings {
    void onError(int errorCode);

    void onSuccess(String path, int duration);
}
