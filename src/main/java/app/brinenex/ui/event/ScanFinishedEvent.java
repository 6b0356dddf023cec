package app.brinenex.ui.event;

/**
 * Posted on the EventBus when a scan has walked everything.
 */
public class ScanFinishedEvent {
}
