/*
 * Carries one file found by the storage walk to EventBus subscribers.
 */
package app.brinenex.ui.event;

import com.torretra.brinenex.bean.VideoBean;

/**
 * Posted on the EventBus for each file that a scan finds.
 */
public class FileFoundEvent {
    public final VideoBean bean;

    public FileFoundEvent(VideoBean bean) {
        this.bean = bean;
    }
}
